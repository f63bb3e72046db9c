/*
 * Binds the "more" screen to a MineMoreActivity. The constructor stores tvCache on the activity
 * and hooks six row views by id to its onViewClicked through debounced listeners. It keeps each
 * row view so unbind can remove that listener later. unbind nulls tvCache, detaches all six
 * listeners and drops the row references. A second call throws IllegalStateException.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class MineMoreActivity_ViewBinding implements Unbinder {
  private MineMoreActivity target;

  /**
   * The row views have no field on the activity; these references exist only for unbind.
   */
  private View aboutView;

  private View myRecommendView;

  private View cleanCacheView;

  private View logoutView;

  private View arguementView;

  private View privaceView;

  @UiThread
  public MineMoreActivity_ViewBinding(final MineMoreActivity target, View source) {
    this.target = target;

    View view;
    // tvCache must be a TextView in the layout, or construction fails before any listener is
    // attached.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // The description string appears only in ButterKnife's error if ll_about is missing from the
    // source view, which makes construction fail.
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    aboutView = view;
    // All six rows share one handler, which switches on the clicked view's id. The debouncing
    // listener drops repeat taps that land before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_recommend, "method 'onViewClicked'");
    myRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onViewClicked'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arguement, "method 'onViewClicked'");
    arguementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privace, "method 'onViewClicked'");
    privaceView = view;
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
    MineMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the binder is already marked
    // as unbound.
    this.target = null;

    target.tvCache = null;

    // Each listener captured the activity, so clearing it stops taps on these rows from reaching a
    // screen that has been unbound.
    aboutView.setOnClickListener(null);
    aboutView = null;
    myRecommendView.setOnClickListener(null);
    myRecommendView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    arguementView.setOnClickListener(null);
    arguementView = null;
    privaceView.setOnClickListener(null);
    privaceView = null;
  }
}
