/*
 * Copies the views of a fragment's inflated layout into that fragment's fields and hooks five of
 * them to its click handler, then undoes all of it on request. The constructor looks up every id
 * under source, casts each view to its field's type and assigns it to target. It also keeps the
 * five clickable views in this object's own fields. unbind reads those kept views after it has
 * already nulled the fragment's fields, so it can still detach their listeners. The constructor
 * must run first, and unbind may run only once, since a second call throws.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.nortalin.dqty.ui.topic.RoundAngleImageView;
import com.nortalin.dqty.widget.WJTextView;

/**
 * Binds GamePredictionNewFragment's 61 views and routes clicks on 5 of them to onViewClicked. Each
 * lookup throws if the layout lacks the id or holds another view type there.
 */
public class GamePredictionNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. The constructor sets it and unbind sets it to null, and unbind
   * treats null as the sign that the bindings are already cleared.
   */
  private GamePredictionNewFragment target;

  /**
   * Holds the clicked view behind predictionAiBigData apart from the fragment's field, so unbind
   * can still reach it after nulling that field. The four fields below do the same for the other
   * clickable views.
   */
  private View predictionAiBigDataView;

  private View predictionAllView;

  private View predictionCathecticView;

  private View predictionColdView;

  private View predictionModelView;

  /**
   * Lookups run in order and each throws on a missing id or a wrong view type. If a later id is
   * missing, the earlier fragment fields stay assigned but no binding object is returned, so
   * unbind can never run for that attempt.
   */
  @UiThread
  public GamePredictionNewFragment_ViewBinding(final GamePredictionNewFragment target, View source) {
    this.target = target;

    // Reused for each of the five clickable views, holding the found view between lookup, cast and
    // listener registration.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text only feeds
    // the exception message, naming the fragment field that could not be filled.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageButton.class);
    target.ivExpertAvatar = Utils.findRequiredViewAsType(source, R.id.iv_expert_avatar, "field 'ivExpertAvatar'", ImageView.class);
    target.expertsUserHeadImg01 = Utils.findRequiredViewAsType(source, R.id.experts_user_head_img_01, "field 'expertsUserHeadImg01'", RoundAngleImageView.class);
    target.expertsUserHeadImg02 = Utils.findRequiredViewAsType(source, R.id.experts_user_head_img_02, "field 'expertsUserHeadImg02'", RoundAngleImageView.class);
    target.expertsUserHeadImg03 = Utils.findRequiredViewAsType(source, R.id.experts_user_head_img_03, "field 'expertsUserHeadImg03'", RoundAngleImageView.class);
    target.expertsImagsRl = Utils.findRequiredViewAsType(source, R.id.experts_imags_rl, "field 'expertsImagsRl'", LinearLayout.class);
    target.expertsOthersNum = Utils.findRequiredViewAsType(source, R.id.experts_others_num, "field 'expertsOthersNum'", TextView.class);
    target.expertsOthersRl = Utils.findRequiredViewAsType(source, R.id.experts_others_rl, "field 'expertsOthersRl'", RelativeLayout.class);
    target.llExpertTalk = Utils.findRequiredViewAsType(source, R.id.ll_expert_talk, "field 'llExpertTalk'", LinearLayout.class);
    target.tvPlayProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_play_progress_time, "field 'tvPlayProgressTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvExpertsDesc = Utils.findRequiredViewAsType(source, R.id.tv_experts_desc, "field 'tvExpertsDesc'", TextView.class);
    target.tvExpertsListen = Utils.findRequiredViewAsType(source, R.id.tv_experts_listen, "field 'tvExpertsListen'", TextView.class);
    target.tvExpertsName = Utils.findRequiredViewAsType(source, R.id.tv_experts_name, "field 'tvExpertsName'", TextView.class);
    // The cast checks the class of the inflated view, not just the id. So the layout must hold a
    // NestedScrollView or a subclass here, and a BGARefreshLayout at the next id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.predictionAiContent = Utils.findRequiredViewAsType(source, R.id.prediction_ai_content, "field 'predictionAiContent'", TextView.class);
    // The message names both the field and onViewClicked, so an error for a missing id shows that
    // the click handler loses its view too.
    view = Utils.findRequiredView(source, R.id.prediction_ai_big_data, "field 'predictionAiBigData' and method 'onViewClicked'");
    // castView checks the view already found against FrameLayout instead of searching again, so
    // the field and the listener share one view.
    target.predictionAiBigData = Utils.castView(view, R.id.prediction_ai_big_data, "field 'predictionAiBigData'", FrameLayout.class);
    // Stored here because unbind nulls target.predictionAiBigData before it detaches this
    // listener.
    predictionAiBigDataView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing one on to doClick. The
    // anonymous class captures the final target parameter and this binding, so the view keeps both
    // reachable until unbind clears its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view itself, so one method on the fragment serves all
        // five clickable views.
        target.onViewClicked(v);
      }
    });
    // No type is given here, so the field holds a plain View and any view class at this id is
    // accepted.
    target.itemPredictionHistoryBack = Utils.findRequiredView(source, R.id.item_prediction_history_back, "field 'itemPredictionHistoryBack'");
    target.predictionHistoryStartCount = Utils.findRequiredViewAsType(source, R.id.prediction_history_start_count, "field 'predictionHistoryStartCount'", TextView.class);
    target.predictionHistoryStartWinPercent = Utils.findRequiredViewAsType(source, R.id.prediction_history_start_win_percent, "field 'predictionHistoryStartWinPercent'", TextView.class);
    // Requires WJTextView at this id. A plain TextView in the layout makes the cast throw even
    // though the id is present.
    target.predictionHistoryStartWin = Utils.findRequiredViewAsType(source, R.id.prediction_history_start_win, "field 'predictionHistoryStartWin'", WJTextView.class);
    target.predictionHistoryStartEqualPercent = Utils.findRequiredViewAsType(source, R.id.prediction_history_start_equal_percent, "field 'predictionHistoryStartEqualPercent'", TextView.class);
    target.predictionHistoryStartEqual = Utils.findRequiredViewAsType(source, R.id.prediction_history_start_equal, "field 'predictionHistoryStartEqual'", WJTextView.class);
    target.predictionHistoryStartLosePercent = Utils.findRequiredViewAsType(source, R.id.prediction_history_start_lose_percent, "field 'predictionHistoryStartLosePercent'", TextView.class);
    target.predictionHistoryStartLose = Utils.findRequiredViewAsType(source, R.id.prediction_history_start_lose, "field 'predictionHistoryStartLose'", WJTextView.class);
    target.predictionHistoryEndCount = Utils.findRequiredViewAsType(source, R.id.prediction_history_end_count, "field 'predictionHistoryEndCount'", TextView.class);
    target.predictionHistoryEndWinPercent = Utils.findRequiredViewAsType(source, R.id.prediction_history_end_win_percent, "field 'predictionHistoryEndWinPercent'", TextView.class);
    target.predictionHistoryEndWin = Utils.findRequiredViewAsType(source, R.id.prediction_history_end_win, "field 'predictionHistoryEndWin'", WJTextView.class);
    target.predictionHistoryEndEqualPercent = Utils.findRequiredViewAsType(source, R.id.prediction_history_end_equal_percent, "field 'predictionHistoryEndEqualPercent'", TextView.class);
    target.predictionHistoryEndEqual = Utils.findRequiredViewAsType(source, R.id.prediction_history_end_equal, "field 'predictionHistoryEndEqual'", WJTextView.class);
    target.predictionHistoryEndLosePercent = Utils.findRequiredViewAsType(source, R.id.prediction_history_end_lose_percent, "field 'predictionHistoryEndLosePercent'", TextView.class);
    target.predictionHistoryEndLose = Utils.findRequiredViewAsType(source, R.id.prediction_history_end_lose, "field 'predictionHistoryEndLose'", WJTextView.class);
    target.predictionHistoryOpStart = Utils.findRequiredViewAsType(source, R.id.prediction_history_op_start, "field 'predictionHistoryOpStart'", TextView.class);
    target.predictionHistoryOpEnd = Utils.findRequiredViewAsType(source, R.id.prediction_history_op_end, "field 'predictionHistoryOpEnd'", TextView.class);
    target.predictionHistoryYpStart = Utils.findRequiredViewAsType(source, R.id.prediction_history_yp_start, "field 'predictionHistoryYpStart'", TextView.class);
    target.predictionHistoryYpEnd = Utils.findRequiredViewAsType(source, R.id.prediction_history_yp_end, "field 'predictionHistoryYpEnd'", TextView.class);
    target.predictionDataContentBack = Utils.findRequiredViewAsType(source, R.id.prediction_data_content_back, "field 'predictionDataContentBack'", LinearLayout.class);
    target.predictionFertureDataView = Utils.findRequiredViewAsType(source, R.id.prediction_ferture_data_view, "field 'predictionFertureDataView'", LinearLayout.class);
    target.predictionNewsHomeTeam = Utils.findRequiredViewAsType(source, R.id.prediction_news_home_team, "field 'predictionNewsHomeTeam'", TextView.class);
    target.predictionNewsHome = Utils.findRequiredViewAsType(source, R.id.prediction_news_home, "field 'predictionNewsHome'", TextView.class);
    target.predictionNewsGuestTeam = Utils.findRequiredViewAsType(source, R.id.prediction_news_guest_team, "field 'predictionNewsGuestTeam'", TextView.class);
    target.predictionNewsGuest = Utils.findRequiredViewAsType(source, R.id.prediction_news_guest, "field 'predictionNewsGuest'", TextView.class);
    target.predictionNewsContentBack = Utils.findRequiredViewAsType(source, R.id.prediction_news_content_back, "field 'predictionNewsContentBack'", LinearLayout.class);
    target.predictionNewsView = Utils.findRequiredViewAsType(source, R.id.prediction_news_view, "field 'predictionNewsView'", LinearLayout.class);
    target.tvCompreWinText = Utils.findRequiredViewAsType(source, R.id.tv_compre_win_text, "field 'tvCompreWinText'", TextView.class);
    target.tvCompreFlatText = Utils.findRequiredViewAsType(source, R.id.tv_compre_flat_text, "field 'tvCompreFlatText'", TextView.class);
    target.tvCompreFailText = Utils.findRequiredViewAsType(source, R.id.tv_compre_fail_text, "field 'tvCompreFailText'", TextView.class);
    target.tvCompreWinPossible = Utils.findRequiredViewAsType(source, R.id.tv_compre_win_possible, "field 'tvCompreWinPossible'", TextView.class);
    target.tvCompreFlatPossible = Utils.findRequiredViewAsType(source, R.id.tv_compre_flat_possible, "field 'tvCompreFlatPossible'", TextView.class);
    target.tvCompreFailPossible = Utils.findRequiredViewAsType(source, R.id.tv_compre_fail_possible, "field 'tvCompreFailPossible'", TextView.class);
    // Like itemPredictionHistoryBack, these three bars accept whatever view class the layout puts
    // at their ids.
    target.barCompreWinPossible = Utils.findRequiredView(source, R.id.bar_compre_win_possible, "field 'barCompreWinPossible'");
    target.barCompreFlatPossible = Utils.findRequiredView(source, R.id.bar_compre_flat_possible, "field 'barCompreFlatPossible'");
    target.barCompreFailPossible = Utils.findRequiredView(source, R.id.bar_compre_fail_possible, "field 'barCompreFailPossible'");
    target.tvCompreFirstChoose = Utils.findRequiredViewAsType(source, R.id.tv_compre_first_choose, "field 'tvCompreFirstChoose'", TextView.class);
    target.tvCompreSecondChoose = Utils.findRequiredViewAsType(source, R.id.tv_compre_second_choose, "field 'tvCompreSecondChoose'", TextView.class);
    // Cast to LinearLayout, so the layout must put a LinearLayout or a subclass at this id.
    target.tvCompreSpfBack = Utils.findRequiredViewAsType(source, R.id.tv_compre_spf_back, "field 'tvCompreSpfBack'", LinearLayout.class);
    // Same pattern as predictionAiBigData. The view is found once, cast to WJTextView for the
    // field, kept for unbind, then given a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.prediction_all, "field 'predictionAll' and method 'onViewClicked'");
    target.predictionAll = Utils.castView(view, R.id.prediction_all, "field 'predictionAll'", WJTextView.class);
    predictionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Handled exactly like predictionAll: a WJTextView cast, a stored reference and a listener
    // forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.prediction_cathectic, "field 'predictionCathectic' and method 'onViewClicked'");
    target.predictionCathectic = Utils.castView(view, R.id.prediction_cathectic, "field 'predictionCathectic'", WJTextView.class);
    predictionCathecticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Again the same steps, with the reference kept in predictionColdView for unbind.
    view = Utils.findRequiredView(source, R.id.prediction_cold, "field 'predictionCold' and method 'onViewClicked'");
    target.predictionCold = Utils.castView(view, R.id.prediction_cold, "field 'predictionCold'", WJTextView.class);
    predictionColdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view. All five references are set before the constructor returns.
    view = Utils.findRequiredView(source, R.id.prediction_model, "field 'predictionModel' and method 'onViewClicked'");
    target.predictionModel = Utils.castView(view, R.id.prediction_model, "field 'predictionModel'", WJTextView.class);
    predictionModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one. It makes the fragment drop its references
   * to every bound view and detaches the five click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    GamePredictionNewFragment target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from here on this binding counts as unbound.
    this.target = null;

    // All 61 fields go back to null, so fragment code that runs after unbind must expect null
    // views.
    target.ivPlay = null;
    target.ivExpertAvatar = null;
    target.expertsUserHeadImg01 = null;
    target.expertsUserHeadImg02 = null;
    target.expertsUserHeadImg03 = null;
    target.expertsImagsRl = null;
    target.expertsOthersNum = null;
    target.expertsOthersRl = null;
    target.llExpertTalk = null;
    target.tvPlayProgressTime = null;
    target.seekBar = null;
    target.tvExpertsDesc = null;
    target.tvExpertsListen = null;
    target.tvExpertsName = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.predictionAiContent = null;
    target.predictionAiBigData = null;
    target.itemPredictionHistoryBack = null;
    target.predictionHistoryStartCount = null;
    target.predictionHistoryStartWinPercent = null;
    target.predictionHistoryStartWin = null;
    target.predictionHistoryStartEqualPercent = null;
    target.predictionHistoryStartEqual = null;
    target.predictionHistoryStartLosePercent = null;
    target.predictionHistoryStartLose = null;
    target.predictionHistoryEndCount = null;
    target.predictionHistoryEndWinPercent = null;
    target.predictionHistoryEndWin = null;
    target.predictionHistoryEndEqualPercent = null;
    target.predictionHistoryEndEqual = null;
    target.predictionHistoryEndLosePercent = null;
    target.predictionHistoryEndLose = null;
    target.predictionHistoryOpStart = null;
    target.predictionHistoryOpEnd = null;
    target.predictionHistoryYpStart = null;
    target.predictionHistoryYpEnd = null;
    target.predictionDataContentBack = null;
    target.predictionFertureDataView = null;
    target.predictionNewsHomeTeam = null;
    target.predictionNewsHome = null;
    target.predictionNewsGuestTeam = null;
    target.predictionNewsGuest = null;
    target.predictionNewsContentBack = null;
    target.predictionNewsView = null;
    target.tvCompreWinText = null;
    target.tvCompreFlatText = null;
    target.tvCompreFailText = null;
    target.tvCompreWinPossible = null;
    target.tvCompreFlatPossible = null;
    target.tvCompreFailPossible = null;
    target.barCompreWinPossible = null;
    target.barCompreFlatPossible = null;
    target.barCompreFailPossible = null;
    target.tvCompreFirstChoose = null;
    target.tvCompreSecondChoose = null;
    target.tvCompreSpfBack = null;
    target.predictionAll = null;
    target.predictionCathectic = null;
    target.predictionCold = null;
    target.predictionModel = null;

    // The five stored views are non-null here, because the constructor sets all of them before
    // returning. Removing the listeners ends each view's reference to this binding and to the
    // fragment held through the captured target.
    predictionAiBigDataView.setOnClickListener(null);
    predictionAiBigDataView = null;
    predictionAllView.setOnClickListener(null);
    predictionAllView = null;
    predictionCathecticView.setOnClickListener(null);
    predictionCathecticView = null;
    predictionColdView.setOnClickListener(null);
    predictionColdView = null;
    predictionModelView.setOnClickListener(null);
    predictionModelView = null;
  }
}
