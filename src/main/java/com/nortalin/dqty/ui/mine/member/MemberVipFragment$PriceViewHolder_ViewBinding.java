/*
 * Fills a price-row view holder from one inflated price item. Six views are looked up by id and
 * cast to their expected types, and unbind later nulls the same six fields. ButterKnife.bind in
 * the holder's constructor runs this binding, so the fields can be used as soon as the holder
 * exists.
 */
package com.nortalin.dqty.ui.mine.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class MemberVipFragment$PriceViewHolder_ViewBinding implements Unbinder {
  private MemberVipFragment.PriceViewHolder target;

  @UiThread
  public MemberVipFragment$PriceViewHolder_ViewBinding(MemberVipFragment.PriceViewHolder target,
      View source) {
    // The target is kept only so unbind can reach it; the views are written straight into the
    // holder's package-visible fields.
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVipFragment.PriceViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvDiscount = null;
    target.radioButton = null;
    target.llMoney = null;
  }
}
