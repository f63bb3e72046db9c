/*
 * Connects a PPMineFragment to its inflated layout. The constructor looks up each required view by
 * id in the source view and casts it into the fragment's field. For five clickable views (header
 * image, nick name, balance recharge, coupon check, open VIP) it installs a debouncing listener
 * that forwards to the fragment's onViewClicked. Those five views are also kept in this object's
 * own fields so unbind can detach their listeners. unbind works once: it nulls the fragment's
 * fields and the kept views, and a second call throws.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class PPMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private PPMineFragment target;

  /**
   * Untyped views kept only so unbind can remove the click listeners set on them; the fragment's
   * typed fields point to the same views.
   */
  private View viewMineUserHeaderImg;

  private View viewMineUserNickName;

  private View viewMineBalanceRecharge;

  private View viewMineCouponCheck;

  private View viewMineUserOpenVip;

  /**
   * Every id looked up here is required; findRequiredView fails with the given description naming
   * the field, so a layout lacking one of these ids fails at bind time rather than on first use.
   */
  @UiThread
  public PPMineFragment_ViewBinding(final PPMineFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView because the untyped View is needed
    // for the listener and for unbind; views without a handler use findRequiredViewAsType in one
    // step.
    view = Utils.findRequiredView(source, R.id.mine_user_header_img, "field 'mineUserHeaderImg' and method 'onViewClicked'");
    target.mineUserHeaderImg = Utils.castView(view, R.id.mine_user_header_img, "field 'mineUserHeaderImg'", ImageView.class);
    viewMineUserHeaderImg = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; all five clickable
    // views route to the same onViewClicked, which tells them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_nick_name, "field 'mineUserNickName' and method 'onViewClicked'");
    target.mineUserNickName = Utils.castView(view, R.id.mine_user_nick_name, "field 'mineUserNickName'", TextView.class);
    viewMineUserNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound to fields with no listener and nothing kept here.
    target.mineUserSvip = Utils.findRequiredViewAsType(source, R.id.mine_user_svip, "field 'mineUserSvip'", WJTextView.class);
    target.mineUserPhone = Utils.findRequiredViewAsType(source, R.id.mine_user_phone, "field 'mineUserPhone'", TextView.class);
    target.mineUserVipExpire = Utils.findRequiredViewAsType(source, R.id.mine_user_vip_expire, "field 'mineUserVipExpire'", TextView.class);
    target.mineBalanceNum = Utils.findRequiredViewAsType(source, R.id.mine_balance_num, "field 'mineBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_balance_recharge, "field 'mineBalanceRecharge' and method 'onViewClicked'");
    target.mineBalanceRecharge = Utils.castView(view, R.id.mine_balance_recharge, "field 'mineBalanceRecharge'", LinearLayout.class);
    viewMineBalanceRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineCouponCount = Utils.findRequiredViewAsType(source, R.id.mine_coupon_count, "field 'mineCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_coupon_check, "field 'mineCouponCheck' and method 'onViewClicked'");
    target.mineCouponCheck = Utils.castView(view, R.id.mine_coupon_check, "field 'mineCouponCheck'", LinearLayout.class);
    viewMineCouponCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_open_vip, "field 'mineUserOpenVip' and method 'onViewClicked'");
    target.mineUserOpenVip = Utils.castView(view, R.id.mine_user_open_vip, "field 'mineUserOpenVip'", WJTextView.class);
    viewMineUserOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in order: the target reference first so a second call hits the exception, then the
   * fragment's view fields, then the listeners on the kept views, whose anonymous classes capture
   * the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PPMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUserHeaderImg = null;
    target.mineUserNickName = null;
    target.mineUserSvip = null;
    target.mineUserPhone = null;
    target.mineUserVipExpire = null;
    target.mineBalanceNum = null;
    target.mineBalanceRecharge = null;
    target.mineCouponCount = null;
    target.mineCouponCheck = null;
    target.recyclerView = null;
    target.mineUserOpenVip = null;

    // Removing the listeners needs the untyped view fields, which is why the constructor stored
    // them.
    viewMineUserHeaderImg.setOnClickListener(null);
    viewMineUserHeaderImg = null;
    viewMineUserNickName.setOnClickListener(null);
    viewMineUserNickName = null;
    viewMineBalanceRecharge.setOnClickListener(null);
    viewMineBalanceRecharge = null;
    viewMineCouponCheck.setOnClickListener(null);
    viewMineCouponCheck = null;
    viewMineUserOpenVip.setOnClickListener(null);
    viewMineUserOpenVip = null;
  }
}
