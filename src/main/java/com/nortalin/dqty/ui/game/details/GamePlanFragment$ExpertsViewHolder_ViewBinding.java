/*
 * Wires a GamePlanFragment.ExpertsViewHolder to its views: the constructor looks up the avatar,
 * name, slogan, money and money-unit views under the source view and stores them in the holder,
 * and unbind nulls them again. The constructor must run first, and unbind may be called only once
 * per instance.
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

public class GamePlanFragment$ExpertsViewHolder_ViewBinding implements Unbinder {
  private GamePlanFragment.ExpertsViewHolder target;

  @UiThread
  public GamePlanFragment$ExpertsViewHolder_ViewBinding(GamePlanFragment.ExpertsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source by id and casts to the given class; the quoted field text
    // only appears in the exception thrown when the view is absent or of another type.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserSlogan = Utils.findRequiredViewAsType(source, R.id.tv_user_slogan, "field 'tvUserSlogan'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvUserMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_user_money_unit, "field 'tvUserMoneyUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePlanFragment.ExpertsViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields lets this binding release the holder even
    // if it is kept around.
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvUserSlogan = null;
    target.tvUserMoney = null;
    target.tvUserMoneyUnit = null;
  }
}
