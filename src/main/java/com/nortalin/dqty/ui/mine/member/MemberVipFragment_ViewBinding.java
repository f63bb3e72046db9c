/*
 * Connects the membership fragment's layout to its fields: the logos, the three tier rows with
 * names and ids, the description grid, the price and validity texts, the red-packet and balance
 * check boxes, the price group and the deduction row. The three tier rows share one click handler,
 * the pay button opens the payment chooser, and the two check boxes share another handler. There
 * is no window-based constructor, so the caller supplies the view to search, and everything must
 * be found before any field is used. unbind clears the fields and listeners once; a second call
 * throws.
 */
package com.nortalin.dqty.ui.mine.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.MultiRadioGroup;

/**
 * Binds MemberVipFragment's 22 views and routes clicks on 6 of them to onCbClicked, onViewClicked,
 * showPaySelectDialog. Each lookup throws if the layout lacks the id or holds another view type
 * there.
 */
public class MemberVipFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private MemberVipFragment target;

  /**
   * Together with the five fields below, these hold the six clickable views so unbind can detach
   * their listeners after the target's own fields are nulled.
   */
  private View llVip1View;

  private View llVip2View;

  private View llVip3View;

  private View btnPayView;

  private View cbRedView;

  private View cbBalanceView;

  /**
   * Every lookup searches only below source, so source must be the view inflated for the fragment.
   */
  @UiThread
  public MemberVipFragment_ViewBinding(final MemberVipFragment target, View source) {
    this.target = target;

    View view;
    target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
    target.ivQueueLogo = Utils.findRequiredViewAsType(source, R.id.iv_queue_logo, "field 'ivQueueLogo'", ImageView.class);
    target.tvVip1Name = Utils.findRequiredViewAsType(source, R.id.tv_vip1_name, "field 'tvVip1Name'", TextView.class);
    target.tvVip1Id = Utils.findRequiredViewAsType(source, R.id.tv_vip1_id, "field 'tvVip1Id'", TextView.class);
    // All three tier rows pass the clicked view itself to onViewClicked, so one method serves all
    // three.
    view = Utils.findRequiredView(source, R.id.ll_vip1, "field 'llVip1' and method 'onViewClicked'");
    target.llVip1 = Utils.castView(view, R.id.ll_vip1, "field 'llVip1'", RelativeLayout.class);
    llVip1View = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread
    // runs its queue again, so rapid taps on different rows or on pay are dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVip2Name = Utils.findRequiredViewAsType(source, R.id.tv_vip2_name, "field 'tvVip2Name'", TextView.class);
    target.tvVip2Id = Utils.findRequiredViewAsType(source, R.id.tv_vip2_id, "field 'tvVip2Id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip2, "field 'llVip2' and method 'onViewClicked'");
    target.llVip2 = Utils.castView(view, R.id.ll_vip2, "field 'llVip2'", RelativeLayout.class);
    llVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVip3Name = Utils.findRequiredViewAsType(source, R.id.tv_vip3_name, "field 'tvVip3Name'", TextView.class);
    target.tvVip3Id = Utils.findRequiredViewAsType(source, R.id.tv_vip3_id, "field 'tvVip3Id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip3, "field 'llVip3' and method 'onViewClicked'");
    target.llVip3 = Utils.castView(view, R.id.ll_vip3, "field 'llVip3'", RelativeLayout.class);
    llVip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the tier rows, the pay button calls its method without the view.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'showPaySelectDialog'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPaySelectDialog();
      }
    });
    target.tvVipDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc_title, "field 'tvVipDescTitle'", TextView.class);
    target.glVipDesc = Utils.findRequiredViewAsType(source, R.id.gl_vip_desc, "field 'glVipDesc'", GridLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvVipPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_price_title, "field 'tvVipPriceTitle'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    // Bound as click listeners rather than checked-change listeners, so only taps reach
    // onCbClicked and setChecked from code does not. By the time the click runs, the box has
    // already toggled its state.
    view = Utils.findRequiredView(source, R.id.cb_red, "field 'cbRed' and method 'onCbClicked'");
    target.cbRed = Utils.castView(view, R.id.cb_red, "field 'cbRed'", CheckBox.class);
    cbRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCbClicked(v);
      }
    });
    // Shares onCbClicked with the red-packet box and passes the view so the two can be told apart.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onCbClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCbClicked(v);
      }
    });
    target.rgPrice = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", MultiRadioGroup.class);
    target.llDeduction = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'llDeduction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVipFragment target = this.target;
    // The target is nulled before its fields so the binding reads as cleared from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVipLogo = null;
    target.ivQueueLogo = null;
    target.tvVip1Name = null;
    target.tvVip1Id = null;
    target.llVip1 = null;
    target.tvVip2Name = null;
    target.tvVip2Id = null;
    target.llVip2 = null;
    target.tvVip3Name = null;
    target.tvVip3Id = null;
    target.llVip3 = null;
    target.btnPay = null;
    target.tvVipDescTitle = null;
    target.glVipDesc = null;
    target.llHeader = null;
    target.tvVipPriceTitle = null;
    target.tvValidDate = null;
    target.tvNeedPay = null;
    target.cbRed = null;
    target.cbBalance = null;
    target.rgPrice = null;
    target.llDeduction = null;

    // Listeners are removed from the stored views because the target's fields were just nulled;
    // this drops each view's reference to the fragment.
    llVip1View.setOnClickListener(null);
    llVip1View = null;
    llVip2View.setOnClickListener(null);
    llVip2View = null;
    llVip3View.setOnClickListener(null);
    llVip3View = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    cbRedView.setOnClickListener(null);
    cbRedView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
  }
}
