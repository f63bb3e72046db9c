/*
 * Binds the score-ranking section helper of GameDetailDataFragment to its views: the title, a
 * clickable row image, a ranking title layout, and a home and a guest team view. The constructor
 * assigns these fields and wires the row click to onViewClicked. unbind nulls the helper reference
 * and the fields, then removes the listener. A repeated call throws.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameDetailDataFragment$GameDetailDataScoreRankingHelper_ViewBinding implements Unbinder {
  private GameDetailDataFragment.GameDetailDataScoreRankingHelper target;

  /**
   * Row view kept only so unbind can take its click listener off.
   */
  private View sectionRowView;

  @UiThread
  public GameDetailDataFragment$GameDetailDataScoreRankingHelper_ViewBinding(
      final GameDetailDataFragment.GameDetailDataScoreRankingHelper target, View source) {
    this.target = target;

    View view;
    target.gameDetailDataSectionTitle = Utils.findRequiredViewAsType(source, R.id.game_detail_data_section_title, "field 'gameDetailDataSectionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow' and method 'onViewClicked'");
    target.gameDetailDataSectionRow = Utils.castView(view, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow'", ImageView.class);
    sectionRowView = view;
    // Forwards row taps to the helper. Taps are ignored until the debouncer's posted re-enable
    // step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rankingTitle = Utils.findRequiredViewAsType(source, R.id.data_score_ranking_title, "field 'rankingTitle'", LinearLayout.class);
    // The home and guest team views are fetched without a type cast, so any view type at these ids
    // is accepted.
    target.homeTeamView = Utils.findRequiredView(source, R.id.data_score_ranking_team_home, "field 'homeTeamView'");
    target.guestTeamView = Utils.findRequiredView(source, R.id.data_score_ranking_team_guest, "field 'guestTeamView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailDataFragment.GameDetailDataScoreRankingHelper target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks this binding as used, so a second unbind throws.
    this.target = null;

    target.gameDetailDataSectionTitle = null;
    target.gameDetailDataSectionRow = null;
    target.rankingTitle = null;
    target.homeTeamView = null;
    target.guestTeamView = null;

    // Detaches the listener so the row no longer holds the helper.
    sectionRowView.setOnClickListener(null);
    sectionRowView = null;
  }
}
