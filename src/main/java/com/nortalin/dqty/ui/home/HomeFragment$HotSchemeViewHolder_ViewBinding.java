/*
 * Wires one hot-scheme list item. The constructor copies the item's views into HotSchemeViewHolder
 * and then attaches two listeners: the plan root calls onRootClick and the user-info block calls
 * onExpertClick. Neither method receives the tapped view. Both clicked views are also kept in this
 * class, because unbind nulls the holder's fields first and still needs the views to detach the
 * listeners. Call unbind at most once, on the UI thread.
 */
package com.nortalin.dqty.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

/**
 * Binds HotSchemeViewHolder's 30 views and routes clicks on 2 of them to onExpertClick,
 * onRootClick. Each lookup throws if the layout lacks the id or holds another view type there.
 */
public class HomeFragment$HotSchemeViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.HotSchemeViewHolder target;

  /**
   * This is the same instance as target.llPlanRoot, kept so unbind can reach it after that field
   * is nulled.
   */
  private View llPlanRootView;

  /**
   * The holder has no field for the user-info view, so this field is the only handle for removing
   * its listener.
   */
  private View llUserInfoView;

  @UiThread
  public HomeFragment$HotSchemeViewHolder_ViewBinding(final HomeFragment.HotSchemeViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvLeftGroup = Utils.findRequiredViewAsType(source, R.id.tv_left_group, "field 'tvLeftGroup'", TextView.class);
    target.ivLeftGroup = Utils.findRequiredViewAsType(source, R.id.iv_left_group, "field 'ivLeftGroup'", ImageView.class);
    // layoutLeftGroup and layoutRightGroup are fetched as plain View with no type check, so any
    // view with the id is accepted.
    target.layoutLeftGroup = Utils.findRequiredView(source, R.id.layout_left_group, "field 'layoutLeftGroup'");
    // Requires an android.widget.Space at this id; any other widget type throws.
    target.layoutMiddleSpace = Utils.findRequiredViewAsType(source, R.id.layout_middle_space, "field 'layoutMiddleSpace'", Space.class);
    target.tvRightGroup = Utils.findRequiredViewAsType(source, R.id.tv_right_group, "field 'tvRightGroup'", TextView.class);
    target.ivRightGroup = Utils.findRequiredViewAsType(source, R.id.iv_right_group, "field 'ivRightGroup'", ImageView.class);
    target.layoutRightGroup = Utils.findRequiredView(source, R.id.layout_right_group, "field 'layoutRightGroup'");
    target.ivSingleMatchHomeImg = Utils.findRequiredViewAsType(source, R.id.iv_single_match_home_img, "field 'ivSingleMatchHomeImg'", ImageView.class);
    target.ivSingleMatchHomeName = Utils.findRequiredViewAsType(source, R.id.iv_single_match_home_name, "field 'ivSingleMatchHomeName'", TextView.class);
    target.ivSingleMatchGuestImg = Utils.findRequiredViewAsType(source, R.id.iv_single_match_guest_img, "field 'ivSingleMatchGuestImg'", ImageView.class);
    target.ivSingleMatchGuestText = Utils.findRequiredViewAsType(source, R.id.iv_single_match_guest_text, "field 'ivSingleMatchGuestText'", TextView.class);
    target.llSchemeSingleMatch = Utils.findRequiredViewAsType(source, R.id.ll_scheme_single_match, "field 'llSchemeSingleMatch'", LinearLayout.class);
    target.llHotMatch = Utils.findRequiredViewAsType(source, R.id.ll_hot_match, "field 'llHotMatch'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserSlogan = Utils.findRequiredViewAsType(source, R.id.tv_user_slogan, "field 'tvUserSlogan'", TextView.class);
    // This id is checked as a LinearLayout, unlike the TextView fields around it, so a layout with
    // another view type here throws.
    target.tvSevenReturnRatioBack = Utils.findRequiredViewAsType(source, R.id.tv_seven_return_ratio_back, "field 'tvSevenReturnRatioBack'", LinearLayout.class);
    target.tvSevenReturnRatio = Utils.findRequiredViewAsType(source, R.id.tv_seven_return_ratio, "field 'tvSevenReturnRatio'", TextView.class);
    target.tvRecentlyResult = Utils.findRequiredViewAsType(source, R.id.tv_recently_result, "field 'tvRecentlyResult'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvUserMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_user_money_unit, "field 'tvUserMoneyUnit'", TextView.class);
    // The layout must place a WJTextView at this id; a plain TextView here fails the cast.
    target.tvRecentlyRecord = Utils.findRequiredViewAsType(source, R.id.tv_recently_record, "field 'tvRecentlyRecord'", WJTextView.class);
    target.tvRecentlyRecordHasAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_recently_record_has_analysis, "field 'tvRecentlyRecordHasAnalysis'", TextView.class);
    target.tvRecentlyResultLabel = Utils.findRequiredViewAsType(source, R.id.tv_recently_result_label, "field 'tvRecentlyResultLabel'", TextView.class);
    target.ivAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_analysis, "field 'ivAnalysis'", ImageView.class);
    target.tvNotReturn = Utils.findRequiredViewAsType(source, R.id.tv_not_return, "field 'tvNotReturn'", TextView.class);
    // The view is found as a View first, so the one instance is both cast into llPlanRoot and
    // given the root listener.
    view = Utils.findRequiredView(source, R.id.ll_plan_root, "field 'llPlanRoot' and method 'onRootClick'");
    target.llPlanRoot = Utils.castView(view, R.id.ll_plan_root, "field 'llPlanRoot'", LinearLayout.class);
    llPlanRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onRootClick takes no arguments, so the holder must already know which item it shows when
        // the tap arrives.
        target.onRootClick();
      }
    });
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", WJTextView.class);
    // No cast is done, because only the listener is needed. The description names only the method,
    // for the error text.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onExpertClick'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpertClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HotSchemeViewHolder target = this.target;
    // A repeat unbind fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftGroup = null;
    target.ivLeftGroup = null;
    target.layoutLeftGroup = null;
    target.layoutMiddleSpace = null;
    target.tvRightGroup = null;
    target.ivRightGroup = null;
    target.layoutRightGroup = null;
    target.ivSingleMatchHomeImg = null;
    target.ivSingleMatchHomeName = null;
    target.ivSingleMatchGuestImg = null;
    target.ivSingleMatchGuestText = null;
    target.llSchemeSingleMatch = null;
    target.llHotMatch = null;
    target.tvTitle = null;
    target.tvFabuTime = null;
    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvUserSlogan = null;
    target.tvSevenReturnRatioBack = null;
    target.tvSevenReturnRatio = null;
    target.tvRecentlyResult = null;
    target.tvUserMoney = null;
    target.tvUserMoneyUnit = null;
    target.tvRecentlyRecord = null;
    target.tvRecentlyRecordHasAnalysis = null;
    target.tvRecentlyResultLabel = null;
    target.ivAnalysis = null;
    target.tvNotReturn = null;
    target.llPlanRoot = null;
    target.tvView = null;

    // Both listeners capture the holder, so detaching them drops those references. The views
    // stored by the constructor are used because the holder fields are null by now.
    llPlanRootView.setOnClickListener(null);
    llPlanRootView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
  }
}
