/*
 * Binds the referee section helper of GameDetailDataFragment to the views inside a source view,
 * and later releases them. The constructor finds each required view by resource id, casts it to
 * its widget type and stores it in a field of the helper. The section-row image also gets a click
 * listener that calls the helper's onViewClicked. unbind works once: it drops the helper
 * reference, nulls the same fields and removes the listener, so the view tree no longer reaches
 * the helper. The constructor is marked for the UI thread.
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

public class GameDetailDataFragment$GameDetailDataRefereeHelper_ViewBinding implements Unbinder {
  /**
   * Helper being bound. It is set back to null by unbind, which is how a second unbind call is
   * detected.
   */
  private GameDetailDataFragment.GameDetailDataRefereeHelper target;

  /**
   * Kept only so unbind can remove the click listener that the constructor puts on the section
   * row.
   */
  private View sectionRowView;

  @UiThread
  public GameDetailDataFragment$GameDetailDataRefereeHelper_ViewBinding(
      final GameDetailDataFragment.GameDetailDataRefereeHelper target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found in source or the view has another type. Nothing is
    // rolled back, so fields assigned before a failing lookup stay set on the helper.
    target.gameDetailDataSectionTitle = Utils.findRequiredViewAsType(source, R.id.game_detail_data_section_title, "field 'gameDetailDataSectionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow' and method 'onViewClicked'");
    target.gameDetailDataSectionRow = Utils.castView(view, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow'", ImageView.class);
    sectionRowView = view;
    // The debouncing listener ignores further clicks until a re-enable step it posts to the view
    // has run, so a burst of quick taps gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.dataRefereeName = Utils.findRequiredViewAsType(source, R.id.data_referee_name, "field 'dataRefereeName'", TextView.class);
    target.dataRefereeHomeTeamName = Utils.findRequiredViewAsType(source, R.id.data_referee_home_team_name, "field 'dataRefereeHomeTeamName'", TextView.class);
    target.dataRefereeHomeTeamResult = Utils.findRequiredViewAsType(source, R.id.data_referee_home_team_result, "field 'dataRefereeHomeTeamResult'", TextView.class);
    target.dataRefereeGuestTeamName = Utils.findRequiredViewAsType(source, R.id.data_referee_guest_team_name, "field 'dataRefereeGuestTeamName'", TextView.class);
    target.dataRefereeGuestTeamResult = Utils.findRequiredViewAsType(source, R.id.data_referee_guest_team_result, "field 'dataRefereeGuestTeamResult'", TextView.class);
    target.dataRefereeMatch = Utils.findRequiredViewAsType(source, R.id.data_referee_match, "field 'dataRefereeMatch'", TextView.class);
    target.dataRefereeYellow = Utils.findRequiredViewAsType(source, R.id.data_referee_yellow, "field 'dataRefereeYellow'", TextView.class);
    target.dataRefereeContentBg = Utils.findRequiredViewAsType(source, R.id.data_referee_content_bg, "field 'dataRefereeContentBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailDataFragment.GameDetailDataRefereeHelper target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before any field, so a repeated unbind finds null and throws
    // instead of clearing twice.
    this.target = null;

    target.gameDetailDataSectionTitle = null;
    target.gameDetailDataSectionRow = null;
    target.dataRefereeName = null;
    target.dataRefereeHomeTeamName = null;
    target.dataRefereeHomeTeamResult = null;
    target.dataRefereeGuestTeamName = null;
    target.dataRefereeGuestTeamResult = null;
    target.dataRefereeMatch = null;
    target.dataRefereeYellow = null;
    target.dataRefereeContentBg = null;

    // sectionRowView is never null here, because the constructor either sets it or throws.
    // Removing the listener stops the row from keeping the helper reachable through the anonymous
    // listener.
    sectionRowView.setOnClickListener(null);
    sectionRowView = null;
  }
}
