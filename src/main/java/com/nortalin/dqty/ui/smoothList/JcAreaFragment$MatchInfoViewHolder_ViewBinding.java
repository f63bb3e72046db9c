/*
 * Binds the left and right image and text views of a JcAreaFragment.MatchInfoViewHolder to views
 * found by id under a source view, and nulls them on unbind. Each lookup fails at once if its id
 * is missing or the view has another type.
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

public class JcAreaFragment$MatchInfoViewHolder_ViewBinding implements Unbinder {
  private JcAreaFragment.MatchInfoViewHolder target;

  @UiThread
  public JcAreaFragment$MatchInfoViewHolder_ViewBinding(JcAreaFragment.MatchInfoViewHolder target,
      View source) {
    this.target = target;

    target.ivLeftGroup = Utils.findRequiredViewAsType(source, R.id.iv_left_group, "field 'ivLeftGroup'", ImageView.class);
    target.tvLeftGroup = Utils.findRequiredViewAsType(source, R.id.tv_left_group, "field 'tvLeftGroup'", TextView.class);
    target.ivRightGroup = Utils.findRequiredViewAsType(source, R.id.iv_right_group, "field 'ivRightGroup'", ImageView.class);
    target.tvRightGroup = Utils.findRequiredViewAsType(source, R.id.tv_right_group, "field 'tvRightGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JcAreaFragment.MatchInfoViewHolder target = this.target;
    // The target is cleared before the fields, so a second call always stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftGroup = null;
    target.tvLeftGroup = null;
    target.ivRightGroup = null;
    target.tvRightGroup = null;
  }
}
