/*
 * Looks up the five text views of a DialogViewHolder in a root view and stores them on the holder,
 * then clears them on unbind under ButterKnife's Unbinder contract. The constructor must run
 * first, and unbind can succeed only once.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ExcellentMatchListFragment$DialogViewHolder_ViewBinding implements Unbinder {
  private ExcellentMatchListFragment.DialogViewHolder target;

  @UiThread
  public ExcellentMatchListFragment$DialogViewHolder_ViewBinding(
      ExcellentMatchListFragment.DialogViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // layout must contain all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTalkBallNo = Utils.findRequiredViewAsType(source, R.id.tv_talk_ball_no, "field 'tvTalkBallNo'", TextView.class);
    target.tvTalkBallYes = Utils.findRequiredViewAsType(source, R.id.tv_talk_ball_yes, "field 'tvTalkBallYes'", TextView.class);
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentMatchListFragment.DialogViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTalkBallNo = null;
    target.tvTalkBallYes = null;
    target.tvShareText = null;
  }
}
