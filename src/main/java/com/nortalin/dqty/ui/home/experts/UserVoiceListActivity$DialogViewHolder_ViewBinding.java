/*
 * Binds the five text views of the buy-VIP dialog holder, found by id in a given root view, and
 * clears them again on unbind. The constructor fills every field at once. unbind may run only
 * once, because it drops the target before clearing the fields.
 */
package com.nortalin.dqty.ui.home.experts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class UserVoiceListActivity$DialogViewHolder_ViewBinding implements Unbinder {
  private UserVoiceListActivity.DialogViewHolder target;

  @UiThread
  public UserVoiceListActivity$DialogViewHolder_ViewBinding(UserVoiceListActivity.DialogViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTalkBallNo = Utils.findRequiredViewAsType(source, R.id.tv_talk_ball_no, "field 'tvTalkBallNo'", TextView.class);
    target.tvTalkBallYes = Utils.findRequiredViewAsType(source, R.id.tv_talk_ball_yes, "field 'tvTalkBallYes'", TextView.class);
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVoiceListActivity.DialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind call fail the check above
    // instead of silently repeating.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTalkBallNo = null;
    target.tvTalkBallYes = null;
    target.tvShareText = null;
  }
}
