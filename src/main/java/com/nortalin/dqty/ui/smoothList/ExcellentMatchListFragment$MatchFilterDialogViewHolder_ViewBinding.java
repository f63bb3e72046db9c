/*
 * Binds a MatchFilterDialogViewHolder to its dialog layout. It looks up the close button, the list
 * and the confirm button, and sends clicks on both buttons to the holder's onViewClicked through
 * debounced listeners. The two clickable views are also kept in this binding's own fields, so
 * unbind can detach their listeners as well as null the holder's fields. unbind is valid once, and
 * only after construction.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class ExcellentMatchListFragment$MatchFilterDialogViewHolder_ViewBinding implements Unbinder {
  private ExcellentMatchListFragment.MatchFilterDialogViewHolder target;

  private View viewDialogMatchFilterClose;

  private View viewDialogMatchFilterSure;

  @UiThread
  public ExcellentMatchListFragment$MatchFilterDialogViewHolder_ViewBinding(
      final ExcellentMatchListFragment.MatchFilterDialogViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.dialog_match_filter_close, "field 'dialogMatchFilterClose' and method 'onViewClicked'");
    target.dialogMatchFilterClose = Utils.castView(view, R.id.dialog_match_filter_close, "field 'dialogMatchFilterClose'", ImageButton.class);
    // Kept here so unbind can still reach the view and remove its listener after the holder's own
    // field is nulled.
    viewDialogMatchFilterClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is bound as a field only; it has no click method.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_match_filter_sure, "field 'dialogMatchFilterSure' and method 'onViewClicked'");
    target.dialogMatchFilterSure = Utils.castView(view, R.id.dialog_match_filter_sure, "field 'dialogMatchFilterSure'", WJTextView.class);
    viewDialogMatchFilterSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentMatchListFragment.MatchFilterDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogMatchFilterClose = null;
    target.recyclerView = null;
    target.dialogMatchFilterSure = null;

    // Detaching the listeners stops later taps from reaching the holder once its fields are gone.
    viewDialogMatchFilterClose.setOnClickListener(null);
    viewDialogMatchFilterClose = null;
    viewDialogMatchFilterSure.setOnClickListener(null);
    viewDialogMatchFilterSure = null;
  }
}
