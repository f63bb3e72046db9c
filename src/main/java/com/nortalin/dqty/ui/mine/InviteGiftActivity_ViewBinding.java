/*
 * Binds InviteGiftActivity's income text to its field and routes clicks from the toolbar subtitle
 * and the three recommendation views to the activity's single onViewClicked. Each clickable view
 * is found once, kept in a field of this binding and given a debouncing listener; none of them is
 * stored on the activity. unbind clears the activity's field, removes all four listeners and
 * throws if it has already run.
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

public class InviteGiftActivity_ViewBinding implements Unbinder {
  private InviteGiftActivity target;

  private View toolbarSubTitleView;

  private View face2faceRecommendView;

  private View shareRecommendView;

  private View activityRecommendView;

  @UiThread
  public InviteGiftActivity_ViewBinding(final InviteGiftActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if tv_income_money is missing or is not a TextView.
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_sub_title, "method 'onViewClicked'");
    toolbarSubTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face2face_recommend, "method 'onViewClicked'");
    face2faceRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_recommend, "method 'onViewClicked'");
    shareRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_recommend, "method 'onViewClicked'");
    activityRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteGiftActivity target = this.target;
    // A second unbind fails loudly here instead of dereferencing view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeMoney = null;

    // Each listener is cleared before its view field is dropped, so no view keeps a reference to
    // the activity.
    toolbarSubTitleView.setOnClickListener(null);
    toolbarSubTitleView = null;
    face2faceRecommendView.setOnClickListener(null);
    face2faceRecommendView = null;
    shareRecommendView.setOnClickListener(null);
    shareRecommendView = null;
    activityRecommendView.setOnClickListener(null);
    activityRecommendView = null;
  }
}
