/*
 * Binds the pay sheet's views under the fragment's root and wires six clicks to four handlers,
 * none of which receives the view. The constructor resolves each id, casts into a field where one
 * exists, keeps each clickable view privately and attaches a listener. unbind nulls the fields,
 * then detaches the listeners through the kept views, and throws on a second call.
 */
package com.nortalin.dqty.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds SchemePayFragment's 13 views and routes clicks on 6 of them to onBtnPayClicked,
 * onCbBalanceClicked, onIvCancelClicked, onTvOpenVipClicked. Each lookup throws if the layout
 * lacks the id or holds another view type there.
 */
public class SchemePayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private SchemePayFragment target;

  /**
   * The six kept views let unbind detach listeners, each of which captures the fragment.
   */
  private View ivCancelView;

  private View cbBalanceView;

  private View cbRedView;

  private View btnPayView;

  private View tvUpdateVipView;

  private View tvOpenVipView;

  @UiThread
  public SchemePayFragment_ViewBinding(final SchemePayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onIvCancelClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Handlers take no arguments, so when two views share a handler the fragment cannot tell
        // which one was tapped.
        target.onIvCancelClicked();
      }
    });
    target.tvSchemaPrice = Utils.findRequiredViewAsType(source, R.id.tv_schema_price, "field 'tvSchemaPrice'", TextView.class);
    // A click on a CheckBox toggles its checked state before the listener runs, so
    // onCbBalanceClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onCbBalanceClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCbBalanceClicked();
      }
    });
    // cbRed is routed to the same onCbBalanceClicked as cbBalance, so that handler reacts to
    // either box.
    view = Utils.findRequiredView(source, R.id.cb_red, "field 'cbRed' and method 'onCbBalanceClicked'");
    target.cbRed = Utils.castView(view, R.id.cb_red, "field 'cbRed'", CheckBox.class);
    cbRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCbBalanceClicked();
      }
    });
    // The pay button's field and its listener share the one looked-up view.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onBtnPayClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPayClicked();
      }
    });
    target.tvPriceTypeText = Utils.findRequiredViewAsType(source, R.id.tv_price_type_text, "field 'tvPriceTypeText'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llDeduction = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'llDeduction'", LinearLayout.class);
    target.tvMemberDedution = Utils.findRequiredViewAsType(source, R.id.tv_member_dedution, "field 'tvMemberDedution'", TextView.class);
    target.memeberPromptView = Utils.findRequiredViewAsType(source, R.id.member_prompt_view, "field 'memeberPromptView'", LinearLayout.class);
    // tv_update_vip and tv_open_vip both call onTvOpenVipClicked.
    view = Utils.findRequiredView(source, R.id.tv_update_vip, "field 'tvUpdateVip' and method 'onTvOpenVipClicked'");
    target.tvUpdateVip = Utils.castView(view, R.id.tv_update_vip, "field 'tvUpdateVip'", TextView.class);
    tvUpdateVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOpenVipClicked();
      }
    });
    target.tvCopywriter = Utils.findRequiredViewAsType(source, R.id.tv_copywriter, "field 'tvCopywriter'", TextView.class);
    // tv_open_vip has no field; it is reached only through this listener and the kept view.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onTvOpenVipClicked'");
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOpenVipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemePayFragment target = this.target;
    // A second call throws, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvSchemaPrice = null;
    target.cbBalance = null;
    target.cbRed = null;
    target.btnPay = null;
    target.tvPriceTypeText = null;
    target.tvNeedPay = null;
    target.tvTip = null;
    target.llDeduction = null;
    target.tvMemberDedution = null;
    target.memeberPromptView = null;
    target.tvUpdateVip = null;
    target.tvCopywriter = null;

    // Detaching drops the views' references to the listeners that capture the fragment.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    cbRedView.setOnClickListener(null);
    cbRedView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvUpdateVipView.setOnClickListener(null);
    tvUpdateVipView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
