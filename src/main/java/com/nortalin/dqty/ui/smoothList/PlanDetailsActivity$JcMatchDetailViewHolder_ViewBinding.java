/*
 * Fills the title, league and play-type container views of
 * PlanDetailsActivity.JcMatchDetailViewHolder from an inflated match card by id, and releases them
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class PlanDetailsActivity$JcMatchDetailViewHolder_ViewBinding implements Unbinder {
  private PlanDetailsActivity.JcMatchDetailViewHolder target;

  @UiThread
  public PlanDetailsActivity$JcMatchDetailViewHolder_ViewBinding(
      PlanDetailsActivity.JcMatchDetailViewHolder target, View source) {
    this.target = target;

    // The ids carry an iv prefix but are bound as TextView; a view of another class in the layout
    // makes this lookup throw.
    target.ivTeamTitle = Utils.findRequiredViewAsType(source, R.id.iv_team_title, "field 'ivTeamTitle'", TextView.class);
    target.ivTeamLeague = Utils.findRequiredViewAsType(source, R.id.iv_team_league, "field 'ivTeamLeague'", TextView.class);
    target.llPlayBackView = Utils.findRequiredViewAsType(source, R.id.ll_play_back_view, "field 'llPlayBackView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailsActivity.JcMatchDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.ivTeamTitle = null;
    target.ivTeamLeague = null;
    target.llPlayBackView = null;
  }
}
