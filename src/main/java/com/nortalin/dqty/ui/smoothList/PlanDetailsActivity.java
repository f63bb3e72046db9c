/*
 * Shows one expert scheme: onCreate reads the scheme id and a post-purchase flag from the intent,
 * loadDetail fetches the detail on an IO thread and handles it on the main thread, and onNext
 * stores it in schemeDetail before bindScheme fills the header, match list, voice player and
 * analysis text. Schemes of type 8 or 9 outside lottery type "1" get one YP row per match; the
 * others go through bindSchemeResult, which builds match cards with play-type rows and odds grids.
 * Voice playback uses the shared AudioPlayer, whose listener bindScheme registers and onDestroy
 * removes before posting a SchemeEvent for a loaded scheme.
 */
package com.nortalin.dqty.ui.smoothList;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchOddsBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchPlayShowBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeMatchBean;
import com.nortalin.dqty.api.bean.req.scheme.ProfessSchemeDetailReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessSchemeDetailResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.widget.LeanTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanDetailsActivity extends BaseActivity {

    /**
     * 重试次数
     */
    private Integer retryCount = 0;
    /**
     * Value of the SCHEME_ID extra; the status view's retry and the timed retries reuse it.
     */
    private String schemeId;
    /**
     * From FROM_BUY_FINISH; besides choosing the report event, it makes every server error
     * retried, not only code "5993".
     */
    private boolean fromBuyFinish;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    ///////////////////////////////////////////////////////////////////////////
    // 个人方案信息
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    /**
     * 用户名
     */
    @BindView(R.id.tv_username)
    TextView tvUsername;
    /**
     * 用户当前的输赢
     */
    @BindView(R.id.tv_user_current_status)
    TextView tvUserCurrentStatus;
    /**
     * 用户的签名
     */
    @BindView(R.id.tv_user_slogan)
    TextView tvUserSlogan;
    ///////////////////////////////////////////////////////////////////////////
    // 比赛方案信息
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 比赛列表
     */
    @BindView(R.id.ll_games_new)
    LinearLayout llGamesNew;
    /**
     * Visible only for YP schemes; it holds tvRecommend.
     */
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * One view for the whole scheme: the YP loop writes it once per match, so the last match's
     * recommendation is what stays.
     */
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;


    /**
     * 结果背景
     */
    @BindView(R.id.iv_win_bg_new)
    ImageView ivWinBgNew;
    /**
     * Stamp text for non-YP schemes, written only by bindSchemeResult.
     */
    @BindView(R.id.leanTextViewStatus_new)
    TextView leanTextViewStatusNew;
    /**
     * bindSchemeResult makes this visible; the YP path never touches it.
     */
    @BindView(R.id.fl_result_back)
    FrameLayout flResultBack;


    /**
     * 推荐内容
     */
    @BindView(R.id.ll_expert_talk)
    LinearLayout llExpertTalk;
    /**
     * 专家想说的话中的头像
     */
    @BindView(R.id.iv_expert_avatar)
    ImageView ivExpertAvatar;
    /**
     * 开始播放
     */
    @BindView(R.id.ib_play)
    ImageButton ibPlay;
    /**
     * 进度
     */
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * 当前播放的时间信息
     */
    @BindView(R.id.tv_play_progress_time)
    TextView tvPlayProgressTime;
    /**
     * 想说的话中的专家的名字
     */
    @BindView(R.id.tv_experts_name)
    TextView tvExpertsName;
    /**
     * 推荐的内容
     */
    @BindView(R.id.tv_analysis_content)
    TextView tvAnalysisContent;
    /**
     * 内容背景
     */
    @BindView(R.id.cv_analysis_content_back)
    CardView cvAnalysisContentBack;
    @BindView(R.id.tv_experts_desc)
    TextView tvExpertsDesc;
    /**
     * Opens the professor's page, sharing one click listener with ivExpertAvatar.
     */
    @BindView(R.id.rl_experts)
    RelativeLayout rlExperts;
    /**
     * Passed to initStatusView together with the retry listener.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Created and registered only when the scheme has a voice URL; otherwise it stays null.
     */
    private AudioPlayer.PlayerListener playerListener;
    /**
     * Latest successful response; null until onNext, and onDestroy posts a SchemeEvent only when
     * it is set.
     */
    private ProfessSchemeDetailResp schemeDetail;

    public PlanDetailsActivity() {
        String[] weekDays = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_details);
        // Must precede loadDetail, whose callbacks write into the @BindView fields.
        ButterKnife.bind(this);

        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("方案详情");
        EventTracker.onEvent(getBaseContext(), "方案详情", "方案详情");
        // A missing extra gives null, which is sent unchanged in the request.
        schemeId = getIntent().getStringExtra("SCHEME_ID");
        fromBuyFinish = getIntent().getBooleanExtra("FROM_BUY_FINISH", false);
        loadDetail(schemeId);
        // The reported event name depends on whether the screen follows a completed purchase.
        if (fromBuyFinish){
            HuoDongHeZi.report(this,"purchase_success");
        }
        else {
            HuoDongHeZi.report(this,"schemeDetail");
        }
        // The retry path runs only after loadDetail has reset retryCount to 0, so a manual retry
        // starts a fresh count of attempts.
        initStatusView(scrollView, new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoading();
                loadDetail(schemeId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener means the shared player no longer calls back into this activity's
        // views.
        AudioPlayer.getInstance().removeListener(playerListener);
        //停止所有播放
        AudioPlayer.getInstance().reset();
        // Sent whenever a detail loaded, carrying its scheme id with success set to true.
        if (schemeDetail!=null) {
            SchemeEvent schemeEvent = new SchemeEvent();
            schemeEvent.setSchemeId(schemeDetail.getSchemeBean().getSchemeId());
            schemeEvent.setSuccess(true);
            EventBus.getDefault().post(schemeEvent);
        }
        super.onDestroy();
    }

    /**
     * Each call counts one attempt in retryCount before sending the request with the current user
     * id; the counter is set back to 0 on success and on every path that shows the retry view.
     */
    private void loadDetail(final String schemeId) {
        retryCount++;
        ProfessSchemeDetailReq req = new ProfessSchemeDetailReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setSchemeId(schemeId);
        // addSubscription ties the request to the activity; the request runs on the IO scheduler
        // and the callbacks on the main thread, where views may be changed.
        addSubscription(Api.ins().getExpertsAPI().professSchemeDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessSchemeDetailResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError se = (ServerError) e;
                            // Error code "5993", or any server error after a purchase, is retried
                            // after a delay; other server errors show retry at once.
                            if ("5993".equals(se.getErrorCode()) || fromBuyFinish) {
                                // Trace: the first call makes retryCount 1; failures at 1, 2 and 3
                                // each schedule another call, and the failure at 4 resets the
                                // count and shows retry, so at most four requests are sent.
                                if (retryCount > 3){
                                    retryCount = 0;
                                    showRetry(se);
                                }
                                else {
                                    // Waits 3 s off the main thread before calling loadDetail
                                    // again.
                                    addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(tick -> loadDetail(schemeId)));
                                }
                            } else {
                                retryCount = 0;
                                showRetry(se);
                            }
                        } else {
                            // Errors that are not ServerError are never retried automatically.
                            retryCount = 0;
                            showRetry();
                        }
                    }

                    @Override
                    public void onNext(ProfessSchemeDetailResp data) {
                        LogUtil.d("resp:" + data);
                        // Assigned before binding, so onDestroy still posts the event even if
                        // bindScheme throws.
                        schemeDetail = data;
                        showContent();
                        bindScheme(data);
                        UserManage.getInstance().refreshVipPrivilege();
                        retryCount = 0;
                    }
                }));
    }

    /**
     * Builds the non-YP view: a result stamp from the scheme's counts, then one card per match in
     * llGamesNew, each holding one row per play type with a three-column odds grid.
     * allMatchFinished comes from bindScheme and chooses between final and pending stamps.
     */
    private void bindSchemeResult(ProfessSchemeDetailResp schemeDetailResp, boolean allMatchFinished) {
        SchemeBean schemeBean = schemeDetailResp.getSchemeBean();
        ivNewMatchInfo.setVisibility(View.VISIBLE);
        flResultBack.setVisibility(View.VISIBLE);
        if (allMatchFinished) {
            // With one match, goalCount 1 shows the hit stamp and any other value the miss stamp.
            if (schemeBean.getMatchCount() == 1) {//单关

                if (schemeBean.getGoalCount() == 1) {
                    leanTextViewStatusNew.setText("命中");
                    ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_ying);
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_win_color));
                } else {
                    leanTextViewStatusNew.setText("未命中");
                    ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_shu);
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_lose_color));
                }
            } else {
                // With several matches, the text is matchCount, then 中, then goalCount, e.g. 3 and
                // 2 give "3中2"; any goal uses the win colour, zero the loss colour.
                leanTextViewStatusNew.setText(schemeBean.getMatchCount() + "中" + schemeBean.getGoalCount());
                if (schemeBean.getGoalCount() == 0) {
                    ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_shu);
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_lose_color));
                } else {
                    ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_ying);
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_win_color));
                }
            }
        } else {
            // The pending stamp looks only at the first match's time: a DateUtil.diff(now,
            // matchTime) of zero or less shows "进行中", a positive one "未开赛".
            try {
                List<MatchBean> matchBeanList = schemeBean.getMatchBeanList();
                MatchBean match = matchBeanList.get(0);
                String matchTime = match.getMatchTime();
                long diff = DateUtil.diff(DateUtil.now(), matchTime);
                if (diff <= 0) {//未结束
                    ivWinBgNew.setImageResource(R.mipmap.bg_win_no_label);
                    leanTextViewStatusNew.setText("进行中");
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivWinBgNew.setImageResource(R.mipmap.bg_seal_yp_shu);
                    leanTextViewStatusNew.setText("未开赛");
                    leanTextViewStatusNew.setTextColor(getResources().getColor(R.color.scheme_lose_color));
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        // Cleared first so a repeated bind replaces the cards instead of stacking them.
        llGamesNew.removeAllViews();

        List<MatchBean> matchBeanList = schemeBean.getMatchBeanList();
        for (final MatchBean match : matchBeanList) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_layout_recommend_team_view, null);
            JcMatchDetailViewHolder jcViewHolder = new JcMatchDetailViewHolder(itemView, this);
            // Without a full score the title is "home  VS  guest"; with one, "(half)full" is
            // placed in red between the team names.
            if (TextUtils.isEmpty(match.getMatchScore())) {
                jcViewHolder.ivTeamTitle.setText(match.getHomeName() + "  VS  " + match.getGuestName());
            } else {
                jcViewHolder.ivTeamTitle.setText(
                        Html.fromHtml(
                                match.getHomeName() + "  <font color='#E6132E'>(" + match.getHalfScore() + ")" + match.getMatchScore() + "</font>  " + match.getGuestName()
                        )
                );
            }
            // League line is the weekday name from getWeek() followed by the session string.
            jcViewHolder.ivTeamLeague.setText(StringUtil.getWeekName(match.getWeek()) + match.getSession());
            // 专家推荐的详情，判断胜平负和推荐项
            List<MatchPlayShowBean> playShowList = match.getPlayShowBean();
            for (MatchPlayShowBean showBean : playShowList) {
                View playTypeViewItem = LayoutInflater.from(this).inflate(R.layout.item_layout_recommend_detail_play, null);
                JsPlayTypeViewHolder playTypeViewHolder = new JsPlayTypeViewHolder(playTypeViewItem, this, match);
                playTypeViewHolder.ivPlayTypeView.setText(
                        showBean.getPlayTypeName()
                );
                // Play type 2 replaces the plain name set above with the name plus getRangqiu() in
                // red.
                if (showBean.getPlayType() == 2) {
                    playTypeViewHolder.ivPlayTypeView.setText(
                            Html.fromHtml(showBean.getPlayTypeName() + "<font color='#E6132E'>" + showBean.getRangqiu() + "</font>")
                    );
                }
                playTypeViewHolder.setOdds(showBean.getOddsBeanList());
                ViewGroup.LayoutParams lp = playTypeViewHolder.oddsRecyclerView.getLayoutParams();
                // The grid has three columns, so rows = ceil(count / 3) and height = rows × 35 dp
                // plus 5 dp per gap; e.g. 4 odds give 2 rows and 2 × 35 + 5 = 75 dp.
                float line = (float) Math.ceil(showBean.getOddsBeanList().size() / 3.0);
                lp.height = DimensionUtil.DensityUtil.dp2px(this, line * 35 + ((line - 1) * 5));
                playTypeViewHolder.oddsRecyclerView.setLayoutParams(lp);
                jcViewHolder.llPlayBackView.addView(playTypeViewItem);
            }
            llGamesNew.addView(itemView);
            // Tapping a card opens MatchDetailActivity for that card's match.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchDetailActivity.launch(getBaseContext(), match.getMatchId());
                }
            });
        }
    }

    /**
     * Fills the whole screen from one response: header, YP or standard match list, voice player,
     * analysis text and professor links. The YP decision and allMatchFinished are worked out once
     * and control both the list style and whether result badges appear.
     */
    private void bindScheme(final ProfessSchemeDetailResp schemeDetailResp) {

        final SchemeBean scheme = schemeDetailResp.getSchemeBean();
        boolean ypScheme = false;
        // A null type counts as not YP.
        if (scheme.getType() != null) {
            ypScheme = (scheme.getType() == 8 || scheme.getType() == 9);
        }
        // Lottery type "1" never uses the YP layout, even with type 8 or 9.
        if ("1".equals(scheme.getLotteryType())) {//竞彩篮球
            ypScheme = false;
        }

        tvUsername.setText(scheme.getProfessorName());
        // YP schemes show the scheme name under the username; others show the professor's
        // signature.
        tvUserSlogan.setText(ypScheme ? scheme.getName() : scheme.getSignature());
        tvUserCurrentStatus.setText(scheme.getRecentlyResult());
        ImageLoad.loadUserAvatar(ivUserAvatar.getContext(), scheme.getProfessorHeadPicUrl(), ivUserAvatar, true);
        // 定义基本类型
        String buyTypeStr = "竞";
        if ("0".equals(scheme.getLotteryType())) {
            buyTypeStr += "足";
        } else if ("1".equals(scheme.getLotteryType())) {
            buyTypeStr += "篮";
        }
        // 定义其他变化的字符串
        String totalMultiple = scheme.getMatchCount() + "场/";
        String buyPlayType = scheme.getPlayType().replaceAll("-", "串");
        String schemeSp = scheme.getTotalOdds();
        if (schemeSp != null && schemeSp.contains(",")) {
            schemeSp = schemeSp.replaceAll(",", "~");
        }
        String desc = buyTypeStr + totalMultiple + buyPlayType;

        if (ypScheme) {
            llRecommend.setVisibility(View.VISIBLE);
        } else {
            llRecommend.setVisibility(View.GONE);
        }

        Integer finishMatchCount = scheme.getFinishCount();
        Integer totalMathCount = scheme.getMatchCount();
        // True only when both counts are present, equal and positive: 3 of 3 finished is true,
        // while 0 of 0 or 2 of 3 is false.
        boolean allMatchFinished = (finishMatchCount != null &&
                totalMathCount != null &&
                finishMatchCount.intValue() == totalMathCount.intValue() &&
                finishMatchCount > 0 //至少有一场比赛
        );
        List<MatchBean> matchBeanList = scheme.getMatchBeanList();
        if (!ypScheme) {
            bindSchemeResult(schemeDetailResp, allMatchFinished);
        } else {
            // Cleared before the YP rows are added so a rebind replaces them.
            llGamesNew.removeAllViews();
            for (final MatchBean match : matchBeanList) {

                View itemView = LayoutInflater.from(this).inflate(R.layout.item_layout_plan_details_yp, null);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchDetailActivity.launch(PlanDetailsActivity.this, match.getMatchId());
                    }
                });
                YPItemViewHolder itemViewHolder = new YPItemViewHolder(itemView);
                itemViewHolder.tvGroup1Home.setText(match.getHomeName());
                itemViewHolder.tvGroup1Guest.setText(match.getGuestName());
                ImageLoad.loadGameAvatar(this, match.getHomePicUrl(), itemViewHolder.ivGroup1Home );
                ImageLoad.loadGameAvatar(this, match.getGuestPicUrl(), itemViewHolder.ivGroup1Guest );

                // Badges depend on every match in the scheme being finished, not on this match
                // alone.
                if (allMatchFinished) {
                    int color = getResources().getColor(R.color.scheme_win_color);
                    int ivResult = 0;
                    String resultText = null;
                    try {
                        // 专家推荐的详情，判断胜平负和推荐项
                        SchemeMatchBean schemeMatchBean = match.getSchemeMatchBeanList().get(0);
                        // The score is the second comma-separated field of calculateResult, split
                        // on '-': e.g. "x,1-1" has equal parts and gives "走", while "x,2-1" leaves
                        // getIsGoal() to pick "赢" (1) or "输".
                        String compute = schemeMatchBean.getCalculateResult().split(",")[1];

                        String[] scores = compute.split("-");
                        String score1 = scores[0];
                        String score2 = scores[1];
                        if (score1.equals(score2)) {
                            resultText = "走";
                            color = getResources().getColor(R.color.scheme_equal_color);
                            ivResult = R.mipmap.bg_seal_yp_zou;
                        } else if (schemeMatchBean.getIsGoal() == 1) {
                            resultText = "赢";
                            color = getResources().getColor(R.color.scheme_win_color);
                            ivResult = R.mipmap.bg_seal_yp_ying;
                        } else {
                            resultText = "输";
                            color = getResources().getColor(R.color.scheme_lose_color);
                            ivResult = R.mipmap.bg_seal_yp_shu;
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                    if (TextUtils.isEmpty(resultText)) {
                        itemViewHolder.ivWinBg.setVisibility(View.GONE);
                        itemViewHolder.leanTextViewStatus.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.ivWinBg.setVisibility(View.VISIBLE);
                        itemViewHolder.leanTextViewStatus.setVisibility(View.VISIBLE);
                        itemViewHolder.leanTextViewStatus.setText(resultText);
                        itemViewHolder.leanTextViewStatus.setTextColor(color);
                        itemViewHolder.ivWinBg.setImageResource(ivResult);
                    }
                } else {
                    itemViewHolder.ivWinBg.setVisibility(View.GONE);
                    itemViewHolder.leanTextViewStatus.setVisibility(View.GONE);
                }
                // Recommendation and score text are filled for every YP row whether or not the
                // matches are finished.
                try {
                    // 专家推荐的详情，判断胜平负和推荐项
                    SchemeMatchBean schemeMatchBean = match.getSchemeMatchBeanList().get(0);
                    boolean leftWin = schemeMatchBean.getPredictHomeWin();
                    String recommend = null;
                    // Play type 6 names no team; other types name home or guest according to
                    // getPredictHomeWin().
                    if (schemeMatchBean.getPlayType() == 6) {
                        recommend = "推荐" + schemeMatchBean.getSuggest()
                                + ": （水位：" +
                                schemeMatchBean.getOdds() + ")";
                    } else {
                        recommend = "推荐" + schemeMatchBean.getSuggest() + ": "
                                + (leftWin ? match.getHomeName() : match.getGuestName())
                                + " （水位：" +
                                schemeMatchBean.getOdds() + ")";
                    }
                    tvRecommend.setText(recommend);
                    String score = "VS";
                    // Shows "(half)full" once a full score exists, otherwise "VS".
                    if (!TextUtils.isEmpty(match.getMatchScore())) {
                        score = "(" + match.getHalfScore() + ")" + match.getMatchScore();
                    }
                    String realResult = schemeMatchBean.getPkDesc();
                    LogUtil.d("schemeResult:" + realResult);
                    itemViewHolder.tvVs.setText(score);
                    itemViewHolder.tvStatus.setText(realResult);
                } catch (Exception e) {
                    LogUtil.e(e);
                    itemViewHolder.tvVs.setText("VS");
                    itemViewHolder.tvStatus.setText("");
                }

                llGamesNew.addView(itemView);
            }
        }
        // The voice block is shown only with a voice URL, and all player wiring below runs only
        // then.
        boolean hasVoice = !TextUtils.isEmpty(scheme.getVoiceUrl());
        llExpertTalk.setVisibility(hasVoice ? View.VISIBLE : View.GONE);

        if (hasVoice) {
            ImageLoad.loadUserAvatar(ivExpertAvatar.getContext(), scheme.getProfessorHeadPicUrl(), ivExpertAvatar, true);
            ibPlay.setImageResource(R.mipmap.icon_play);
            // Starts in the stopped state; the listener updates icon, bar and time once playback
            // begins.
            seekBar.setProgress(0);
            tvPlayProgressTime.setText("00:00");
            tvExpertsName.setText(scheme.getProfessorName());

            ibPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same togglePlay call both starts and pauses; the icon follows
                    // onStateChanged, not this click.
                    AudioPlayer.getInstance().togglePlay(scheme.getVoiceUrl());
                }
            });
            playerListener = new AudioPlayer.PlayerListener() {
                @Override
                public void onStateChanged(String url, boolean isPlaying, boolean isLoading) {
                    if (ibPlay != null) {
                        if (isPlaying) {
                            ibPlay.setImageResource(R.mipmap.icon_pause);
                        } else {
                            ibPlay.setImageResource(R.mipmap.icon_play);
                        }
                    }
                }

                @Override
                public void onProgress(String url, long position, double bufferPer, double duration) {
                    // Max and progress use the player's raw units, so a drag hands a value in
                    // those same units to seekOrPlay.
                    seekBar.setMax((int) duration);
                    seekBar.setProgress((int) position);

                    // Both values are divided by 1000 before formatting, e.g. position 65000 and
                    // duration 180000 give 65 and 180 seconds.
                    position = position / 1000;
                    tvPlayProgressTime.setText(DateUtil.formatSeconds((int) position) + "/" + DateUtil.formatSeconds((int) duration / 1000));
                }
            };
            AudioPlayer.getInstance().addListener(playerListener);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    LogUtil.d("progress:" + progress);
                    // Only user drags seek; setProgress calls from onProgress arrive with fromUser
                    // false and would otherwise feed back into the player.
                    if (fromUser) {
                        AudioPlayer.getInstance().seekOrPlay(scheme.getVoiceUrl(), progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        // Null or empty content becomes an empty string; the card is shown only when content
        // exists and is never hidden here.
        tvAnalysisContent.setText(Html.fromHtml(StringUtil.isEmpty(scheme.getContent()) ? "" : scheme.getContent()));
        if (!StringUtil.isEmpty(scheme.getContent())) {
            cvAnalysisContentBack.setVisibility(View.VISIBLE);
        }
        // One listener serves both the professor row and the voice avatar.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfessorDetailActivity.launch(PlanDetailsActivity.this,
                        scheme.getProfessorId(),
                        scheme.getProfessorName()
                );
            }
        };
        rlExperts.setOnClickListener(onClick);
        ivExpertAvatar.setOnClickListener(onClick);
    }


    /**
     * Holds the seven views that its ViewBinding class fills: time, two team images and names,
     * score and description.
     */
    static class ItemViewHolder {
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.iv_group11_image)
        ImageView ivGroup11Image;
        @BindView(R.id.iv_group12_image)
        ImageView ivGroup12Image;
        @BindView(R.id.tv_group11_name)
        TextView tvGroup11Name;
        @BindView(R.id.tv_group12_name)
        TextView tvGroup12Name;
        @BindView(R.id.tv_group1_score)
        TextView tvGroup1Score;
        @BindView(R.id.tv_group1_desc)
        TextView tvGroup1Desc;


    }


    /**
     * Card for one match in the standard list: title, league line and a container that receives
     * one play-type row per MatchPlayShowBean.
     */
    static class JcMatchDetailViewHolder {
        @BindView(R.id.iv_team_title)
        TextView ivTeamTitle;
        @BindView(R.id.iv_team_league)
        TextView ivTeamLeague;
        @BindView(R.id.ll_play_back_view)
        LinearLayout llPlayBackView;

        /**
         * Binds the three views from the inflated card; this must happen before any field is read.
         */
        JcMatchDetailViewHolder(View view, PlanDetailsActivity matchInformationActivity) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One play-type row: a name label above a three-column grid of odds chips.
     */
    static class JsPlayTypeViewHolder {

        @BindView(R.id.iv_play_type_view)
        TextView ivPlayTypeView;
        @BindView(R.id.odds_recycler_view)
        RecyclerView oddsRecyclerView;
        BaseQuickAdapter<MatchOddsBean, BaseViewHolder> oddsAdapter;

        JsPlayTypeViewHolder(View view, final PlanDetailsActivity activity, final MatchBean match) {
            ButterKnife.bind(this, view);
            // Chip colours come from getIsGoal(): -1 gives a light background with dark text, 0
            // the accent, 1 sheng and 2 color_back_bb; other values keep the light background with
            // white text.
            oddsAdapter = new BaseQuickAdapter<MatchOddsBean, BaseViewHolder>(R.layout.item_layout_recomend_odds_view) {
                @Override
                protected void convert(BaseViewHolder helper, MatchOddsBean item) {
                    int bgColor = activity.getResources().getColor(R.color.color_back_f4);
                    int textColor = activity.getResources().getColor(R.color.white);
                    switch (item.getIsGoal()) {
                        case -1:
                            bgColor = activity.getResources().getColor(R.color.color_back_f4);
                            textColor = activity.getResources().getColor(R.color.text_black_3d);
                            break;
                        case 0:
                            bgColor = activity.getResources().getColor(R.color.colorAccent);
                            break;
                        case 1:
                            bgColor = activity.getResources().getColor(R.color.sheng);
                            break;
                        case 2:
                            bgColor = activity.getResources().getColor(R.color.color_back_bb);
                            break;
                    }
                    helper.setText(R.id.odds_text, item.getForecastStr())
                            .setTextColor(R.id.odds_text, textColor)
                            .setBackgroundColor(R.id.odds_text, bgColor);
                }
            };
            // Tapping any chip opens the match instead of selecting the chip.
            oddsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MatchDetailActivity.launch(activity, match.getMatchId());
                }
            });
            //设置管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            //设置适配器
            oddsRecyclerView.setLayoutManager(gridLayoutManager);
            oddsRecyclerView.setAdapter(oddsAdapter);
        }

        /**
         * Replaces the grid data; the caller then sizes the RecyclerView to the number of rows.
         */
        public void setOdds(List<MatchOddsBean> oddsBeanList) {
            oddsAdapter.setNewData(oddsBeanList);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
// 胜平负推荐
///////////////////////////////////////////////////////////////////////////
    /**
     * 比分列表box
     */
    @BindView(R.id.iv_new_match_info)
    FrameLayout ivNewMatchInfo;


    /**
     * Row for one YP match: team logos and names, score, status text, and a result badge that
     * bindScheme hides until every match is finished.
     */
    static class YPItemViewHolder {
        @BindView(R.id.iv_group1_home)
        ImageView ivGroup1Home;
        @BindView(R.id.tv_group1_home)
        TextView tvGroup1Home;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_group1_guest)
        ImageView ivGroup1Guest;
        @BindView(R.id.tv_group1_guest)
        TextView tvGroup1Guest;
        @BindView(R.id.iv_win_bg)
        ImageView ivWinBg;
        @BindView(R.id.leanTextViewStatus)
        LeanTextView leanTextViewStatus;

        /**
         * Must run before the fields are used; bindScheme calls it right after inflating
         * item_layout_plan_details_yp.
         */
        YPItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
