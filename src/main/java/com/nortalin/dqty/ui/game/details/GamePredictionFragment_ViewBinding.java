/*
 * Connects GamePredictionFragment's fields and click handlers to views found under the root View
 * the caller passes in. The constructor performs the lookups in the order written, so the first
 * missing or mistyped id throws there and leaves every later field unset. unbind reverses the
 * constructor: it nulls each field it set on the fragment and removes each listener it attached,
 * using the stored View fields to reach the clickable views. It may run only once per binding.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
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

/**
 * Binds GamePredictionFragment's 62 views and routes clicks on 9 of them to gotoAsian, gotoEurope,
 * gotoSameInitFail. Each lookup throws if the layout lacks the id or holds another view type
 * there.
 */
public class GamePredictionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, where null marks the
   * binding as spent.
   */
  private GamePredictionFragment target;

  /**
   * Each View field below holds a clickable view so unbind can remove its listener. Four of them
   * are also fragment fields, while the label and number views further down are bound for clicks
   * only.
   */
  private View tvEuropeScoreView;

  private View tvEuropeDescView;

  private View tvAsianScoreView;

  private View tvAsianDescView;

  private View tvAsianDescLabelView;

  private View tvEuropeDescLabelView;

  private View tvOuDescLabelView;

  private View tvShengLabelView;

  private View tvShengNumView;

  /**
   * Only a (target, source) constructor exists, so the caller must supply the inflated root that
   * the lookups search.
   */
  @UiThread
  public GamePredictionFragment_ViewBinding(final GamePredictionFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view: found once, cast when the fragment also keeps
    // it as a field, remembered for unbind, then given its listener.
    View view;
    // findRequiredViewAsType both finds and casts the view. The quoted description only feeds the
    // message of the exception thrown for a missing or mistyped view.
    target.expertsImagsRl = Utils.findRequiredViewAsType(source, R.id.experts_imags_rl, "field 'expertsImagsRl'", LinearLayout.class);
    // The three expert head images are cast to RoundAngleImageView, so a plain ImageView at those
    // ids fails the cast.
    target.expertsUserHeadImg01 = Utils.findRequiredViewAsType(source, R.id.experts_user_head_img_01, "field 'expertsUserHeadImg01'", RoundAngleImageView.class);
    target.expertsUserHeadImg02 = Utils.findRequiredViewAsType(source, R.id.experts_user_head_img_02, "field 'expertsUserHeadImg02'", RoundAngleImageView.class);
    target.expertsUserHeadImg03 = Utils.findRequiredViewAsType(source, R.id.experts_user_head_img_03, "field 'expertsUserHeadImg03'", RoundAngleImageView.class);
    // expertsOthersRl is cast to RelativeLayout while expertsImagsRl above is a LinearLayout. Each
    // cast follows the field's declared type, not its name.
    target.expertsOthersRl = Utils.findRequiredViewAsType(source, R.id.experts_others_rl, "field 'expertsOthersRl'", RelativeLayout.class);
    target.expertsOthersNum = Utils.findRequiredViewAsType(source, R.id.experts_others_num, "field 'expertsOthersNum'", TextView.class);
    target.tvScorePrediction = Utils.findRequiredViewAsType(source, R.id.tv_score_prediction, "field 'tvScorePrediction'", TextView.class);
    target.tvHalfPrediction = Utils.findRequiredViewAsType(source, R.id.tv_half_prediction, "field 'tvHalfPrediction'", TextView.class);
    target.tvTotalPrediction = Utils.findRequiredViewAsType(source, R.id.tv_total_prediction, "field 'tvTotalPrediction'", TextView.class);
    // The three bar views use findRequiredView with no cast, so any View type in the layout is
    // accepted for them.
    target.barCompreWinPossible = Utils.findRequiredView(source, R.id.bar_compre_win_possible, "field 'barCompreWinPossible'");
    target.tvCompreWinPossible = Utils.findRequiredViewAsType(source, R.id.tv_compre_win_possible, "field 'tvCompreWinPossible'", TextView.class);
    target.barCompreFlatPossible = Utils.findRequiredView(source, R.id.bar_compre_flat_possible, "field 'barCompreFlatPossible'");
    target.tvCompreFlatPossible = Utils.findRequiredViewAsType(source, R.id.tv_compre_flat_possible, "field 'tvCompreFlatPossible'", TextView.class);
    target.barCompreFailPossible = Utils.findRequiredView(source, R.id.bar_compre_fail_possible, "field 'barCompreFailPossible'");
    target.tvCompreFailPossible = Utils.findRequiredViewAsType(source, R.id.tv_compre_fail_possible, "field 'tvCompreFailPossible'", TextView.class);
    target.tvCompreWinText = Utils.findRequiredViewAsType(source, R.id.tv_compre_win_text, "field 'tvCompreWinText'", TextView.class);
    target.tvCompreFlatText = Utils.findRequiredViewAsType(source, R.id.tv_compre_flat_text, "field 'tvCompreFlatText'", TextView.class);
    target.tvCompreFailText = Utils.findRequiredViewAsType(source, R.id.tv_compre_fail_text, "field 'tvCompreFailText'", TextView.class);
    // refreshLayout is typed BGARefreshLayout, so the layout must hold that library's widget at
    // refresh_layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvBasicWin = Utils.findRequiredViewAsType(source, R.id.tv_basic_win, "field 'tvBasicWin'", TextView.class);
    target.tvBasicFlat = Utils.findRequiredViewAsType(source, R.id.tv_basic_flat, "field 'tvBasicFlat'", TextView.class);
    target.tvBasicFail = Utils.findRequiredViewAsType(source, R.id.tv_basic_fail, "field 'tvBasicFail'", TextView.class);
    target.tvAiAssistantContent = Utils.findRequiredViewAsType(source, R.id.tv_ai_assistant_content, "field 'tvAiAssistantContent'", TextView.class);
    target.tvAsianWin = Utils.findRequiredViewAsType(source, R.id.tv_asian_win, "field 'tvAsianWin'", TextView.class);
    target.tvAsianFlat = Utils.findRequiredViewAsType(source, R.id.tv_asian_flat, "field 'tvAsianFlat'", TextView.class);
    target.tvAsianFail = Utils.findRequiredViewAsType(source, R.id.tv_asian_fail, "field 'tvAsianFail'", TextView.class);
    target.ivRobot = Utils.findRequiredViewAsType(source, R.id.iv_robot, "field 'ivRobot'", ImageView.class);
    target.tvAiAssistantTitle = Utils.findRequiredViewAsType(source, R.id.tv_ai_assistant_title, "field 'tvAiAssistantTitle'", TextView.class);
    target.tvAiAssistantLabel = Utils.findRequiredViewAsType(source, R.id.tv_ai_assistant_label, "field 'tvAiAssistantLabel'", TextView.class);
    target.llYpContent = Utils.findRequiredViewAsType(source, R.id.ll_yp_content, "field 'llYpContent'", LinearLayout.class);
    target.llSameFailTitle = Utils.findRequiredViewAsType(source, R.id.ll_same_fail_title, "field 'llSameFailTitle'", LinearLayout.class);
    target.llSameFailContent = Utils.findRequiredViewAsType(source, R.id.ll_same_fail_content, "field 'llSameFailContent'", LinearLayout.class);
    target.llOuYaTitle = Utils.findRequiredViewAsType(source, R.id.ll_ou_ya_title, "field 'llOuYaTitle'", LinearLayout.class);
    target.llOuYaContent = Utils.findRequiredViewAsType(source, R.id.ll_ou_ya_content, "field 'llOuYaContent'", LinearLayout.class);
    target.llOuContent = Utils.findRequiredViewAsType(source, R.id.ll_ou_content, "field 'llOuContent'", LinearLayout.class);
    // A clickable view with a field takes two steps. First findRequiredView, whose description
    // names both the field and the method, then castView to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_europe_score, "field 'tvEuropeScore' and method 'gotoEurope'");
    target.tvEuropeScore = Utils.castView(view, R.id.tv_europe_score, "field 'tvEuropeScore'", TextView.class);
    tvEuropeScoreView = view;
    // Each listener calls its fragment method with no argument, so the handler cannot tell which
    // of its views was tapped. The score and description views both lead to gotoEurope.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEurope();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_europe_desc, "field 'tvEuropeDesc' and method 'gotoEurope'");
    target.tvEuropeDesc = Utils.castView(view, R.id.tv_europe_desc, "field 'tvEuropeDesc'", TextView.class);
    tvEuropeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEurope();
      }
    });
    // The Asian pair mirrors the Europe pair above, with both views leading to gotoAsian.
    view = Utils.findRequiredView(source, R.id.tv_asian_score, "field 'tvAsianScore' and method 'gotoAsian'");
    target.tvAsianScore = Utils.castView(view, R.id.tv_asian_score, "field 'tvAsianScore'", TextView.class);
    tvAsianScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAsian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asian_desc, "field 'tvAsianDesc' and method 'gotoAsian'");
    target.tvAsianDesc = Utils.castView(view, R.id.tv_asian_desc, "field 'tvAsianDesc'", TextView.class);
    tvAsianDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAsian();
      }
    });
    // The history, Kelly and expert-talk views that follow get no click handlers from this
    // binding.
    target.tvHistoryWin = Utils.findRequiredViewAsType(source, R.id.tv_history_win, "field 'tvHistoryWin'", TextView.class);
    target.tvHistoryFlat = Utils.findRequiredViewAsType(source, R.id.tv_history_flat, "field 'tvHistoryFlat'", TextView.class);
    target.tvHistoryFail = Utils.findRequiredViewAsType(source, R.id.tv_history_fail, "field 'tvHistoryFail'", TextView.class);
    target.tv20Field = Utils.findRequiredViewAsType(source, R.id.tv_20_field, "field 'tv20Field'", TextView.class);
    target.ll20Field = Utils.findRequiredViewAsType(source, R.id.ll_20_field, "field 'll20Field'", LinearLayout.class);
    target.tv3YearsHome = Utils.findRequiredViewAsType(source, R.id.tv_3_years_home, "field 'tv3YearsHome'", TextView.class);
    target.ll3YearsHome = Utils.findRequiredViewAsType(source, R.id.ll_3_years_home, "field 'll3YearsHome'", LinearLayout.class);
    target.tv3YearsGuest = Utils.findRequiredViewAsType(source, R.id.tv_3_years_guest, "field 'tv3YearsGuest'", TextView.class);
    target.ll3YearsGuest = Utils.findRequiredViewAsType(source, R.id.ll_3_years_guest, "field 'll3YearsGuest'", LinearLayout.class);
    target.tvKellyWin = Utils.findRequiredViewAsType(source, R.id.tv_kelly_win, "field 'tvKellyWin'", TextView.class);
    target.tvKellyFlat = Utils.findRequiredViewAsType(source, R.id.tv_kelly_flat, "field 'tvKellyFlat'", TextView.class);
    target.tvKellyFail = Utils.findRequiredViewAsType(source, R.id.tv_kelly_fail, "field 'tvKellyFail'", TextView.class);
    target.tvKellyDesc = Utils.findRequiredViewAsType(source, R.id.tv_kelly_desc, "field 'tvKellyDesc'", TextView.class);
    target.llExpertTalk = Utils.findRequiredViewAsType(source, R.id.ll_expert_talk, "field 'llExpertTalk'", LinearLayout.class);
    // seekBar, ivPlay and tvPlayProgressTime are bound as plain fields. This binding attaches no
    // listener to any of them, not even ivPlay, which is an ImageButton.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.ivExpertAvatar = Utils.findRequiredViewAsType(source, R.id.iv_expert_avatar, "field 'ivExpertAvatar'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageButton.class);
    target.tvExpertsName = Utils.findRequiredViewAsType(source, R.id.tv_experts_name, "field 'tvExpertsName'", TextView.class);
    target.tvExpertsDesc = Utils.findRequiredViewAsType(source, R.id.tv_experts_desc, "field 'tvExpertsDesc'", TextView.class);
    target.tvExpertsListen = Utils.findRequiredViewAsType(source, R.id.tv_experts_listen, "field 'tvExpertsListen'", TextView.class);
    target.tvPlayProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_play_progress_time, "field 'tvPlayProgressTime'", TextView.class);
    // Label views without a fragment field use a description that names only the method. The view
    // is stored just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_asian_desc_label, "method 'gotoAsian'");
    tvAsianDescLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAsian();
      }
    });
    // With the two label views, gotoEurope has four clickable views in all, against three for
    // gotoAsian and two for gotoSameInitFail.
    view = Utils.findRequiredView(source, R.id.tv_europe_desc_label, "method 'gotoEurope'");
    tvEuropeDescLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEurope();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ou_desc_label, "method 'gotoEurope'");
    tvOuDescLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEurope();
      }
    });
    // tv_sheng_label and tv_sheng_num both lead to gotoSameInitFail, and neither is kept as a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_sheng_label, "method 'gotoSameInitFail'");
    tvShengLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSameInitFail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sheng_num, "method 'gotoSameInitFail'");
    tvShengNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSameInitFail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the member is cleared, so the fields can still be
    // nulled through it after the binding is marked spent.
    GamePredictionFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so the fragment keeps no view references
    // after unbind. Any later use of them meets null.
    target.expertsImagsRl = null;
    target.expertsUserHeadImg01 = null;
    target.expertsUserHeadImg02 = null;
    target.expertsUserHeadImg03 = null;
    target.expertsOthersRl = null;
    target.expertsOthersNum = null;
    target.tvScorePrediction = null;
    target.tvHalfPrediction = null;
    target.tvTotalPrediction = null;
    target.barCompreWinPossible = null;
    target.tvCompreWinPossible = null;
    target.barCompreFlatPossible = null;
    target.tvCompreFlatPossible = null;
    target.barCompreFailPossible = null;
    target.tvCompreFailPossible = null;
    target.tvCompreWinText = null;
    target.tvCompreFlatText = null;
    target.tvCompreFailText = null;
    // refreshLayout and scrollView are cleared too, so a fragment call on them after unbind throws
    // NullPointerException.
    target.refreshLayout = null;
    target.tvTip = null;
    target.scrollView = null;
    target.tvBasicWin = null;
    target.tvBasicFlat = null;
    target.tvBasicFail = null;
    target.tvAiAssistantContent = null;
    target.tvAsianWin = null;
    target.tvAsianFlat = null;
    target.tvAsianFail = null;
    target.ivRobot = null;
    target.tvAiAssistantTitle = null;
    target.tvAiAssistantLabel = null;
    target.llYpContent = null;
    target.llSameFailTitle = null;
    target.llSameFailContent = null;
    target.llOuYaTitle = null;
    target.llOuYaContent = null;
    target.llOuContent = null;
    // These four clickable views are nulled on the fragment here, but their listeners are removed
    // below through this binding's own references.
    target.tvEuropeScore = null;
    target.tvEuropeDesc = null;
    target.tvAsianScore = null;
    target.tvAsianDesc = null;
    target.tvHistoryWin = null;
    target.tvHistoryFlat = null;
    target.tvHistoryFail = null;
    target.tv20Field = null;
    target.ll20Field = null;
    target.tv3YearsHome = null;
    target.ll3YearsHome = null;
    target.tv3YearsGuest = null;
    target.ll3YearsGuest = null;
    target.tvKellyWin = null;
    target.tvKellyFlat = null;
    target.tvKellyFail = null;
    target.tvKellyDesc = null;
    target.llExpertTalk = null;
    // seekBar is cleared like the rest. unbind removes only the listeners this binding set, so any
    // other listener on it stays attached to the view.
    target.seekBar = null;
    target.ivExpertAvatar = null;
    target.ivPlay = null;
    target.tvExpertsName = null;
    target.tvExpertsDesc = null;
    target.tvExpertsListen = null;
    target.tvPlayProgressTime = null;

    // Removing each listener drops the anonymous listener's capture of target, so a click on a
    // view that outlives the binding no longer reaches the fragment.
    tvEuropeScoreView.setOnClickListener(null);
    tvEuropeScoreView = null;
    tvEuropeDescView.setOnClickListener(null);
    tvEuropeDescView = null;
    tvAsianScoreView.setOnClickListener(null);
    tvAsianScoreView = null;
    tvAsianDescView.setOnClickListener(null);
    tvAsianDescView = null;
    // The five views without fragment fields can only be reached here, through their stored
    // references.
    tvAsianDescLabelView.setOnClickListener(null);
    tvAsianDescLabelView = null;
    tvEuropeDescLabelView.setOnClickListener(null);
    tvEuropeDescLabelView = null;
    tvOuDescLabelView.setOnClickListener(null);
    tvOuDescLabelView = null;
    // After the last pair, every reference this binding held is null, and the binding cannot be
    // used again.
    tvShengLabelView.setOnClickListener(null);
    tvShengLabelView = null;
    tvShengNumView.setOnClickListener(null);
    tvShengNumView = null;
  }
}
