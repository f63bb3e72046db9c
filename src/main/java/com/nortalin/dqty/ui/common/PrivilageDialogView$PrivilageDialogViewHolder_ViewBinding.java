/*
 * Binds the five TextViews of a PrivilageDialogViewHolder from a source view by id, and clears
 * them again on unbind. Each lookup requires the view to exist and to be a TextView, and fails
 * with a message naming the field otherwise. A binding can be cleared only once: after unbind,
 * target is null and a second unbind throws.
 */
package com.nortalin.dqty.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class PrivilageDialogView$PrivilageDialogViewHolder_ViewBinding implements Unbinder {
  private PrivilageDialogView.PrivilageDialogViewHolder target;

  @UiThread
  public PrivilageDialogView$PrivilageDialogViewHolder_ViewBinding(
      PrivilageDialogView.PrivilageDialogViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the failure message, so a missing or wrongly typed view in
    // the layout can be traced to the holder field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTalkBallNo = Utils.findRequiredViewAsType(source, R.id.tv_talk_ball_no, "field 'tvTalkBallNo'", TextView.class);
    target.tvTalkBallYes = Utils.findRequiredViewAsType(source, R.id.tv_talk_ball_yes, "field 'tvTalkBallYes'", TextView.class);
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilageDialogView.PrivilageDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the IllegalStateException above instead of
    // nulling the fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTalkBallNo = null;
    target.tvTalkBallYes = null;
    target.tvShareText = null;
  }
}
