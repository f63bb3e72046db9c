/*
 * Binds ten ShowWithPlayTypeDialog fields to views found by id under the given root view, and
 * fails on any missing id or wrong type. The close, others and sure views each get a
 * DebouncingOnClickListener, which sends clicks to the dialog's onViewClicked; that method uses
 * the view id to tell the three apart. The raw views are also kept in fields of their own, because
 * unbind needs them after the dialog's fields are cleared. unbind sets every dialog field to null,
 * then removes the three click listeners and drops those references. Calling it a second time
 * throws IllegalStateException.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ShowWithPlayTypeDialog_ViewBinding implements Unbinder {
  private ShowWithPlayTypeDialog target;

  /**
   * Kept apart from the dialog's field so unbind can still reach the view after nulling
   * dialogPlayTypeClose.
   */
  private View closeView;

  private View othersView;

  private View sureView;

  @UiThread
  public ShowWithPlayTypeDialog_ViewBinding(final ShowWithPlayTypeDialog target, View source) {
    this.target = target;

    View view;
    target.dialogPlayTypeTeam = Utils.findRequiredViewAsType(source, R.id.dialog_play_type_team, "field 'dialogPlayTypeTeam'", TextView.class);
    target.dialogPlayTypeText = Utils.findRequiredViewAsType(source, R.id.dialog_play_type_text, "field 'dialogPlayTypeText'", TextView.class);
    // Finding the view first and casting it second keeps an untyped handle for the click listener
    // and for closeView.
    view = Utils.findRequiredView(source, R.id.dialog_play_type_close, "field 'dialogPlayTypeClose' and method 'onViewClicked'");
    target.dialogPlayTypeClose = Utils.castView(view, R.id.dialog_play_type_close, "field 'dialogPlayTypeClose'", TextView.class);
    closeView = view;
    // The debouncing listener drops clicks that come too quickly after one already handled, so a
    // double tap on close calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_play_type_others, "field 'dialogPlayTypeOthers' and method 'onViewClicked'");
    target.dialogPlayTypeOthers = Utils.castView(view, R.id.dialog_play_type_others, "field 'dialogPlayTypeOthers'", Button.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_play_type_sure, "field 'dialogPlayTypeSure' and method 'onViewClicked'");
    target.dialogPlayTypeSure = Utils.castView(view, R.id.dialog_play_type_sure, "field 'dialogPlayTypeSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogPlayTypeContentBg = Utils.findRequiredViewAsType(source, R.id.dialog_play_type_content_bg, "field 'dialogPlayTypeContentBg'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // These three views are bound as plain View with no cast, so any view class in the layout
    // fits.
    target.dialogPlayTypeYp = Utils.findRequiredView(source, R.id.dialog_play_type_yp, "field 'dialogPlayTypeYp'");
    target.dialogPlayTypeSpf = Utils.findRequiredView(source, R.id.dialog_play_type_spf, "field 'dialogPlayTypeSpf'");
    target.dialogPlayTypeRqspf = Utils.findRequiredView(source, R.id.dialog_play_type_rqspf, "field 'dialogPlayTypeRqspf'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWithPlayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPlayTypeTeam = null;
    target.dialogPlayTypeText = null;
    target.dialogPlayTypeClose = null;
    target.dialogPlayTypeOthers = null;
    target.dialogPlayTypeSure = null;
    target.dialogPlayTypeContentBg = null;
    target.tabLayout = null;
    target.dialogPlayTypeYp = null;
    target.dialogPlayTypeSpf = null;
    target.dialogPlayTypeRqspf = null;

    // Detaching the listeners ensures these views no longer call into the dialog once unbinding is
    // done.
    closeView.setOnClickListener(null);
    closeView = null;
    othersView.setOnClickListener(null);
    othersView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
