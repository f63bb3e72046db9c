/*
 * Binds the views of a MatchDetailActivity layout to the activity's fields with ButterKnife, and
 * sends clicks on six of those views to target.onViewClicked through DebouncingOnClickListener.
 * The constructor looks up each view by id in source. It fails when a required view is missing or
 * has the wrong type. The clickable views are also kept in this object's own fields, so unbind can
 * remove their listeners after it has cleared the target. unbind may run only once: it nulls the
 * target's view fields and its own, and a second call throws IllegalStateException.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class MatchDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null value is what marks the binding as
     * already cleared.
     */
    private MatchDetailActivity target;

    /**
     * The six View fields below hold each clicked view so unbind can remove its listener.
     * headerMatchDetailChooseMenuView is needed most, because the activity has no field for that
     * view.
     */
    private View headerMatchDetailBackView;
    private View headerMatchDetailAttentionView;
    private View lookCardMatchListView;
    private View matchDetailRecordVoiceView;
    private View myChooseBtnView;
    private View headerMatchDetailChooseMenuView;

    /**
     * Must run on the UI thread. source is the root that every id is searched under, and the
     * activity's fields are set directly, so they must not be private.
     */
    @UiThread
    public MatchDetailActivity_ViewBinding(final MatchDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the target field, saved
        // here, and given a listener.
        View view;
        // The description string is used only in the exception message when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.header_match_detail_back, "field 'headerMatchDetailBack' and method 'onViewClicked'");
        // castView fails when the found view is not an ImageButton, so the layout type and the
        // field type must match.
        target.headerMatchDetailBack = Utils.castView(view, R.id.header_match_detail_back, "field 'headerMatchDetailBack'", ImageButton.class);
        headerMatchDetailBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
        // onViewClicked once. The same method handles all six views, so it must tell them apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept in
        // this binding.
        target.headerMatchDetailLeague = Utils.findRequiredViewAsType(source, R.id.header_match_detail_league, "field 'headerMatchDetailLeague'", TextView.class);
        target.headerMatchDetailTime = Utils.findRequiredViewAsType(source, R.id.header_match_detail_time, "field 'headerMatchDetailTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_match_detail_attention, "field 'headerMatchDetailAttention' and method 'onViewClicked'");
        target.headerMatchDetailAttention = Utils.castView(view, R.id.header_match_detail_attention, "field 'headerMatchDetailAttention'", ImageView.class);
        headerMatchDetailAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.headerMatchDetailHomeImg = Utils.findRequiredViewAsType(source, R.id.header_match_detail_home_img, "field 'headerMatchDetailHomeImg'", ImageView.class);
        target.headerMatchDetailHomeName = Utils.findRequiredViewAsType(source, R.id.header_match_detail_home_name, "field 'headerMatchDetailHomeName'", TextView.class);
        // WJTextView is the app's own widget class, so the layout must use that class for this id.
        target.headerMatchDetailMatchStatus = Utils.findRequiredViewAsType(source, R.id.header_match_detail_match_status, "field 'headerMatchDetailMatchStatus'", WJTextView.class);
        target.headerMatchDetailScore = Utils.findRequiredViewAsType(source, R.id.header_match_detail_score, "field 'headerMatchDetailScore'", TextView.class);
        target.headerMatchDetailHalfScore = Utils.findRequiredViewAsType(source, R.id.header_match_detail_half_score, "field 'headerMatchDetailHalfScore'", TextView.class);
        target.headerMatchDetailGuestImg = Utils.findRequiredViewAsType(source, R.id.header_match_detail_guest_img, "field 'headerMatchDetailGuestImg'", ImageView.class);
        target.headerMatchDetailGuestName = Utils.findRequiredViewAsType(source, R.id.header_match_detail_guest_name, "field 'headerMatchDetailGuestName'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.gameDetailContentBg = Utils.findRequiredViewAsType(source, R.id.game_detail_content_bg, "field 'gameDetailContentBg'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.look_card_match_list, "field 'lookCardMatchList' and method 'onViewClicked'");
        target.lookCardMatchList = Utils.castView(view, R.id.look_card_match_list, "field 'lookCardMatchList'", ImageView.class);
        lookCardMatchListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_detail_record_voice, "field 'matchDetailRecordVoice' and method 'onViewClicked'");
        target.matchDetailRecordVoice = Utils.castView(view, R.id.match_detail_record_voice, "field 'matchDetailRecordVoice'", ImageButton.class);
        matchDetailRecordVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_choose_btn, "field 'myChooseBtn' and method 'onViewClicked'");
        target.myChooseBtn = Utils.castView(view, R.id.my_choose_btn, "field 'myChooseBtn'", ImageButton.class);
        myChooseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myChooseCount = Utils.findRequiredViewAsType(source, R.id.my_choose_count, "field 'myChooseCount'", WJTextView.class);
        target.myChooseBg = Utils.findRequiredViewAsType(source, R.id.my_choose_bg, "field 'myChooseBg'", FrameLayout.class);
        // Looked up without a type, so the field only needs to be a plain View.
        target.matchDetailHeader = Utils.findRequiredView(source, R.id.match_detail_header, "field 'matchDetailHeader'");
        target.headerMatchDetailSpfOdds = Utils.findRequiredViewAsType(source, R.id.header_match_detail_spf_odds, "field 'headerMatchDetailSpfOdds'", TextView.class);
        target.headerMatchDetailYpOdds = Utils.findRequiredViewAsType(source, R.id.header_match_detail_yp_odds, "field 'headerMatchDetailYpOdds'", TextView.class);
        // Only a click handler is bound for this id; the activity gets no field for it, so this
        // binding holds the only reference needed to unbind it.
        view = Utils.findRequiredView(source, R.id.header_match_detail_choose_menu, "method 'onViewClicked'");
        headerMatchDetailChooseMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so this.target can be cleared before the activity's fields are
        // reset.
        MatchDetailActivity target = this.target;
        // A second unbind, or one on a binding whose target is already cleared, fails here instead
        // of touching fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every bound field stops the activity from holding views of a layout that is
        // being torn down, and makes later access show up as a null field.
        target.headerMatchDetailBack = null;
        target.headerMatchDetailLeague = null;
        target.headerMatchDetailTime = null;
        target.headerMatchDetailAttention = null;
        target.headerMatchDetailHomeImg = null;
        target.headerMatchDetailHomeName = null;
        target.headerMatchDetailMatchStatus = null;
        target.headerMatchDetailScore = null;
        target.headerMatchDetailHalfScore = null;
        target.headerMatchDetailGuestImg = null;
        target.headerMatchDetailGuestName = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.tabLayout = null;
        target.appBar = null;
        target.viewPager = null;
        target.gameDetailContentBg = null;
        target.lookCardMatchList = null;
        target.matchDetailRecordVoice = null;
        target.myChooseBtn = null;
        target.myChooseCount = null;
        target.myChooseBg = null;
        target.matchDetailHeader = null;
        target.headerMatchDetailSpfOdds = null;
        target.headerMatchDetailYpOdds = null;

        // These fields cannot be null here, since findRequiredView either returned a view in the
        // constructor or threw. Removing each listener drops its reference to the activity.
        headerMatchDetailBackView.setOnClickListener(null);
        headerMatchDetailBackView = null;
        headerMatchDetailAttentionView.setOnClickListener(null);
        headerMatchDetailAttentionView = null;
        lookCardMatchListView.setOnClickListener(null);
        lookCardMatchListView = null;
        matchDetailRecordVoiceView.setOnClickListener(null);
        matchDetailRecordVoiceView = null;
        myChooseBtnView.setOnClickListener(null);
        myChooseBtnView = null;
        headerMatchDetailChooseMenuView.setOnClickListener(null);
        headerMatchDetailChooseMenuView = null;
    }
}
