/*
 * Binds the views of the header layout to the fields of a HeaderHelper and sends its button clicks
 * to that helper. The constructor looks up each view by id in the given source view, casts it to
 * the field's type and stores it on the target. The delete, reduce-second, play, add-second and
 * commit buttons each get a debouncing listener, and all five listeners call
 * target.onViewClicked(v). Those five views are also kept in this object so that unbind can detach
 * their listeners. unbind is meant to be called once: it nulls the target's fields, removes the
 * listeners, and throws if it is called again.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameDetailMyMatchRecordActivity$HeaderHelper_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind runs; a null value here means the bindings are already cleared.
   */
  private GameDetailMyMatchRecordActivity.HeaderHelper target;

  /**
   * Kept apart from the target's own field so that unbind can still reach the view and remove its
   * listener after that field is nulled.
   */
  private View deleteView;

  private View reduceSecondView;

  private View playView;

  private View addSecondView;

  private View commitView;

  @UiThread
  public GameDetailMyMatchRecordActivity$HeaderHelper_ViewBinding(
      final GameDetailMyMatchRecordActivity.HeaderHelper target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view, which is first found raw and then
    // cast.
    View view;
    // Throws if the id is missing from source or the view is not a TextView; the quoted text names
    // the field in that error.
    target.headerMatchMyRecordTeam = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_team, "field 'headerMatchMyRecordTeam'", TextView.class);
    target.headerMatchMyRecordTime = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_time, "field 'headerMatchMyRecordTime'", TextView.class);
    target.headerMatchMyRecordProgress = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_progress, "field 'headerMatchMyRecordProgress'", SeekBar.class);
    target.headerMatchMyRecordLongLeft = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_long_left, "field 'headerMatchMyRecordLongLeft'", TextView.class);
    target.headerMatchMyRecordLongRight = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_long_right, "field 'headerMatchMyRecordLongRight'", TextView.class);
    target.headerMatchMyRecordCommitCount = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_commit_count, "field 'headerMatchMyRecordCommitCount'", TextView.class);
    // Lookup and cast are done in two steps here so the raw view can be kept and given a listener;
    // the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.header_match_my_record_delete, "field 'headerMatchMyRecordDelete' and method 'onViewClicked'");
    target.headerMatchMyRecordDelete = Utils.castView(view, R.id.header_match_my_record_delete, "field 'headerMatchMyRecordDelete'", Button.class);
    deleteView = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, and the helper tells the buttons apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_match_my_record_reduce_second, "field 'headerMatchMyRecordReduceSecond' and method 'onViewClicked'");
    target.headerMatchMyRecordReduceSecond = Utils.castView(view, R.id.header_match_my_record_reduce_second, "field 'headerMatchMyRecordReduceSecond'", ImageButton.class);
    reduceSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_match_my_record_play, "field 'headerMatchMyRecordPlay' and method 'onViewClicked'");
    target.headerMatchMyRecordPlay = Utils.castView(view, R.id.header_match_my_record_play, "field 'headerMatchMyRecordPlay'", ImageButton.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_match_my_add_second, "field 'headerMatchMyAddSecond' and method 'onViewClicked'");
    target.headerMatchMyAddSecond = Utils.castView(view, R.id.header_match_my_add_second, "field 'headerMatchMyAddSecond'", ImageButton.class);
    addSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_match_my_record_commit, "field 'headerMatchMyRecordCommit' and method 'onViewClicked'");
    target.headerMatchMyRecordCommit = Utils.castView(view, R.id.header_match_my_record_commit, "field 'headerMatchMyRecordCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two containers have no handler, so they are bound with the one-step typed lookup.
    target.headerMatchMyRecordContentBg = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_content_bg, "field 'headerMatchMyRecordContentBg'", CardView.class);
    target.headerMatchMyRecordTitleBg = Utils
        .findRequiredViewAsType(source, R.id.header_match_my_record_title_bg, "field 'headerMatchMyRecordTitleBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailMyMatchRecordActivity.HeaderHelper target = this.target;
    // target is copied to a local and this.target is nulled before any field is cleared, so a
    // second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerMatchMyRecordTeam = null;
    target.headerMatchMyRecordTime = null;
    target.headerMatchMyRecordProgress = null;
    target.headerMatchMyRecordLongLeft = null;
    target.headerMatchMyRecordLongRight = null;
    target.headerMatchMyRecordCommitCount = null;
    target.headerMatchMyRecordDelete = null;
    target.headerMatchMyRecordReduceSecond = null;
    target.headerMatchMyRecordPlay = null;
    target.headerMatchMyAddSecond = null;
    target.headerMatchMyRecordCommit = null;
    target.headerMatchMyRecordContentBg = null;
    target.headerMatchMyRecordTitleBg = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, each of
    // which captures target.
    deleteView.setOnClickListener(null);
    deleteView = null;
    reduceSecondView.setOnClickListener(null);
    reduceSecondView = null;
    playView.setOnClickListener(null);
    playView = null;
    addSecondView.setOnClickListener(null);
    addSecondView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
