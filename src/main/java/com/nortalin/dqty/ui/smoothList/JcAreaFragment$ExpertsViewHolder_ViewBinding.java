/*
 * Binds the five avatar, name, slogan and money views of a JcAreaFragment.ExpertsViewHolder to
 * views found by id under a source view, and clears them again on unbind. The constructor does
 * every lookup at once, so a missing id or a wrong view type fails right there.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class JcAreaFragment$ExpertsViewHolder_ViewBinding implements Unbinder {
  private JcAreaFragment.ExpertsViewHolder target;

  @UiThread
  public JcAreaFragment$ExpertsViewHolder_ViewBinding(JcAreaFragment.ExpertsViewHolder target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when the id is absent or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserSlogan = Utils.findRequiredViewAsType(source, R.id.tv_user_slogan, "field 'tvUserSlogan'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvUserMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_user_money_unit, "field 'tvUserMoneyUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JcAreaFragment.ExpertsViewHolder target = this.target;
    // Nulling the stored target is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvUserSlogan = null;
    target.tvUserMoney = null;
    target.tvUserMoneyUnit = null;
  }
}
