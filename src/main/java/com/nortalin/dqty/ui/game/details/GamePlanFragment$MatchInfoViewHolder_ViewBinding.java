/*
 * Wires a GamePlanFragment.MatchInfoViewHolder to the left and right team image and name views
 * found under the source view, and nulls those four fields on unbind. Calling unbind a second time
 * throws, because the stored target is cleared on the first call.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GamePlanFragment$MatchInfoViewHolder_ViewBinding implements Unbinder {
  private GamePlanFragment.MatchInfoViewHolder target;

  @UiThread
  public GamePlanFragment$MatchInfoViewHolder_ViewBinding(GamePlanFragment.MatchInfoViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, with the quoted field
    // name in the message.
    target.ivLeftGroup = Utils.findRequiredViewAsType(source, R.id.iv_left_group, "field 'ivLeftGroup'", ImageView.class);
    target.tvLeftGroup = Utils.findRequiredViewAsType(source, R.id.tv_left_group, "field 'tvLeftGroup'", TextView.class);
    target.ivRightGroup = Utils.findRequiredViewAsType(source, R.id.iv_right_group, "field 'ivRightGroup'", ImageView.class);
    target.tvRightGroup = Utils.findRequiredViewAsType(source, R.id.tv_right_group, "field 'tvRightGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePlanFragment.MatchInfoViewHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftGroup = null;
    target.tvLeftGroup = null;
    target.ivRightGroup = null;
    target.tvRightGroup = null;
  }
}
