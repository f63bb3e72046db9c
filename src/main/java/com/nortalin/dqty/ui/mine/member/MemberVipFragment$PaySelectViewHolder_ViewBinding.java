/*
 * Connects a pay-choice view holder to its inflated view. The constructor looks up the two payment
 * rows by id and stores them in the holder, and unbind clears them so the holder no longer
 * references the view.
 */
package com.nortalin.dqty.ui.mine.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class MemberVipFragment$PaySelectViewHolder_ViewBinding implements Unbinder {
  private MemberVipFragment.PaySelectViewHolder target;

  @UiThread
  public MemberVipFragment$PaySelectViewHolder_ViewBinding(MemberVipFragment.PaySelectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // LinearLayout.
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVipFragment.PaySelectViewHolder target = this.target;
    // A second unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llZhifubao = null;
    target.llWechat = null;
  }
}
