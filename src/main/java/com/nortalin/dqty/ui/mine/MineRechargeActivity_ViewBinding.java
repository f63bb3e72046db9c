/*
 * Connects MineRechargeActivity's bound fields to views found in the source layout and routes
 * clicks on four of them to its onViewClicked. The payment-method rows, the prompt line and the
 * recharge button each get a debouncing listener, and each of those views is also kept here.
 * unbind reverses the work: it clears the activity's fields, removes the four listeners and drops
 * every reference, and calling it a second time throws IllegalStateException.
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

public class MineRechargeActivity_ViewBinding implements Unbinder {
  private MineRechargeActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners; the field names carry the
   * numeric resource ids and nothing else.
   */
  private View view2131297994;

  private View view2131297775;

  private View view2131297776;

  private View view2131297988;

  @UiThread
  public MineRechargeActivity_ViewBinding(final MineRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails right here, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payMethodAlipayChoose = Utils.findRequiredViewAsType(source, R.id.pay_method_alipay_choose, "field 'payMethodAlipayChoose'", ImageView.class);
    // The pay_method_alipay view is both stored in the field and given a click listener, which is
    // why the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.pay_method_alipay, "field 'payMethodAlipay' and method 'onViewClicked'");
    target.payMethodAlipay = Utils.castView(view, R.id.pay_method_alipay, "field 'payMethodAlipay'", LinearLayout.class);
    view2131297994 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap on the recharge button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payMethodWechatChoose = Utils.findRequiredViewAsType(source, R.id.pay_method_wechat_choose, "field 'payMethodWechatChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_method_wechat, "field 'payMethodWechat' and method 'onViewClicked'");
    target.payMethodWechat = Utils.castView(view, R.id.pay_method_wechat, "field 'payMethodWechat'", LinearLayout.class);
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_balance_recharge_prompt, "field 'mineBalanceRechargePrompt' and method 'onViewClicked'");
    target.mineBalanceRechargePrompt = Utils.castView(view, R.id.mine_balance_recharge_prompt, "field 'mineBalanceRechargePrompt'", TextView.class);
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_balance_recharge_btn, "field 'mineBalanceRechargeBtn' and method 'onViewClicked'");
    target.mineBalanceRechargeBtn = Utils.castView(view, R.id.mine_balance_recharge_btn, "field 'mineBalanceRechargeBtn'", WJTextView.class);
    view2131297988 = view;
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
    MineRechargeActivity target = this.target;
    // A second unbind throws; target is nulled before the fields so the binding no longer points
    // at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.payMethodAlipayChoose = null;
    target.payMethodAlipay = null;
    target.payMethodWechatChoose = null;
    target.payMethodWechat = null;
    target.mineBalanceRechargePrompt = null;
    target.mineBalanceRechargeBtn = null;

    // Removing each listener breaks the link from the view back to the activity.
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
  }
}
