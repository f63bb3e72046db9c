/*
 * Wires GameDetailsActivity's fields to views in its layout. Clicks on the choose button, the
 * record-voice button and the card match list icon go to the activity's onViewClicked. The
 * constructor does all lookups at once. unbind reverses them: it clears every field on the
 * activity and removes the three listeners so the views stop calling back into it.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

/**
 * Binds GameDetailsActivity's 12 views and routes clicks on 3 of them to onViewClicked. Each
 * lookup throws if the layout lacks the id or holds another view type there.
 */
public class GameDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind nulls it, and a second unbind detects that null.
   */
  private GameDetailsActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can remove their
   * listeners after it has nulled the activity's fields.
   */
  private View myChooseBtnView;

  private View matchDetailRecordVoiceView;

  private View lookCardMatchListView;

  @UiThread
  public GameDetailsActivity_ViewBinding(GameDetailsActivity target) {
    // With no explicit root, lookups search the whole window from its decor view, so any view in
    // the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailsActivity_ViewBinding(final GameDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the field, stored for unbind,
    // then given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.gameHeader = Utils.findRequiredView(source, R.id.game_header, "field 'gameHeader'");
    target.myChooseBg = Utils.findRequiredViewAsType(source, R.id.my_choose_bg, "field 'myChooseBg'", FrameLayout.class);
    target.myChooseCount = Utils.findRequiredViewAsType(source, R.id.my_choose_count, "field 'myChooseCount'", WJTextView.class);
    // The description strings only feed the message of the exception raised when a view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.my_choose_btn, "field 'myChooseBtn' and method 'onViewClicked'");
    target.myChooseBtn = Utils.castView(view, R.id.my_choose_btn, "field 'myChooseBtn'", ImageButton.class);
    myChooseBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a double tap reaches onViewClicked only once. The same handler serves
    // all three views and receives the tapped one as its argument.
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
    target.gameDetailHeader = Utils.findRequiredViewAsType(source, R.id.game_detail_header, "field 'gameDetailHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_card_match_list, "field 'lookCardMatchList' and method 'onViewClicked'");
    target.lookCardMatchList = Utils.castView(view, R.id.look_card_match_list, "field 'lookCardMatchList'", ImageView.class);
    lookCardMatchListView = view;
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
    GameDetailsActivity target = this.target;
    // A second unbind fails fast instead of touching an activity whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.gameHeader = null;
    target.myChooseBg = null;
    target.myChooseCount = null;
    target.myChooseBtn = null;
    target.matchDetailRecordVoice = null;
    target.gameDetailHeader = null;
    target.lookCardMatchList = null;

    // Removing the listeners drops their captured reference to the activity, so these views can no
    // longer call into it.
    myChooseBtnView.setOnClickListener(null);
    myChooseBtnView = null;
    matchDetailRecordVoiceView.setOnClickListener(null);
    matchDetailRecordVoiceView = null;
    lookCardMatchListView.setOnClickListener(null);
    lookCardMatchListView = null;
  }
}
