/*
 * Connects a GameChoiceMenusFragment to its inflated layout. The constructor looks up each view in
 * source by id, casts it into the matching fragment field, and gives the clickable ones a listener
 * that forwards to target.onViewClicked. Each clickable view is also kept in a field of this
 * object, because unbind clears the fragment's fields first and still has to detach those
 * listeners afterwards. unbind is meant to follow the constructor exactly once, and a second call
 * throws.
 */
package com.nortalin.dqty.ui.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.nortalin.dqty.widget.WJTextView;

/**
 * Binds GameChoiceMenusFragment's 11 views and routes clicks on 6 of them to onViewClicked. Each
 * lookup throws if the layout lacks the id or holds another view type there.
 */
public class GameChoiceMenusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a later unbind treats that null as the
   * sign the bindings were already cleared.
   */
  private GameChoiceMenusFragment target;

  /**
   * Each of the six *View fields holds the same View as the fragment field of the same name. They
   * live here because unbind nulls the fragment's fields before it removes the listeners.
   */
  private View navRightBtnView;

  private View clearActionView;

  private View saveActionView;

  private View uploadActionView;

  private View scheenshotsShareView;

  private View sendSchemeView;

  @UiThread
  public GameChoiceMenusFragment_ViewBinding(final GameChoiceMenusFragment target, View source) {
    this.target = target;

    View view;
    // The lookup stays untyped, so one View can both be stored in the cast field and get the click
    // listener. The description text names the field and the method so a failed lookup or cast
    // reports both.
    view = Utils.findRequiredView(source, R.id.nav_right_btn, "field 'navRightBtn' and method 'onViewClicked'");
    target.navRightBtn = Utils.castView(view, R.id.nav_right_btn, "field 'navRightBtn'", TextView.class);
    navRightBtnView = view;
    // All six listeners pass the tapped view to the same onViewClicked, so only v tells the
    // buttons apart. Butterknife's debouncing base drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, and nothing extra is kept for
    // them here.
    target.navRightBtnBridge = Utils.findRequiredViewAsType(source, R.id.nav_right_btn_bridge, "field 'navRightBtnBridge'", WJTextView.class);
    // navBar is stored as a plain View, so no cast can fail for it.
    target.navBar = Utils.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_action, "field 'clearAction' and method 'onViewClicked'");
    target.clearAction = Utils.castView(view, R.id.clear_action, "field 'clearAction'", WJTextView.class);
    clearActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_action, "field 'saveAction' and method 'onViewClicked'");
    target.saveAction = Utils.castView(view, R.id.save_action, "field 'saveAction'", LinearLayout.class);
    saveActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_action, "field 'uploadAction' and method 'onViewClicked'");
    target.uploadAction = Utils.castView(view, R.id.upload_action, "field 'uploadAction'", LinearLayout.class);
    uploadActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scheenshots_share, "field 'scheenshotsShare' and method 'onViewClicked'");
    target.scheenshotsShare = Utils.castView(view, R.id.scheenshots_share, "field 'scheenshotsShare'", LinearLayout.class);
    scheenshotsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_scheme, "field 'sendScheme' and method 'onViewClicked'");
    target.sendScheme = Utils.castView(view, R.id.send_scheme, "field 'sendScheme'", LinearLayout.class);
    sendSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.uploadPrompt = Utils.findRequiredViewAsType(source, R.id.upload_prompt, "field 'uploadPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameChoiceMenusFragment target = this.target;
    // Reading target into a local first lets the fields below be cleared after this.target is
    // nulled, and the null check makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding on to the views once they
    // are unbound.
    target.navRightBtn = null;
    target.navRightBtnBridge = null;
    target.navBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.clearAction = null;
    target.saveAction = null;
    target.uploadAction = null;
    target.scheenshotsShare = null;
    target.sendScheme = null;
    target.uploadPrompt = null;

    // Removing each listener drops the anonymous class, which holds the fragment, from the view it
    // was set on.
    navRightBtnView.setOnClickListener(null);
    navRightBtnView = null;
    clearActionView.setOnClickListener(null);
    clearActionView = null;
    saveActionView.setOnClickListener(null);
    saveActionView = null;
    uploadActionView.setOnClickListener(null);
    uploadActionView = null;
    scheenshotsShareView.setOnClickListener(null);
    scheenshotsShareView = null;
    sendSchemeView.setOnClickListener(null);
    sendSchemeView = null;
  }
}
