/*
 * Shows the prediction details for one match, whose id newInstance stores in the arguments.
 * onCreateView binds the views, sets up pull-to-refresh and starts a refresh. The refresh delegate
 * resets the shared audio player and requests the data on an IO thread; the response arrives on
 * the main thread in showPredictionData, which fills each section and then the expert voice panel.
 * The fragment also registers with EventBus and polls until GameDetailsActivity's app bar exists,
 * then adds a listener that moves the voice panel as the header collapses; onDestroyView cancels
 * the polling, removes that listener and unbinds the views. The last response is kept in preDatas,
 * so the privilege event handlers can update its "big_data_report" entry and onViewClicked can
 * choose, per button, between opening a detail screen and showing a consume or upgrade dialog.
 */
package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchTeamTipBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchVoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.UserMatchVoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.UserModelBean;
import com.nortalin.dqty.api.bean.req.predictor.PreCommonDataReq;
import com.nortalin.dqty.api.bean.resp.predictor.PreDatasNewResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.JoinPrivilegeEvent;
import com.nortalin.dqty.eventbus.PrivilegeUpdateEvent;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.AudioPlayer.PlayerListener;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.TalkPlayPageItemBaseFragment;
import com.nortalin.dqty.ui.common.PrivilageDialogView;
import com.nortalin.dqty.ui.home.experts.UserVoiceListActivity;
import com.nortalin.dqty.ui.homefunc.AllForecastActivity;
import com.nortalin.dqty.ui.homefunc.ColdAnalysisActivity;
import com.nortalin.dqty.ui.homefunc.EventReportActivity;
import com.nortalin.dqty.ui.homefunc.OddsChangedActivity;
import com.nortalin.dqty.ui.homefunc.TodayMatchListActivity;
import com.nortalin.dqty.ui.topic.RoundAngleImageView;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.MathUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GamePredictionNewFragment extends TalkPlayPageItemBaseFragment {

    @BindView(R.id.iv_play)
    ImageButton ivPlay;
    @BindView(R.id.iv_expert_avatar)
    ImageView ivExpertAvatar;
    @BindView(R.id.experts_user_head_img_01)
    RoundAngleImageView expertsUserHeadImg01;
    @BindView(R.id.experts_user_head_img_02)
    RoundAngleImageView expertsUserHeadImg02;
    @BindView(R.id.experts_user_head_img_03)
    RoundAngleImageView expertsUserHeadImg03;
    @BindView(R.id.experts_imags_rl)
    LinearLayout expertsImagsRl;
    @BindView(R.id.experts_others_num)
    TextView expertsOthersNum;
    @BindView(R.id.experts_others_rl)
    RelativeLayout expertsOthersRl;
    @BindView(R.id.ll_expert_talk)
    LinearLayout llExpertTalk;
    @BindView(R.id.tv_play_progress_time)
    TextView tvPlayProgressTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_experts_desc)
    TextView tvExpertsDesc;
    @BindView(R.id.tv_experts_listen)
    TextView tvExpertsListen;
    @BindView(R.id.tv_experts_name)
    TextView tvExpertsName;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Read from the "MATCH_ID" argument. It is sent in the data request, passed to every detail
     * screen, and used as the voice id when the voice is not a user voice.
     */
    private String matchId;
    @BindView(R.id.prediction_ai_content)
    TextView predictionAiContent;
    @BindView(R.id.prediction_ai_big_data)
    FrameLayout predictionAiBigData;
    @BindView(R.id.item_prediction_history_back)
    View itemPredictionHistoryBack;
    @BindView(R.id.prediction_history_start_count)
    TextView predictionHistoryStartCount;
    @BindView(R.id.prediction_history_start_win_percent)
    TextView predictionHistoryStartWinPercent;
    @BindView(R.id.prediction_history_start_win)
    WJTextView predictionHistoryStartWin;
    @BindView(R.id.prediction_history_start_equal_percent)
    TextView predictionHistoryStartEqualPercent;
    @BindView(R.id.prediction_history_start_equal)
    WJTextView predictionHistoryStartEqual;
    @BindView(R.id.prediction_history_start_lose_percent)
    TextView predictionHistoryStartLosePercent;
    @BindView(R.id.prediction_history_start_lose)
    WJTextView predictionHistoryStartLose;
    @BindView(R.id.prediction_history_end_count)
    TextView predictionHistoryEndCount;
    @BindView(R.id.prediction_history_end_win_percent)
    TextView predictionHistoryEndWinPercent;
    @BindView(R.id.prediction_history_end_win)
    WJTextView predictionHistoryEndWin;
    @BindView(R.id.prediction_history_end_equal_percent)
    TextView predictionHistoryEndEqualPercent;
    @BindView(R.id.prediction_history_end_equal)
    WJTextView predictionHistoryEndEqual;
    @BindView(R.id.prediction_history_end_lose_percent)
    TextView predictionHistoryEndLosePercent;
    @BindView(R.id.prediction_history_end_lose)
    WJTextView predictionHistoryEndLose;
    @BindView(R.id.prediction_history_op_start)
    TextView predictionHistoryOpStart;
    @BindView(R.id.prediction_history_op_end)
    TextView predictionHistoryOpEnd;
    @BindView(R.id.prediction_history_yp_start)
    TextView predictionHistoryYpStart;
    @BindView(R.id.prediction_history_yp_end)
    TextView predictionHistoryYpEnd;
    @BindView(R.id.prediction_data_content_back)
    LinearLayout predictionDataContentBack;
    @BindView(R.id.prediction_ferture_data_view)
    LinearLayout predictionFertureDataView;
    @BindView(R.id.prediction_news_home_team)
    TextView predictionNewsHomeTeam;
    @BindView(R.id.prediction_news_home)
    TextView predictionNewsHome;
    @BindView(R.id.prediction_news_guest_team)
    TextView predictionNewsGuestTeam;
    @BindView(R.id.prediction_news_guest)
    TextView predictionNewsGuest;
    @BindView(R.id.prediction_news_content_back)
    LinearLayout predictionNewsContentBack;
    @BindView(R.id.prediction_news_view)
    LinearLayout predictionNewsView;
    @BindView(R.id.tv_compre_win_text)
    TextView tvCompreWinText;
    @BindView(R.id.tv_compre_flat_text)
    TextView tvCompreFlatText;
    @BindView(R.id.tv_compre_fail_text)
    TextView tvCompreFailText;
    @BindView(R.id.tv_compre_win_possible)
    TextView tvCompreWinPossible;
    @BindView(R.id.tv_compre_flat_possible)
    TextView tvCompreFlatPossible;
    @BindView(R.id.tv_compre_fail_possible)
    TextView tvCompreFailPossible;
    @BindView(R.id.bar_compre_win_possible)
    View barCompreWinPossible;
    @BindView(R.id.bar_compre_flat_possible)
    View barCompreFlatPossible;
    @BindView(R.id.bar_compre_fail_possible)
    View barCompreFailPossible;
    @BindView(R.id.tv_compre_first_choose)
    TextView tvCompreFirstChoose;
    @BindView(R.id.tv_compre_second_choose)
    TextView tvCompreSecondChoose;
    @BindView(R.id.tv_compre_spf_back)
    LinearLayout tvCompreSpfBack;
    @BindView(R.id.prediction_all)
    WJTextView predictionAll;
    @BindView(R.id.prediction_cathectic)
    WJTextView predictionCathectic;
    @BindView(R.id.prediction_cold)
    WJTextView predictionCold;
    @BindView(R.id.prediction_model)
    WJTextView predictionModel;

    /**
     * Holds the last successful response and stays null until the first one arrives. The event
     * handlers and onViewClicked return early while it is null.
     */
    private PreDatasNewResp preDatas;

    /**
     * Holds the last bottom margin applied to llExpertTalk, so layout params are only reset when
     * the value changes. Because it starts at 0, a first computed margin of 0 is not applied.
     */
    private int lastScrollMargin;
    /**
     * Posts the one-second retries of listenAppBarOffset. removeCallbacksAndMessages(null) in
     * onDestroyView drops any retry still pending.
     */
    private final Handler appBarHandler = new Handler();
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Keeps the exact AppBarLayout the listener was added to, so onDestroyView removes it from
     * that instance even if GameDetailsActivity.instance has changed since.
     */
    private AppBarLayout listenedAppBar;
    /**
     * Created on the first getPlayerListener call and returned on every later call, so the player
     * always gets the same instance.
     */
    private PlayerListener playListener;
    public MatchListBean matchBean;

    /**
     * The callbacks update ivPlay, seekBar and tvPlayProgressTime, so they can only run while the
     * views are bound.
     */
    @Override
    public PlayerListener getPlayerListener() {
        if (playListener != null) {
            return playListener;
        }
        playListener = new PlayerListener() {

            @Override
            public void onStateChanged(String voiceUrl, boolean isPlaying, boolean isCompletion) {
                if (isPlaying) {
                    ivPlay.setImageResource(R.mipmap.icon_pause);
                } else {
                    ivPlay.setImageResource(R.mipmap.icon_play);
                }
            }

            @Override
            public void onProgress(String voiceUrl, long progress, double percent, double duration) {
                // The seek bar's range is the track duration, so progress and max share one unit.
                // The divisions by 1000 below show that unit is milliseconds. For example,
                // progress 65000 with duration 180000 gives formatSeconds(65) + "/" +
                // formatSeconds(180).
                seekBar.setMax((int) duration);
                seekBar.setProgress((int) progress);
                tvPlayProgressTime.setText(DateUtil.formatSeconds((int) (progress / 1000)) + "/" + DateUtil.formatSeconds((int) duration / 1000));
            }
        };
        return playListener;
    }

    /**
     * The id goes into the arguments Bundle rather than a field, because a recreated fragment gets
     * its arguments back. onCreateView reads it under the same "MATCH_ID" key.
     */
    public static GamePredictionNewFragment newInstance(String id) {
        GamePredictionNewFragment fragment = new GamePredictionNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_new_prediction, container, false);
        // Binding must happen before initRefresh and listenAppBarOffset, which both use bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is expected to be non-null, which holds when the fragment is created
        // through newInstance.
        matchId = getArguments().getString("MATCH_ID");
        initRefresh();
        // Starting the refresh calls the delegate set in initRefresh, which performs the first
        // data load. No separate initial request exists.
        refreshLayout.beginRefreshing();
        // Needed for the two @Subscribe handlers below, which are delivered on the main thread.
        EventBus.getDefault().register(this);
        listenAppBarOffset();
        return view;
    }

    private void initRefresh() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // 初始化播放器
                AudioPlayer.getInstance().reset();
                requestPredictionData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // No load-more is done here. Only pull-down refresh fetches data.
                return false;
            }
        });
    }

    /**
     * Sends the user id and the match id. The call runs on Schedulers.io() and is observed on the
     * main thread, so onNext and onError may touch views.
     */
    private void requestPredictionData() {
        PreCommonDataReq req = new PreCommonDataReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setMatchId(matchId);
        addSubscription(Api.ins().getPredictorAPI().preDatasNew(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PreDatasNewResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only a ServerError shows a toast, using its message. Any other error is
                        // only logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // The spinner is ended on failure as well, so the layout does not stay
                        // stuck in the refreshing state.
                        refreshLayout.endRefreshing();
                    }

                    @Override
                    public void onNext(PreDatasNewResp preDatasResp) {
                        LogUtil.d("preDatasResp:" + preDatasResp);
                        // The refresh ends before drawing, so an exception while drawing would not
                        // leave the spinner running.
                        refreshLayout.endRefreshing();
                        showPredictionData(preDatasResp);
                    }
                }));
    }

    private void listenAppBarOffset() {
        // This retries once a second until GameDetailsActivity.instance and its appBar both exist.
        // The listener is added once, on the first attempt that finds them. appBarHandler uses the
        // looper of the thread that created the fragment, so retries run on that thread.
        if (GameDetailsActivity.instance == null || GameDetailsActivity.instance.appBar == null) {
            // appBar 尚未就绪时，1 秒后重试
            appBarHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listenAppBarOffset();
                }
            }, 1000);
            return;
        }
        // The header height is read once, when the listener is built, and is then fixed for that
        // listener's lifetime.
        final int headerHeight = GameDetailsActivity.getHeaderHeight();
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Views are bound by ButterKnife and set to null by unbind() in onDestroyView, where
                // this listener is also removed from the app bar. The scrollView check also covers
                // llExpertTalk, since both are bound and unbound together.
                if (refreshLayout != null && scrollView != null) {
                    // AppBarLayout reports 0 when fully expanded and negative values while
                    // collapsing. Pull-down refresh therefore works only when the header is fully
                    // open, so the two gestures do not compete.
                    refreshLayout.setPullDownRefreshEnable(verticalOffset >= 0);
                }
                if (scrollView != null) {
                    // The cast requires llExpertTalk's parent in the layout to be a FrameLayout.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llExpertTalk.getLayoutParams();
                    // The bottom margin follows the visible header height minus 22dp. For example,
                    // with headerHeight 600, verticalOffset -200 and 22dp being 66px at density 3,
                    // the margin is 600 - 200 - 66 = 334px. As the bar collapses, the margin
                    // shrinks.
                    int offset = headerHeight + verticalOffset - DensityUtil.dp2px(getContext(), 22);
                    // Skips setLayoutParams when the margin is unchanged, which avoids a relayout
                    // on every offset callback.
                    if (lastScrollMargin != offset) {
                        lp.setMargins(0, 0, 0, offset);
                        llExpertTalk.setLayoutParams(lp);
                        lastScrollMargin = offset;
                    }
                }
            }

        };
        listenedAppBar = GameDetailsActivity.instance.appBar;
        listenedAppBar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending retries first keeps a queued listenAppBarOffset from attaching a
        // listener after the views are gone.
        appBarHandler.removeCallbacksAndMessages(null);
        if (listenedAppBar != null) {
            listenedAppBar.removeOnOffsetChangedListener(offsetListener);
            listenedAppBar = null;
        }
        // Unbinding comes last, after the listener that reads bound views has been detached.
        unbinder.unbind();
    }

    /**
     * 绘制数据
     */
    private void showPredictionData(PreDatasNewResp predictionData) {
        // Stored before any drawing, so the click and event handlers see this response even if a
        // later section fails to draw.
        preDatas = predictionData;
        /*比赛基本面**/
        if (!StringUtil.isEmpty(predictionData.getMatchFundamentalsBean().getFundamentals())) {
            predictionAiContent.setText(predictionData.getMatchFundamentalsBean().getFundamentals());
        } else {
            predictionAiContent.setText("暂无基本面描述");
        }
        predictionAiBigData.setVisibility(predictionData.isHasReport() ? View.VISIBLE : View.GONE);//是否有大数据报告按钮显示

        /*同赔历史**/
        if (!StringUtil.isEmpty(predictionData.getStartOddsOp())) {
            //同赔历史
            itemPredictionHistoryBack.setVisibility(View.VISIBLE);
            /**百分比**/
            //初赔
            if (predictionData.getStartNumArray() != null && predictionData.getStartNumArray().size() == 3) {
                // The array must hold exactly three counts in the order win, draw, loss. With any
                // other size, the count label and bars keep their previous values.
                int win = predictionData.getStartNumArray().get(0);
                int equal = predictionData.getStartNumArray().get(1);
                int lose = predictionData.getStartNumArray().get(2);
                int all = win + equal + lose;
                predictionHistoryStartCount.setText("同初赔赛事" + "共" + all + "场");
                // When all three counts are 0, only the count label changes, which avoids a
                // division by zero.
                if (all > 0) {
                    float widthWin = MathUtil.round(100f * ((float) win / all), 0);
                    predictionHistoryStartWinPercent.setText(String.format("%.0f%%", widthWin));
                    setBarHeight(widthWin, predictionHistoryStartWin);//设置条形高度

                    float widthEqual = MathUtil.round(100f * ((float) equal / all), 0);
                    predictionHistoryStartEqualPercent.setText(String.format("%.0f%%", widthEqual));
                    setBarHeight(widthEqual, predictionHistoryStartEqual);

                    // The loss share is the remainder, not its own rounding, so the three labels
                    // always add to 100. For example, counts 5, 3 and 2 give 50, 30 and 20.
                    float widthLose = 100f - widthWin - widthEqual;
                    predictionHistoryStartLosePercent.setText(String.format("%.0f%%", widthLose));
                    setBarHeight(widthLose, predictionHistoryStartLose);
                }
            }
            //终赔
            if (predictionData.getEndNumArray() != null && predictionData.getEndNumArray().size() == 3) {
                // Same calculation as the starting-odds block above, applied to the final-odds
                // counts and their own views.
                int win = predictionData.getEndNumArray().get(0);
                int equal = predictionData.getEndNumArray().get(1);
                int lose = predictionData.getEndNumArray().get(2);
                int all = win + equal + lose;
                predictionHistoryEndCount.setText("同终赔赛事" + "共" + all + "场");
                if (all > 0) {
                    float widthWin = MathUtil.round(100f * ((float) win / all), 0);
                    predictionHistoryEndWinPercent.setText(String.format("%.0f", widthWin) + "%");
                    setBarHeight(widthWin, predictionHistoryEndWin);//设置条形高度

                    float widthEqual = MathUtil.round(100f * ((float) equal / all), 0);
                    predictionHistoryEndEqualPercent.setText(String.format("%.0f", widthEqual) + "%");
                    setBarHeight(widthEqual, predictionHistoryEndEqual);

                    float widthLose = 100f - widthWin - widthEqual;
                    predictionHistoryEndLosePercent.setText(String.format("%.0f", widthLose) + "%");
                    setBarHeight(widthLose, predictionHistoryEndLose);
                }
            }

            /**欧亚赔率**/
            predictionHistoryOpStart.setText("欧指：初赔 " + predictionData.getStartOddsOp().replace(";", "  "));
            // The final odds go through buildOddsText, which adds colour and arrows as HTML, so
            // they must be rendered with Html.fromHtml.
            predictionHistoryOpEnd.setText(Html.fromHtml("终赔：" + buildOddsText(predictionData.getEndOddsOp(), predictionData.getOpOddsChange())));

            // The Asian odds rows are shown only when starting Asian odds exist. Otherwise both
            // rows are hidden, so no values remain from an earlier refresh.
            if (!StringUtil.isEmpty(predictionData.getStartOddsYp())) {
                predictionHistoryYpStart.setVisibility(View.VISIBLE);
                predictionHistoryYpEnd.setVisibility(View.VISIBLE);
                predictionHistoryYpStart.setText("亚指：" + "初赔 " + predictionData.getStartOddsYp().replace(";", "  "));
                predictionHistoryYpEnd.setText(Html.fromHtml("终赔：" + buildOddsText(predictionData.getEndOddsYp(), predictionData.getYpOddsChange())));
            } else {
                predictionHistoryYpStart.setVisibility(View.GONE);
                predictionHistoryYpEnd.setVisibility(View.GONE);
            }
        } else {
            //同赔历史
            itemPredictionHistoryBack.setVisibility(View.GONE);
        }

        /*数据特点**/
        predictionDataContentBack.removeAllViews();
        // Both lists must be non-null, and together they must hold at least one item. Home rows
        // keep the layout's default dot colour, while guest rows get the match_status_lose colour.
        if (predictionData.getHomeFeatureList() != null && predictionData.getGuestFeatureList() != null && (predictionData.getHomeFeatureList().size() + predictionData.getGuestFeatureList().size()) > 0) {
            predictionFertureDataView.setVisibility(View.VISIBLE);
            for (String content : predictionData.getHomeFeatureList()) {
                View view = View.inflate(getContext(), R.layout.item_prediction_data_content, null);
                ((TextView) view.findViewById(R.id.prediction_data_content)).setText(content);
                predictionDataContentBack.addView(view);
            }
            for (String content : predictionData.getGuestFeatureList()) {
                View view = View.inflate(getContext(), R.layout.item_prediction_data_content, null);
                ((WJTextView) view.findViewById(R.id.prediction_data_round_view)).setSolidColor(ContextCompat.getColor(getContext(), R.color.match_status_lose));
                ((TextView) view.findViewById(R.id.prediction_data_content)).setText(content);
                predictionDataContentBack.addView(view);
            }
        } else {
            predictionFertureDataView.setVisibility(View.GONE);
        }

        /*战意新闻**/
        if (predictionData.getMatchTeamTipBeanList() != null && predictionData.getMatchTeamTipBeanList().size() > 0) {
            predictionNewsView.setVisibility(View.VISIBLE);
            predictionNewsHomeTeam.setText(predictionData.getHomeTeamName());
            predictionNewsGuestTeam.setText(predictionData.getGuestTeamName());
            String home = "", guest = "";
            for (MatchTeamTipBean team : predictionData.getMatchTeamTipBeanList()) {
                home = String.format("%s%s%s<br>", home, "<font color='#F66060'>●</font>", team.getHomeTip());
                guest = String.format("%s%s%s<br>", guest, "<font color='#4CA6FF'>●</font>", team.getVisitTip());
            }
            predictionNewsHome.setText(Html.fromHtml(home));
            predictionNewsGuest.setText(Html.fromHtml(guest));
        } else {
            predictionNewsView.setVisibility(View.GONE);
        }

        /*综合推荐**/
        tvCompreSpfBack.setVisibility(View.GONE);//综合推荐
        if (!StringUtil.isEmpty(predictionData.getSpfRatio())) {
            String[] split = predictionData.getSpfRatio().split(";");
            if (split != null && split.length == 3) {
                // Multiplying by 100, adding 0.5 and truncating rounds the fraction to a whole
                // percent. For example, "0.456;0.3;0.244" gives 46, 30 and 24. A part that does
                // not parse counts as 0.
                int win = (int) (StringUtil.toDouble(split[0], 0) * 100 + 0.5);
                tvCompreWinPossible.setText(win + "%可能性");
                setBarWeight(win, barCompreWinPossible);
                int flat = (int) (StringUtil.toDouble(split[1], 0) * 100 + 0.5);
                tvCompreFlatPossible.setText(flat + "%可能性");
                setBarWeight(flat, barCompreFlatPossible);
                int fail = (int) (StringUtil.toDouble(split[2], 0) * 100 + 0.5);
                tvCompreFailPossible.setText(fail + "%可能性");
                setBarWeight(fail, barCompreFailPossible);
                tvCompreSpfBack.setVisibility(View.VISIBLE);

                // The first choice is the outcome with the highest share, and ties go to win, then
                // draw. first holds the other two outcomes. second is the lowest outcome, which is
                // removed from first, leaving the second choice.
                int max = Math.max(win, Math.max(flat, fail));
                int min = Math.min(win, Math.min(flat, fail));
                String first, second;
                if (max == win) {
                    tvCompreFirstChoose.setText("胜");
                    first = "平负";
                } else if (max == flat) {
                    tvCompreFirstChoose.setText("平");
                    first = "胜负";
                } else {
                    tvCompreFirstChoose.setText("负");
                    first = "胜平";
                }
                if (min == win) {
                    second = "胜";
                } else if (min == flat) {
                    second = "平";
                } else {
                    second = "负";
                }
                // Example: 46, 30 and 24 gives first "平负" and second "负", so the label shows "平".
                // When all three shares are equal, second is "胜", nothing is removed, and "平负" is
                // shown.
                tvCompreSecondChoose.setText(first.replace(second, ""));
            }
        }
        showExpertVoice(predictionData.isHasVoice(), predictionData.getMatchVoiceBean());


    }

    /**
     * 更新语音播放数据
     */
    private void showExpertVoice(boolean hasVoice, final MatchVoiceBean expertVoice) {
        if (hasVoice && expertVoice != null) {
            llExpertTalk.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.mipmap.icon_play);
            seekBar.setProgress(0);
            // The voice length in seconds is shown as mm:ss. For example, 125 becomes "02:05".
            tvPlayProgressTime.setText(String.format("%02d", expertVoice.getVoiceSecond() / 60) + ":" + String.format("%02d", expertVoice.getVoiceSecond() % 60));
            tvExpertsName.setText(expertVoice.getProfessorName());
            tvExpertsListen.setText(expertVoice.getListenNum() + "");

            ImageLoad.loadUserAvatar(getContext(), expertVoice.getProfessorHeadUrl(), ivExpertAvatar, true);

            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("play " + expertVoice.getVoiceUrl());
                    // User voices are played by their own id, while other voices use the match id.
                    String voiceId = expertVoice.isUserVoice() ?
                            expertVoice.getUserVoiceId() : matchId;
                    playVoice(voiceId, expertVoice.getProfessorId()
                            , expertVoice.getVoiceUrl(), expertVoice.isListenThis(), expertVoice.isUserVoice());
                }

            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    LogUtil.d("progress:" + progress);
                    // Only drags by the user seek the player. The setProgress calls from
                    // onProgress report fromUser as false, so they do not feed back into the
                    // player.
                    if (fromUser) {
                        AudioPlayer.getInstance().seekOrPlay(expertVoice.getVoiceUrl(), progress);
                    }
                }
            });


            // Opens the list of user voices for this match.
            expertsOthersRl.setOnClickListener(v -> {
                MatchListBean matchBean = (MatchListBean) v.getTag();
                UserVoiceListActivity.start(getActivity(), matchId);

            });
            List<UserMatchVoiceBean> userVoiceBeanList = expertVoice.getUserVoiceBeanList();
            if (userVoiceBeanList == null || userVoiceBeanList.size() == 0) {
                expertsOthersRl.setVisibility(View.GONE);
            } else {
                expertsOthersRl.setVisibility(View.VISIBLE);
                // Three avatar slots are filled in order from the start of the list. With two
                // voices the third slot is hidden, and with more than three only the first three
                // appear.
                List<RoundAngleImageView> imageViewList = new ArrayList<>();
                imageViewList.add(expertsUserHeadImg01);
                imageViewList.add(expertsUserHeadImg02);
                imageViewList.add(expertsUserHeadImg03);
                for (int i = 0; i < imageViewList.size(); i++) {

                    String fieldName = "experts_user_head_img_0" + (i + 1);
                    RoundAngleImageView imageView = imageViewList.get(i);
                    if (i >= userVoiceBeanList.size()) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        UserMatchVoiceBean userMatchVoiceBean = userVoiceBeanList.get(i);
                        ImageLoad.loadImage(getActivity(), userMatchVoiceBean.getHeadPicUrl(), imageView, true, R.mipmap.place_hold_user_avatar);
                    }
                }
            }

            // The extra-voices count appears only when it is positive. Zero or a negative value
            // hides it.
            int surplusVoiceNum = expertVoice.getSurplusVoiceNum();
            if (surplusVoiceNum <= 0) {
                expertsOthersNum.setVisibility(View.GONE);
            } else {
                expertsOthersNum.setVisibility(View.VISIBLE);
                expertsOthersNum.setText(Html.fromHtml("还有<font color='#FFBB32'>" + surplusVoiceNum + "</font>条"));
            }

        } else {
            llExpertTalk.setVisibility(View.GONE);
        }
    }

    /**
     * 设置进度条柱的高度
     */
    private void setBarHeight(float rate, View bar) {
        ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(getContext(), 20 + 60 * rate / 100);
        bar.setLayoutParams(layoutParams);
    }

    /**
     * 设置进度条柱的权重
     **/
    private void setBarWeight(int progress, View bar) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bar.getLayoutParams();
        lp.weight = Math.max(5, progress);
        bar.setLayoutParams(lp);
    }

    /**
     * 解析及组装赔率变化文本
     */
    private String buildOddsText(String odds, List<Integer> oddsChange) {
        String[] startArray = odds.split(";");
        String result = "";
        if (startArray != null && startArray.length == 3 && oddsChange != null && oddsChange.size() == 3) {
            for (int i = 0; i < startArray.length; i++) {
                result += formatOddsItem(startArray[i], oddsChange.get(i));
            }
        }
        return result;
    }

    /**
     * 格式化赔率变化项文本
     */
    private String formatOddsItem(String text, Integer oddsChange) {
        if (oddsChange < 0) {
            return "<font color='#4CA6FF'>" + text + "↓" + "  </font>";
        } else if (oddsChange == 0) {
            return text + "  ";
        } else {
            return "<font color='#F66060'>" + text + "↑" + "  </font>";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(JoinPrivilegeEvent event) {
        super.onMessageEvent(event);
        // Nothing is updated before the first response or when it has no permission map.
        if (preDatas == null || preDatas.getPermissionMap() == null) {
            return;
        }
        UserModelBean userModelBean = preDatas.getPermissionMap().get("big_data_report");
        if (userModelBean == null) {
            return;
        }
        // A count of -1 means the report opens directly, as onViewClicked shows, so only
        // non-negative counts go up. For example, 0 becomes 1, and the next click then shows the
        // consume dialog instead of the qualify dialog.
        if (userModelBean.getNum() >= 0) {
            userModelBean.setNum(userModelBean.getNum() + 1);
        }
        preDatas.getPermissionMap().put("big_data_report", userModelBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(PrivilegeUpdateEvent event) {
        super.onMessageEvent(event);
        if (preDatas == null || preDatas.getPermissionMap() == null) {
            return;
        }
        UserModelBean userModelBean = preDatas.getPermissionMap().get("big_data_report");
        if (userModelBean == null) {
            return;
        }
        // Marking the entry as viewed makes the next big-data click open the report directly,
        // without a consume dialog.
        userModelBean.setViewed(true);
        preDatas.getPermissionMap().put("big_data_report", userModelBean);
    }

    /**
     * Checks three gates in order: data must be loaded, matchBean must have European odds
     * (otherwise a toast is shown), and the user must be logged in. After that, each button reads
     * its own permission-map key.
     */
    @OnClick({R.id.prediction_all, R.id.prediction_cathectic, R.id.prediction_cold, R.id.prediction_model, R.id.prediction_ai_big_data})
    public void onViewClicked(View view) {
        if (this.preDatas == null) {
            return;
        }

        if (matchBean == null || StringUtil.isEmpty(matchBean.getOpOdds())) {
            ToastUtil.getInstance().show("此模型相关数据不全，不建议查看", true);
            return;
        }

        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
            return;
        }
        int vipType = UserManage.getInstance().getVipType();
        boolean clicked = true;
        switch (view.getId()) {
            case R.id.prediction_ai_big_data://大数据报告
                if (preDatas.getPermissionMap() != null) {
                    UserModelBean modelBean = preDatas.getPermissionMap().get("big_data_report");
                    // The report is open to the user when it is marked viewed or its count is
                    // non-zero. Viewed or -1 opens it directly with false, and any other non-zero
                    // count first shows the consume dialog with that count, whose confirm opens it
                    // with true.
                    if (modelBean != null && (modelBean.isViewed() || modelBean.getNum() != 0)) {// 已用判断
                        if (modelBean.isViewed() || modelBean.getNum() == -1) {
                            EventReportActivity.start(getActivity(), matchId, false);
                        } else {
                            PrivilageDialogView.getInstance().showConsumeDialog(getActivity(), "大数据报告", 0, modelBean.getNum(), new PrivilageDialogView.ConsumeCallback() {
                                @Override
                                public void onConfirm() {
                                    EventReportActivity.start(getActivity(), matchId, true);
                                }
                            });
                        }
                    } else {
                        clicked = false;
                    }
                } else {
                    clicked = false;
                }
                // When there is no entry, or the count is 0 with viewed false, the qualify dialog
                // is shown. It uses GameDetailsActivity.instance when that exists, falling back to
                // the current activity.
                if (!clicked) {
                    FragmentActivity activity = GameDetailsActivity.instance != null ?
                            GameDetailsActivity.instance : getActivity();
                    PrivilageDialogView.getInstance().queryQualifyAndShow(activity, "大数据报告", 0, vipType, "F010");
                }
                break;
            case R.id.prediction_model:
                if (preDatas.getPermissionMap() != null) {
                    UserModelBean modelBean = preDatas.getPermissionMap().get("odds_wave");
                    // A closed "odds_wave" model sends the user to today's match list instead, and
                    // this check comes before the viewed and count check.
                    if (modelBean != null && modelBean.isClosed()) {
                        TodayMatchListActivity.start(getActivity(), 2);
                    } else if (modelBean != null && (modelBean.isViewed() || modelBean.getNum() != 0)) {
                        OddsChangedActivity.start(getActivity(), matchId);
                    } else {
                        clicked = false;
                    }
                } else {
                    clicked = false;
                }
                if (!clicked) {
                    PrivilageDialogView.getInstance().showUpgradeDialog(getActivity(), "指数波动", 0, vipType);
                }
                break;
            // The remaining three buttons follow one pattern with keys "all_analysis", "day_data"
            // and "cold_judge": viewed or a non-zero count opens the screen, and otherwise an
            // upgrade dialog is shown.
            case R.id.prediction_all:
                if (preDatas.getPermissionMap() != null) {
                    UserModelBean modelBean = preDatas.getPermissionMap().get("all_analysis");
                    if (modelBean != null && (modelBean.isViewed() || modelBean.getNum() != 0)) {
                        AllForecastActivity.start(getActivity(), matchId);
                    } else {
                        clicked = false;
                    }
                } else {
                    clicked = false;
                }
                if (!clicked) {
                    PrivilageDialogView.getInstance().showUpgradeDialog(getActivity(), "全方位预测", 0, vipType);
                }
                break;
            case R.id.prediction_cathectic:
                if (preDatas.getPermissionMap() != null) {
                    UserModelBean modelBean = preDatas.getPermissionMap().get("day_data");
                    if (modelBean != null && (modelBean.isViewed() || modelBean.getNum() != 0)) {
                        GameAiSystemDataActivity.start(getActivity(), matchId);
                    } else {
                        clicked = false;
                    }
                } else {
                    clicked = false;
                }
                if (!clicked) {
                    PrivilageDialogView.getInstance().showUpgradeDialog(getActivity(), "球王系统", 0, vipType);
                }
                break;
            case R.id.prediction_cold:
                if (preDatas.getPermissionMap() != null) {
                    UserModelBean modelBean = preDatas.getPermissionMap().get("cold_judge");
                    if (modelBean != null && (modelBean.isViewed() || modelBean.getNum() != 0)) {
                        ColdAnalysisActivity.start(getActivity(), matchId);
                    } else {
                        clicked = false;
                    }
                } else {
                    clicked = false;
                }
                if (!clicked) {
                    PrivilageDialogView.getInstance().showUpgradeDialog(getActivity(), "冷门分析", 0, vipType);
                }
                break;

        }
    }
}
