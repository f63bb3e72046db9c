/*
 * Binds PlanDetailsActivity's 23 annotated view fields. The constructor looks each id up in the
 * source view, checks the view against the field's declared type and assigns it to the activity.
 * unbind clears the same 23 fields and releases the activity. No click listeners are attached, so
 * unbind has nothing to detach, and the binding is single-use because a second unbind throws.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class PlanDetailsActivity_ViewBinding implements Unbinder {
  private PlanDetailsActivity target;

  @UiThread
  public PlanDetailsActivity_ViewBinding(PlanDetailsActivity target, View source) {
    // The target is held until unbind. Every lookup below throws if its id is missing from the
    // layout or its view has a different type, so the layout must provide all 23 views.
    this.target = target;

    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserSlogan = Utils.findRequiredViewAsType(source, R.id.tv_user_slogan, "field 'tvUserSlogan'", TextView.class);
    target.tvUserCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_current_status, "field 'tvUserCurrentStatus'", TextView.class);
    target.ivExpertAvatar = Utils.findRequiredViewAsType(source, R.id.iv_expert_avatar, "field 'ivExpertAvatar'", ImageView.class);
    target.tvExpertsName = Utils.findRequiredViewAsType(source, R.id.tv_experts_name, "field 'tvExpertsName'", TextView.class);
    target.tvExpertsDesc = Utils.findRequiredViewAsType(source, R.id.tv_experts_desc, "field 'tvExpertsDesc'", TextView.class);
    // The play button and seek bar must be an ImageButton and a SeekBar in the layout for these
    // lookups to pass.
    target.ibPlay = Utils.findRequiredViewAsType(source, R.id.ib_play, "field 'ibPlay'", ImageButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvPlayProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_play_progress_time, "field 'tvPlayProgressTime'", TextView.class);
    target.llExpertTalk = Utils.findRequiredViewAsType(source, R.id.ll_expert_talk, "field 'llExpertTalk'", LinearLayout.class);
    target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", TextView.class);
    target.rlExperts = Utils.findRequiredViewAsType(source, R.id.rl_experts, "field 'rlExperts'", RelativeLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivWinBgNew = Utils.findRequiredViewAsType(source, R.id.iv_win_bg_new, "field 'ivWinBgNew'", ImageView.class);
    // leanTextViewStatusNew is bound as a TextView here, so the view with this id only has to be a
    // TextView or a subclass of it.
    target.leanTextViewStatusNew = Utils.findRequiredViewAsType(source, R.id.leanTextViewStatus_new, "field 'leanTextViewStatusNew'", TextView.class);
    // ivNewMatchInfo must be a FrameLayout in the layout for this lookup to pass.
    target.ivNewMatchInfo = Utils.findRequiredViewAsType(source, R.id.iv_new_match_info, "field 'ivNewMatchInfo'", FrameLayout.class);
    target.llGamesNew = Utils.findRequiredViewAsType(source, R.id.ll_games_new, "field 'llGamesNew'", LinearLayout.class);
    target.flResultBack = Utils.findRequiredViewAsType(source, R.id.fl_result_back, "field 'flResultBack'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // If any earlier lookup throws, the constructor stops there and the fields after it stay
    // unset.
    target.cvAnalysisContentBack = Utils.findRequiredViewAsType(source, R.id.cv_analysis_content_back, "field 'cvAnalysisContentBack'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the target first makes a repeat call fail with IllegalStateException
    // before any field is touched.
    PlanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here are the same 23 the constructor assigned, so the activity holds no
    // bound view after unbind.
    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvUserSlogan = null;
    target.tvUserCurrentStatus = null;
    target.ivExpertAvatar = null;
    target.tvExpertsName = null;
    target.tvExpertsDesc = null;
    target.ibPlay = null;
    target.seekBar = null;
    target.tvPlayProgressTime = null;
    target.llExpertTalk = null;
    target.tvAnalysisContent = null;
    target.rlExperts = null;
    target.tvRecommend = null;
    target.llRecommend = null;
    target.tvToolbarTitle = null;
    target.ivWinBgNew = null;
    target.leanTextViewStatusNew = null;
    target.ivNewMatchInfo = null;
    target.llGamesNew = null;
    target.flResultBack = null;
    target.scrollView = null;
    target.cvAnalysisContentBack = null;
  }
}
