/*
 * Binds the same-history section helper of GameDetailDataFragment to its views. These are the
 * section title, a clickable row image, an image, a name and a list view for each of the home and
 * guest sides, and a content background. The constructor fills the helper's fields in order and
 * forwards row clicks to onViewClicked. unbind runs once: it nulls the helper reference and every
 * field it set, then removes the row listener.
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

public class GameDetailDataFragment$GameDetailDataSameHistoryHelper_ViewBinding implements Unbinder {
    private GameDetailDataFragment.GameDetailDataSameHistoryHelper target;

    /**
     * Row view that carries the click listener, kept so unbind can remove it.
     */
    private View sectionRowView;

    @UiThread
    public GameDetailDataFragment$GameDetailDataSameHistoryHelper_ViewBinding(final GameDetailDataFragment.GameDetailDataSameHistoryHelper target,
                                                                              View source) {
        this.target = target;

        View view;
        target.gameDetailDataSectionTitle = Utils.findRequiredViewAsType(source, R.id.game_detail_data_section_title, "field 'gameDetailDataSectionTitle'", TextView.class);
        // Fetched as a plain View first, so the same object can be cast for the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow' and method 'onViewClicked'");
        target.gameDetailDataSectionRow = Utils.castView(view, R.id.game_detail_data_section_row, "field 'gameDetailDataSectionRow'", ImageView.class);
        sectionRowView = view;
        // Each tap calls onViewClicked on the helper once. Further taps are ignored until the
        // debouncer's posted re-enable step runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.dataSameHistoryHomeImage = Utils.findRequiredViewAsType(source, R.id.data_same_history_home_image, "field 'dataSameHistoryHomeImage'", ImageView.class);
        target.dataSameHistoryHomeName = Utils.findRequiredViewAsType(source, R.id.data_same_history_home_name, "field 'dataSameHistoryHomeName'", TextView.class);
        // homeListView and guestListView are looked up without a type check, so whatever view sits
        // at those ids is accepted.
        target.homeListView = Utils.findRequiredView(source, R.id.data_same_history_home_list, "field 'homeListView'");
        target.dataSameHistoryGuestImage = Utils.findRequiredViewAsType(source, R.id.data_same_history_guest_image, "field 'dataSameHistoryGuestImage'", ImageView.class);
        target.dataSameHistoryGuestName = Utils.findRequiredViewAsType(source, R.id.data_same_history_guest_name, "field 'dataSameHistoryGuestName'", TextView.class);
        target.guestListView = Utils.findRequiredView(source, R.id.data_same_history_guest_list, "field 'guestListView'");
        target.dataSameHistoryContentBg = Utils.findRequiredViewAsType(source, R.id.data_same_history_content_bg, "field 'dataSameHistoryContentBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailDataFragment.GameDetailDataSameHistoryHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this line any repeated unbind throws, because target is already null.
        this.target = null;

        target.gameDetailDataSectionTitle = null;
        target.gameDetailDataSectionRow = null;
        target.dataSameHistoryHomeImage = null;
        target.dataSameHistoryHomeName = null;
        target.homeListView = null;
        target.dataSameHistoryGuestImage = null;
        target.dataSameHistoryGuestName = null;
        target.guestListView = null;
        target.dataSameHistoryContentBg = null;

        // The constructor sets this view whenever the object exists, so it cannot be null here.
        // Clearing the listener stops the row view from reaching the helper.
        sectionRowView.setOnClickListener(null);
        sectionRowView = null;
    }
}
