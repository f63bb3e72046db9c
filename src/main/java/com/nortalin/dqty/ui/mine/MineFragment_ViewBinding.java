/*
 * Connects the "mine" fragment's layout to a MineFragment. The constructor finds every required
 * view by id and casts it into the fragment's fields. It also attaches debounced click listeners
 * that forward to one of five handlers: onHeaderClicked, onClickSign, onClickVip, onViewClicked
 * and onNeedBindPhoneActionClick. Views that only need a listener get no fragment field; their
 * reference lives solely in this binder. unbind may run at most once. Afterwards the fragment's
 * bound fields are null and no bound view still calls into it.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null doubles as the marker that bindings are
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each of these eighteen View fields mirrors one view that received a click listener, so unbind
   * can detach exactly those listeners.
   */
  private View ivUserAvatarView;

  private View tvUsernameView;

  private View tvUserIdView;

  private View tvUserSignStatusView;

  private View tvVipLevelView;

  private View llMyVoiceManagerView;

  private View llMyAdView;

  private View mineBalanceRechargeView;

  private View mineCouponCheckView;

  private View cardOpenVipView;

  private View llUpdateView;

  private View llMoreView;

  private View llExchangeVipView;

  private View llInviteView;

  private View llMyMessageView;

  private View llMyLookSchemeView;

  private View llPushSettingsView;

  private View llConnectUsView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the lookup result while the field is cast, the
    // tracking reference is saved and the listener is attached.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Avatar, username and id all call onHeaderClicked with the clicked view, so the handler can
    // tell them apart by its id if it needs to.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onHeaderClicked'");
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    ivUserAvatarView = view;
    // ButterKnife's debouncing listener accepts a click, posts a re-enable to the main thread, and
    // drops clicks that arrive before that re-enable runs. A quick double tap therefore reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onHeaderClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId' and method 'onHeaderClicked'");
    target.tvUserId = Utils.castView(view, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    tvUserIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClicked(v);
      }
    });
    // onClickSign and onClickVip take no argument, so the clicked view is not passed on, unlike
    // the header and row handlers.
    view = Utils.findRequiredView(source, R.id.tv_user_sign_status, "field 'tvUserSignStatus' and method 'onClickSign'");
    target.tvUserSignStatus = Utils.castView(view, R.id.tv_user_sign_status, "field 'tvUserSignStatus'", TextView.class);
    tvUserSignStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSign();
      }
    });
    // Plain display fields are looked up and cast in one step. They get no listener and no
    // tracking reference, so unbind only nulls them.
    target.tvUserSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_sign_desc, "field 'tvUserSignDesc'", TextView.class);
    target.tvVipDaySurplus = Utils.findRequiredViewAsType(source, R.id.tv_vip_day_surplus, "field 'tvVipDaySurplus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel' and method 'onClickVip'");
    target.tvVipLevel = Utils.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    tvVipLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVip();
      }
    });
    target.tvFreeTimesExpert = Utils.findRequiredViewAsType(source, R.id.tv_free_times_expert, "field 'tvFreeTimesExpert'", TextView.class);
    target.tvFreeTimesBallKing = Utils.findRequiredViewAsType(source, R.id.tv_free_times_ball_king, "field 'tvFreeTimesBallKing'", TextView.class);
    target.tvFreeTimesColors = Utils.findRequiredViewAsType(source, R.id.tv_free_times_colors, "field 'tvFreeTimesColors'", TextView.class);
    target.tvFreeTimesAsia = Utils.findRequiredViewAsType(source, R.id.tv_free_times_asia, "field 'tvFreeTimesAsia'", TextView.class);
    // This is the first of ten views routed to onNeedBindPhoneActionClick, running from
    // llMyVoiceManager through llConnectUs. Each passes the clicked view, so the one handler must
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.ll_my_voice_manager, "field 'llMyVoiceManager' and method 'onNeedBindPhoneActionClick'");
    target.llMyVoiceManager = Utils.castView(view, R.id.ll_my_voice_manager, "field 'llMyVoiceManager'", LinearLayout.class);
    llMyVoiceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    target.llUpdateVersionText = Utils.findRequiredViewAsType(source, R.id.ll_update_version_text, "field 'llUpdateVersionText'", TextView.class);
    // llUpdateRed and llMyMessageRed are cast to WJTextView. A view of another class at those ids
    // would make the cast fail at bind time.
    target.llUpdateRed = Utils.findRequiredViewAsType(source, R.id.ll_update_red, "field 'llUpdateRed'", WJTextView.class);
    // mineHeaderPrivilegeBack, like cardOpenVip further down, must be a support-library CardView
    // or a subclass of it.
    target.mineHeaderPrivilegeBack = Utils.findRequiredViewAsType(source, R.id.mine_header_privilege_back, "field 'mineHeaderPrivilegeBack'", CardView.class);
    target.llMyMessageRed = Utils.findRequiredViewAsType(source, R.id.ll_my_message_red, "field 'llMyMessageRed'", WJTextView.class);
    target.mineAdImage = Utils.findRequiredViewAsType(source, R.id.mine_ad_image, "field 'mineAdImage'", ImageView.class);
    target.mineAdText = Utils.findRequiredViewAsType(source, R.id.mine_ad_text, "field 'mineAdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_ad, "field 'llMyAd' and method 'onNeedBindPhoneActionClick'");
    target.llMyAd = Utils.castView(view, R.id.ll_my_ad, "field 'llMyAd'", LinearLayout.class);
    llMyAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class at ll_my_ad_line fits.
    target.llMyAdLine = Utils.findRequiredView(source, R.id.ll_my_ad_line, "field 'llMyAdLine'");
    target.mineBalanceNum = Utils.findRequiredViewAsType(source, R.id.mine_balance_num, "field 'mineBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_balance_recharge, "field 'mineBalanceRecharge' and method 'onNeedBindPhoneActionClick'");
    target.mineBalanceRecharge = Utils.castView(view, R.id.mine_balance_recharge, "field 'mineBalanceRecharge'", LinearLayout.class);
    mineBalanceRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    target.mineCouponCount = Utils.findRequiredViewAsType(source, R.id.mine_coupon_count, "field 'mineCouponCount'", TextView.class);
    // mineCouponCheck goes to onViewClicked rather than onNeedBindPhoneActionClick, which its
    // neighbouring rows use.
    view = Utils.findRequiredView(source, R.id.mine_coupon_check, "field 'mineCouponCheck' and method 'onViewClicked'");
    target.mineCouponCheck = Utils.castView(view, R.id.mine_coupon_check, "field 'mineCouponCheck'", LinearLayout.class);
    mineCouponCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_open_vip, "field 'cardOpenVip' and method 'onNeedBindPhoneActionClick'");
    target.cardOpenVip = Utils.castView(view, R.id.card_open_vip, "field 'cardOpenVip'", CardView.class);
    cardOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    // llMyVoiceManagerLine, like llMyAdLine, is an uncast View with no listener.
    target.llMyVoiceManagerLine = Utils.findRequiredView(source, R.id.ll_my_voice_manager_line, "field 'llMyVoiceManagerLine'");
    // From here on the views are click-only. The description names just the method, and the view
    // reference is kept only in this binder's tracking field.
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_vip, "method 'onNeedBindPhoneActionClick'");
    llExchangeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onNeedBindPhoneActionClick'");
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onNeedBindPhoneActionClick'");
    llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_look_scheme, "method 'onNeedBindPhoneActionClick'");
    llMyLookSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_settings, "method 'onNeedBindPhoneActionClick'");
    llPushSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connect_us, "method 'onNeedBindPhoneActionClick'");
    llConnectUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeedBindPhoneActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The null check reads a local copy, so the field can be cleared before the fragment's fields
    // are. A repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds the view tree through
    // them.
    target.scrollView = null;
    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvUserId = null;
    target.tvUserSignStatus = null;
    target.tvUserSignDesc = null;
    target.tvVipDaySurplus = null;
    target.tvVipLevel = null;
    target.tvFreeTimesExpert = null;
    target.tvFreeTimesBallKing = null;
    target.tvFreeTimesColors = null;
    target.tvFreeTimesAsia = null;
    target.llMyVoiceManager = null;
    target.llUpdateVersionText = null;
    target.llUpdateRed = null;
    target.mineHeaderPrivilegeBack = null;
    target.llMyMessageRed = null;
    target.mineAdImage = null;
    target.mineAdText = null;
    target.llMyAd = null;
    target.llMyAdLine = null;
    target.mineBalanceNum = null;
    target.mineBalanceRecharge = null;
    target.mineCouponCount = null;
    target.mineCouponCheck = null;
    target.cardOpenVip = null;
    target.llMyVoiceManagerLine = null;

    // Each anonymous listener captured the fragment. Setting the listener to null cuts that link,
    // and the tracking reference is then dropped as well.
    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    tvUserIdView.setOnClickListener(null);
    tvUserIdView = null;
    tvUserSignStatusView.setOnClickListener(null);
    tvUserSignStatusView = null;
    tvVipLevelView.setOnClickListener(null);
    tvVipLevelView = null;
    llMyVoiceManagerView.setOnClickListener(null);
    llMyVoiceManagerView = null;
    llMyAdView.setOnClickListener(null);
    llMyAdView = null;
    mineBalanceRechargeView.setOnClickListener(null);
    mineBalanceRechargeView = null;
    mineCouponCheckView.setOnClickListener(null);
    mineCouponCheckView = null;
    cardOpenVipView.setOnClickListener(null);
    cardOpenVipView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llExchangeVipView.setOnClickListener(null);
    llExchangeVipView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llMyMessageView.setOnClickListener(null);
    llMyMessageView = null;
    llMyLookSchemeView.setOnClickListener(null);
    llMyLookSchemeView = null;
    llPushSettingsView.setOnClickListener(null);
    llPushSettingsView = null;
    llConnectUsView.setOnClickListener(null);
    llConnectUsView = null;
  }
}
