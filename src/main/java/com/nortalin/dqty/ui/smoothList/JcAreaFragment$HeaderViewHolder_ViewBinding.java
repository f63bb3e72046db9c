/*
 * Binds the nine image and name views of a JcAreaFragment.HeaderViewHolder, three per slot
 * numbered 1 to 3, to views found by id under a source view, and nulls them again on unbind.
 * HeaderViewHolder's own constructor reaches this class through ButterKnife.bind, so every field
 * is filled before that constructor returns. unbind also clears the stored target, so it may run
 * only once per binding.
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

public class JcAreaFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private JcAreaFragment.HeaderViewHolder target;

  @UiThread
  public JcAreaFragment$HeaderViewHolder_ViewBinding(JcAreaFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in the order slot 2, slot 1, slot 3; a missing id fails on the first one
    // reached, so the error names that field.
    target.ivUser2Avatar = Utils.findRequiredViewAsType(source, R.id.iv_user2_avatar, "field 'ivUser2Avatar'", ImageView.class);
    target.ivHuang2 = Utils.findRequiredViewAsType(source, R.id.iv_huang2, "field 'ivHuang2'", ImageView.class);
    target.tvUsername2 = Utils.findRequiredViewAsType(source, R.id.tv_username2, "field 'tvUsername2'", TextView.class);
    target.ivUser1Avatar = Utils.findRequiredViewAsType(source, R.id.iv_user1_avatar, "field 'ivUser1Avatar'", ImageView.class);
    target.ivHuang1 = Utils.findRequiredViewAsType(source, R.id.iv_huang1, "field 'ivHuang1'", ImageView.class);
    target.tvUsername1 = Utils.findRequiredViewAsType(source, R.id.tv_username1, "field 'tvUsername1'", TextView.class);
    target.ivUser3Avatar = Utils.findRequiredViewAsType(source, R.id.iv_user3_avatar, "field 'ivUser3Avatar'", ImageView.class);
    target.ivHuang3 = Utils.findRequiredViewAsType(source, R.id.iv_huang3, "field 'ivHuang3'", ImageView.class);
    target.tvUsername3 = Utils.findRequiredViewAsType(source, R.id.tv_username3, "field 'tvUsername3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JcAreaFragment.HeaderViewHolder target = this.target;
    // A repeated unbind reaches this check with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser2Avatar = null;
    target.ivHuang2 = null;
    target.tvUsername2 = null;
    target.ivUser1Avatar = null;
    target.ivHuang1 = null;
    target.tvUsername1 = null;
    target.ivUser3Avatar = null;
    target.ivHuang3 = null;
    target.tvUsername3 = null;
  }
}
