/*
 * Binds the six text cells of one score-ranking line helper to their TextViews in a source view.
 * The constructor assigns the cells one by one. unbind nulls them once and throws if called again.
 * There is no click handling, so no view other than the cells is kept.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameDetailDataFragment$GameDetailDataScoreRankingHelper$GameDetailDataScoreRankingLineTextHelper_ViewBinding implements Unbinder {
  /**
   * Line helper being bound. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private GameDetailDataFragment.GameDetailDataScoreRankingHelper.GameDetailDataScoreRankingLineTextHelper target;

  @UiThread
  public GameDetailDataFragment$GameDetailDataScoreRankingHelper$GameDetailDataScoreRankingLineTextHelper_ViewBinding(
      GameDetailDataFragment.GameDetailDataScoreRankingHelper.GameDetailDataScoreRankingLineTextHelper target,
      View source) {
    this.target = target;

    // The cells are bound in numbered order. A missing id or a wrong widget type throws at that
    // cell, and the earlier cells stay assigned.
    target.dataScoreRankingTeamText1 = Utils.findRequiredViewAsType(source, R.id.data_score_ranking_team_text1, "field 'dataScoreRankingTeamText1'", TextView.class);
    target.dataScoreRankingTeamText2 = Utils.findRequiredViewAsType(source, R.id.data_score_ranking_team_text2, "field 'dataScoreRankingTeamText2'", TextView.class);
    target.dataScoreRankingTeamText3 = Utils.findRequiredViewAsType(source, R.id.data_score_ranking_team_text3, "field 'dataScoreRankingTeamText3'", TextView.class);
    target.dataScoreRankingTeamText4 = Utils.findRequiredViewAsType(source, R.id.data_score_ranking_team_text4, "field 'dataScoreRankingTeamText4'", TextView.class);
    target.dataScoreRankingTeamText5 = Utils.findRequiredViewAsType(source, R.id.data_score_ranking_team_text5, "field 'dataScoreRankingTeamText5'", TextView.class);
    target.dataScoreRankingTeamText6 = Utils.findRequiredViewAsType(source, R.id.data_score_ranking_team_text6, "field 'dataScoreRankingTeamText6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailDataFragment.GameDetailDataScoreRankingHelper.GameDetailDataScoreRankingLineTextHelper target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the cells are nulled, so a second unbind stops at the null check.
    this.target = null;

    target.dataScoreRankingTeamText1 = null;
    target.dataScoreRankingTeamText2 = null;
    target.dataScoreRankingTeamText3 = null;
    target.dataScoreRankingTeamText4 = null;
    target.dataScoreRankingTeamText5 = null;
    target.dataScoreRankingTeamText6 = null;
  }
}
