/*
 * Binds the SB section helper of GameDetailDataFragment to its views: the section title, the
 * clickable section-row image, a RecyclerView and a content background layout. The constructor
 * assigns these in order and wires the row click to onViewClicked. unbind reverses all of it once
 * and throws on any later call.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameDetailDataFragment$GameDetailDataSBHelper_ViewBinding implements Unbinder {
  private GameDetailDataFragment.GameDetailDataSBHelper target;

  /**
   * Held only so unbind can detach the click listener from the section row.
   */
  private View sectionRowView;

  @UiThread
  public GameDetailDataFragment$GameDetailDataSBHelper_ViewBinding(
      final GameDetailDataFragment.GameDetailDataSBHelper target, View source) {
    this.target = target;

    View view;
    target.gameDetailDataSectionTitle = Utils.findRequiredViewAsType(source, R.id.game_detail_data_section_title, "field 'gameDetailDataSectionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow' and method 'onViewClicked'");
    target.gameDetailDataSectionRow = Utils.castView(view, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow'", ImageView.class);
    sectionRowView = view;
    // Taps on the section-row image reach the helper's onViewClicked. Repeats that come before the
    // debouncer re-enables clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // These two views are bound after the listener. If either id is missing, the constructor
    // throws with the listener already attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dataSbContentBg = Utils.findRequiredViewAsType(source, R.id.data_sb_content_bg, "field 'dataSbContentBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailDataFragment.GameDetailDataSBHelper target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first makes any second unbind throw "Bindings already cleared."
    this.target = null;

    target.gameDetailDataSectionTitle = null;
    target.gameDetailDataSectionRow = null;
    target.recyclerView = null;
    target.dataSbContentBg = null;

    // Removes the anonymous listener, which holds the helper, from the row view.
    sectionRowView.setOnClickListener(null);
    sectionRowView = null;
  }
}
