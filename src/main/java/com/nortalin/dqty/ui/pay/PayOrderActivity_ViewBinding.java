/*
 * Connects the pay-order screen's layout to its fields and click handling. The constructor
 * resolves each id under source. For the six clickable ids, it finds the view untyped, casts it
 * into the activity field when there is one, keeps it in a private field, and attaches a listener
 * that passes the view to onViewClicked. unbind clears the activity fields, then removes the six
 * listeners through the kept views. It may run only once.
 */
package com.nortalin.dqty.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

/**
 * Binds PayOrderActivity's 17 views and routes clicks on 6 of them to onViewClicked. Each lookup
 * throws if the layout lacks the id or holds another view type there.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor, nulled by unbind; a null means the bindings were already cleared.
   */
  private PayOrderActivity target;

  /**
   * The six private view fields exist only so unbind can remove listeners; each is set in the
   * constructor and nulled in unbind.
   */
  private View minePayOrderPromptView;

  private View minePayOrderBtnView;

  private View payMethodWechatView;

  private View payMethodBalanceView;

  private View payMethodAlipayView;

  private View payShoppingCouponBackView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches the whole window from its decor view, so the content layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with the field and method names in the message, before any cast is
    // tried.
    view = Utils.findRequiredView(source, R.id.mine_pay_order_prompt, "field 'minePayOrderPrompt' and method 'onViewClicked'");
    target.minePayOrderPrompt = Utils.castView(view, R.id.mine_pay_order_prompt, "field 'minePayOrderPrompt'", TextView.class);
    minePayOrderPromptView = view;
    // All six listeners call the same onViewClicked with the clicked view, so the activity
    // distinguishes them by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pay_order_btn, "field 'minePayOrderBtn' and method 'onViewClicked'");
    // The layout must hold a WJTextView at this id, or the cast throws.
    target.minePayOrderBtn = Utils.castView(view, R.id.mine_pay_order_btn, "field 'minePayOrderBtn'", WJTextView.class);
    minePayOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payMethodBalanceChoose = Utils.findRequiredViewAsType(source, R.id.pay_method_balance_choose, "field 'payMethodBalanceChoose'", ImageView.class);
    // Each payment option row (WeChat, balance, Alipay) is a clickable LinearLayout, while its
    // matching Choose ImageView is bound as a plain field with no listener.
    view = Utils.findRequiredView(source, R.id.pay_method_wechat, "field 'payMethodWechat' and method 'onViewClicked'");
    target.payMethodWechat = Utils.castView(view, R.id.pay_method_wechat, "field 'payMethodWechat'", LinearLayout.class);
    payMethodWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payMethodAlipayChoose = Utils.findRequiredViewAsType(source, R.id.pay_method_alipay_choose, "field 'payMethodAlipayChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_method_balance, "field 'payMethodBalance' and method 'onViewClicked'");
    target.payMethodBalance = Utils.castView(view, R.id.pay_method_balance, "field 'payMethodBalance'", LinearLayout.class);
    payMethodBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payShoppingMemberDeductionView = Utils.findRequiredViewAsType(source, R.id.pay_shopping_member_deduction_view, "field 'payShoppingMemberDeductionView'", LinearLayout.class);
    target.payMethodBalanceMoney = Utils.findRequiredViewAsType(source, R.id.pay_method_balance_money, "field 'payMethodBalanceMoney'", TextView.class);
    target.payShoppingName = Utils.findRequiredViewAsType(source, R.id.pay_shopping_name, "field 'payShoppingName'", TextView.class);
    target.payShoppingOriPrice = Utils.findRequiredViewAsType(source, R.id.pay_shopping_ori_price, "field 'payShoppingOriPrice'", TextView.class);
    target.payShoppingCoupon = Utils.findRequiredViewAsType(source, R.id.pay_shopping_coupon, "field 'payShoppingCoupon'", TextView.class);
    target.payShoppingMoneyPrompt = Utils.findRequiredViewAsType(source, R.id.pay_shopping_money_prompt, "field 'payShoppingMoneyPrompt'", TextView.class);
    target.payShoppingMemberDeductionPrice = Utils.findRequiredViewAsType(source, R.id.pay_shopping_member_deduction_price, "field 'payShoppingMemberDeductionPrice'", TextView.class);
    target.payShoppingRealPrice = Utils.findRequiredViewAsType(source, R.id.pay_shopping_real_price, "field 'payShoppingRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_method_alipay, "field 'payMethodAlipay' and method 'onViewClicked'");
    target.payMethodAlipay = Utils.castView(view, R.id.pay_method_alipay, "field 'payMethodAlipay'", LinearLayout.class);
    payMethodAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payMethodBack = Utils.findRequiredViewAsType(source, R.id.pay_method_back, "field 'payMethodBack'", LinearLayout.class);
    target.payMethodWechatChoose = Utils.findRequiredViewAsType(source, R.id.pay_method_wechat_choose, "field 'payMethodWechatChoose'", ImageView.class);
    // This id has a click handler but no field, so the view is found and kept without a cast; the
    // activity reaches it only through this listener.
    view = Utils.findRequiredView(source, R.id.pay_shopping_coupon_back, "method 'onViewClicked'");
    payShoppingCouponBackView = view;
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
    PayOrderActivity target = this.target;
    // A second call throws, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minePayOrderPrompt = null;
    target.minePayOrderBtn = null;
    target.payMethodBalanceChoose = null;
    target.payMethodWechat = null;
    target.payMethodAlipayChoose = null;
    target.payMethodBalance = null;
    target.payShoppingMemberDeductionView = null;
    target.payMethodBalanceMoney = null;
    target.payShoppingName = null;
    target.payShoppingOriPrice = null;
    target.payShoppingCoupon = null;
    target.payShoppingMoneyPrompt = null;
    target.payShoppingMemberDeductionPrice = null;
    target.payShoppingRealPrice = null;
    target.payMethodAlipay = null;
    target.payMethodBack = null;
    target.payMethodWechatChoose = null;

    // Detaching drops the views' references to the anonymous listeners, each of which captures the
    // activity.
    minePayOrderPromptView.setOnClickListener(null);
    minePayOrderPromptView = null;
    minePayOrderBtnView.setOnClickListener(null);
    minePayOrderBtnView = null;
    payMethodWechatView.setOnClickListener(null);
    payMethodWechatView = null;
    payMethodBalanceView.setOnClickListener(null);
    payMethodBalanceView = null;
    payMethodAlipayView.setOnClickListener(null);
    payMethodAlipayView = null;
    payShoppingCouponBackView.setOnClickListener(null);
    payShoppingCouponBackView = null;
  }
}
