/*
 * Shows the prediction page for one match and keeps its optional expert audio clip in step with
 * the shared AudioPlayer. onCreateView reads the match id, wires pull-to-refresh and starts a
 * refresh at once. Each refresh resets the player and requests prediction data for the current
 * user and match. The reply arrives on the main thread and bindPreDatas writes it into every
 * section: overall, fundamentals, Asian handicap, historical same-odds and Kelly win/draw/loss
 * shares, plus score predictions and the voice block. Tapping the odds or same-odds labels opens
 * detail screens for the same match id.
 */
package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nortalin.dqty.api.bean.commonBean.match.MatchAsianHandicapBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchComprehenResultBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchFundamentalsBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchHistorySameOddsBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchVoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.UserMatchVoiceBean;
import com.nortalin.dqty.api.bean.req.predictor.PreCommonDataReq;
import com.nortalin.dqty.api.bean.resp.predictor.PreDatasResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.TalkPlayPageItemBaseFragment;
import com.nortalin.dqty.ui.home.experts.UserVoiceListActivity;
import com.nortalin.dqty.ui.topic.RoundAngleImageView;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GamePredictionFragment extends TalkPlayPageItemBaseFragment {
    @BindView(R.id.experts_imags_rl)
    LinearLayout expertsImagsRl;

    /**
     * Three avatar slots, filled in order from the user voice list in bindPreDatas; any slot
     * beyond the list size is hidden.
     */
    @BindView(R.id.experts_user_head_img_01)
    RoundAngleImageView expertsUserHeadImg01;
    @BindView(R.id.experts_user_head_img_02)
    RoundAngleImageView expertsUserHeadImg02;
    @BindView(R.id.experts_user_head_img_03)
    RoundAngleImageView expertsUserHeadImg03;
    @BindView(R.id.experts_others_rl)
    RelativeLayout expertsOthersRl;
    @BindView(R.id.experts_others_num)
    TextView expertsOthersNum;


    @BindView(R.id.tv_score_prediction)
    TextView tvScorePrediction;
    @BindView(R.id.tv_half_prediction)
    TextView tvHalfPrediction;
    @BindView(R.id.tv_total_prediction)
    TextView tvTotalPrediction;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * must not be touched after that.
     */
    Unbinder unbinder;
    @BindView(R.id.bar_compre_win_possible)
    View barCompreWinPossible;
    @BindView(R.id.tv_compre_win_possible)
    TextView tvCompreWinPossible;
    @BindView(R.id.bar_compre_flat_possible)
    View barCompreFlatPossible;
    @BindView(R.id.tv_compre_flat_possible)
    TextView tvCompreFlatPossible;
    @BindView(R.id.bar_compre_fail_possible)
    View barCompreFailPossible;
    @BindView(R.id.tv_compre_fail_possible)
    TextView tvCompreFailPossible;
    @BindView(R.id.tv_compre_win_text)
    TextView tvCompreWinText;
    @BindView(R.id.tv_compre_flat_text)
    TextView tvCompreFlatText;
    @BindView(R.id.tv_compre_fail_text)
    TextView tvCompreFailText;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_basic_win)
    TextView tvBasicWin;
    @BindView(R.id.tv_basic_flat)
    TextView tvBasicFlat;
    @BindView(R.id.tv_basic_fail)
    TextView tvBasicFail;
    @BindView(R.id.tv_ai_assistant_content)
    TextView tvAiAssistantContent;
    @BindView(R.id.tv_asian_win)
    TextView tvAsianWin;
    @BindView(R.id.tv_asian_flat)
    TextView tvAsianFlat;
    @BindView(R.id.tv_asian_fail)
    TextView tvAsianFail;
    @BindView(R.id.iv_robot)
    ImageView ivRobot;
    @BindView(R.id.tv_ai_assistant_title)
    TextView tvAiAssistantTitle;
    @BindView(R.id.tv_ai_assistant_label)
    TextView tvAiAssistantLabel;
    @BindView(R.id.ll_yp_content)
    LinearLayout llYpContent;
    @BindView(R.id.ll_same_fail_title)
    LinearLayout llSameFailTitle;
    @BindView(R.id.ll_same_fail_content)
    LinearLayout llSameFailContent;
    @BindView(R.id.ll_ou_ya_title)
    LinearLayout llOuYaTitle;
    @BindView(R.id.ll_ou_ya_content)
    LinearLayout llOuYaContent;
    @BindView(R.id.ll_ou_content)
    LinearLayout llOuContent;
    @BindView(R.id.tv_europe_score)
    TextView tvEuropeScore;
    @BindView(R.id.tv_europe_desc)
    TextView tvEuropeDesc;
    @BindView(R.id.tv_asian_score)
    TextView tvAsianScore;
    @BindView(R.id.tv_asian_desc)
    TextView tvAsianDesc;
    @BindView(R.id.tv_history_win)
    TextView tvHistoryWin;
    @BindView(R.id.tv_history_flat)
    TextView tvHistoryFlat;
    @BindView(R.id.tv_history_fail)
    TextView tvHistoryFail;
    @BindView(R.id.tv_20_field)
    TextView tv20Field;
    @BindView(R.id.ll_20_field)
    LinearLayout ll20Field;
    @BindView(R.id.tv_3_years_home)
    TextView tv3YearsHome;
    @BindView(R.id.ll_3_years_home)
    LinearLayout ll3YearsHome;
    @BindView(R.id.tv_3_years_guest)
    TextView tv3YearsGuest;
    @BindView(R.id.ll_3_years_guest)
    LinearLayout ll3YearsGuest;
    @BindView(R.id.tv_kelly_win)
    TextView tvKellyWin;
    @BindView(R.id.tv_kelly_flat)
    TextView tvKellyFlat;
    @BindView(R.id.tv_kelly_fail)
    TextView tvKellyFail;
    @BindView(R.id.tv_kelly_desc)
    TextView tvKellyDesc;
    @BindView(R.id.ll_expert_talk)
    LinearLayout llExpertTalk;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_expert_avatar)
    ImageView ivExpertAvatar;
    @BindView(R.id.iv_play)
    ImageButton ivPlay;
    @BindView(R.id.tv_experts_name)
    TextView tvExpertsName;
    @BindView(R.id.tv_experts_desc)
    TextView tvExpertsDesc;
    @BindView(R.id.tv_experts_listen)
    TextView tvExpertsListen;
    @BindView(R.id.tv_play_progress_time)
    TextView tvPlayProgressTime;
    /**
     * Latest response from onNext; bindPreDatas works from its parameter rather than from this
     * field.
     */
    private PreDatasResp preDatasResp;
    /**
     * Built lazily by getPlayerListener and cleared in onDestroyView, because its callbacks write
     * to bound views that die with the view.
     */
    private AudioPlayer.PlayerListener playerListener;
    /**
     * Read from the MATCH_ID argument; it is sent with every request, passed to each detail
     * screen, and used as the voice id when the clip is not a user voice.
     */
    private String matchId;
    /**
     * When non-null, its match and half scores are copied into the overall result, which switches
     * bindPreDatas to the branch that highlights actual outcomes.
     */
    private MatchListBean matchBean;

    /**
     * Returns the cached listener when one exists, so the player keeps talking to the same object
     * until the view is destroyed.
     */
    @Override
    public AudioPlayer.PlayerListener getPlayerListener() {
        if (playerListener != null) {
            return playerListener;
        }
        playerListener = new AudioPlayer.PlayerListener() {
            @Override
            public void onStateChanged(String voiceUrl, boolean playing, boolean fromUser) {
                // The icon shows the action the next tap will take: pause while playing, play
                // otherwise.
                if (playing) {
                    ivPlay.setImageResource(R.mipmap.icon_pause);
                } else {
                    ivPlay.setImageResource(R.mipmap.icon_play);
                }
            }

            @Override
            public void onProgress(String voiceUrl, long cur, double duration, double max) {
                // cur and max are treated as milliseconds and shown as whole seconds. For example,
                // cur 65300 and max 180000 give 65 and 180. Note that (int) max is cast before the
                // division.
                seekBar.setMax((int) max);
                seekBar.setProgress((int) cur);
                long curSecond = cur / 1000;
                tvPlayProgressTime.setText(DateUtil.formatSeconds((int) curSecond) + "/" + DateUtil.formatSeconds((int) max / 1000));
            }
        };
        return playerListener;
    }

    /**
     * Sets up refresh only; the delegate must be installed before beginRefreshing is called in
     * onCreateView, since that call fires onBGARefreshLayoutBeginRefreshing.
     */
    private void initRefresh() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Stops any clip from the previous data, so audio does not keep playing while the
                // voice block is rebound to new data.
                AudioPlayer.getInstance().reset();
                loadPredictionData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false tells the layout there is nothing more to load, so pulling up
                // never enters a loading-more state.
                return false;
            }
        });
    }

    /**
     * Builds the request from the current user id and matchId, runs it on the io scheduler and
     * delivers the result on the main thread. The subscription goes through the base class's
     * addSubscription. onNext ends the refresh indirectly through bindPreDatas, and onError ends
     * it directly.
     */
    private void loadPredictionData() {
        PreCommonDataReq preDatasReq = new PreCommonDataReq();
        preDatasReq.setUserId(UserManage.getInstance().getUserId2());
        preDatasReq.setMatchId(matchId);
        addSubscription(Api.ins().getPredictorAPI().preDatas(preDatasReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PreDatasResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only ServerError carries a message meant for the user; other failures
                        // are just logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // bindPreDatas, which normally stops the spinner, is not reached on error,
                        // so it has to be stopped here.
                        refreshLayout.endRefreshing();
                    }

                    @Override
                    public void onNext(PreDatasResp preDatasResp) {
                        LogUtil.d("preDatasResp:" + preDatasResp);
                        // The class-qualified this is needed because the parameter shadows the
                        // field of the same name.
                        GamePredictionFragment.this.preDatasResp = preDatasResp;
                        bindPreDatas(preDatasResp);
                    }
                }));

    }


    /**
     * Both odds handlers open RecordFailRuleActivity; the boolean picks the European view (true)
     * or the Asian view (false) for the same match.
     */
    @OnClick({R.id.tv_asian_score, R.id.tv_asian_desc, R.id.tv_asian_desc_label})
    void gotoAsian() {
        EventTracker.onEvent(getContext(), "match_yp", "赛事预测亚指");
        RecordFailRuleActivity.start(getActivity(), false, matchId);
    }

    @OnClick({R.id.tv_europe_score, R.id.tv_europe_desc, R.id.tv_europe_desc_label, R.id.tv_ou_desc_label})
    void gotoEurope() {
        EventTracker.onEvent(getContext(), "match_op", "赛事预测欧指");
        RecordFailRuleActivity.start(getActivity(), true, matchId);
    }

    /**
     * Logs the tap and opens the same-initial-odds list for this match.
     */
    @OnClick({R.id.tv_sheng_label, R.id.tv_sheng_num})
    void gotoSameInitFail() {
        EventTracker.onEvent(getContext(), "match_tcp", "赛事预测同初赔");
        SameInitFailActivity.start(getActivity(), matchId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_prediction, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments() must be non-null here; if the MATCH_ID key is missing, matchId is null
        // and is sent as such in the request.
        matchId = getArguments().getString("MATCH_ID");

        initRefresh();
        // Triggers the delegate's refresh callback, which performs the first data load.
        refreshLayout.beginRefreshing();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is dropped before the views are unbound, so the next getPlayerListener call
        // builds one bound to the new view.
        playerListener = null;
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Called from onNext with each response. It stops the refresh, hides the tip and rebinds every
     * section. The overall, fundamentals and Asian handicap beans, spfRatio and the same-odds list
     * are dereferenced without null checks. The Kelly ratios and Kelly text are checked first.
     */
    public void bindPreDatas(PreDatasResp preDatasResp) {
        refreshLayout.endRefreshing();
        tvTip.setVisibility(View.GONE);
        MatchComprehenResultBean comprehenResult = preDatasResp.getMatchComprehenResult();
        if (null != matchBean) {
            comprehenResult.setMatchScore(matchBean.getMatchScore());
            comprehenResult.setHalfScore(matchBean.getHalfScore());
        }
        // A fraction becomes a rounded percent by adding 0.5 and truncating: 0.456 gives 45.6 +
        // 0.5 = 46.1, which becomes 46. The same integer sets the bar weight, so the three bars
        // share their width in proportion.
        int sheng = (int) (comprehenResult.getSheng() * 100 + 0.5);
        tvCompreWinPossible.setText(sheng + "%可能性");
        setBarWeight(sheng, barCompreWinPossible);
        int ping = (int) (comprehenResult.getPing() * 100 + 0.5);
        tvCompreFlatPossible.setText(ping + "%可能性");
        setBarWeight(ping, barCompreFlatPossible);
        int fu = (int) (comprehenResult.getFu() * 100 + 0.5);
        tvCompreFailPossible.setText(fu + "%可能性");

        setBarWeight(fu, barCompreFailPossible);

        // A non-empty match score means a result is known, so each prediction list is rebuilt as
        // HTML with the item matching the actual outcome coloured; otherwise the raw prediction
        // strings are shown.
        if (!StringUtil.isEmpty(comprehenResult.getMatchScore())) {
            // Result codes 3, 1 and 0 mean win, draw and loss, the same as toResultLabel; only the
            // matching label is recoloured, and the other two are left as they are.
            if (comprehenResult.getMatchScoreSpResult().equals("3")) {
                tvCompreWinText.setTextColor(getResources().getColor(R.color.sheng));
            }
            if (comprehenResult.getMatchScoreSpResult().equals("1")) {
                tvCompreFlatText.setTextColor(getResources().getColor(R.color.sheng));
            }
            if (comprehenResult.getMatchScoreSpResult().equals("0")) {
                tvCompreFailText.setTextColor(getResources().getColor(R.color.sheng));
            }

            String con = "";
            String scorePredicts = comprehenResult.getScorePredict();
            // Example: the prediction "2:1/1:1/1:0" against a match score of "1-1" becomes "1:1"
            // after the dash is replaced, so only the middle item is wrapped in the highlight font
            // tag.
            String[] scorePredictArr = scorePredicts.split("/");
            for (int i = 0; i < scorePredictArr.length; i++) {
                if (scorePredictArr[i].equals(comprehenResult.getMatchScore().replaceAll("-", ":"))) {
                    con += "<font color='#FF576C'>" + scorePredictArr[i] + "</font>";
                } else {
                    con += scorePredictArr[i];
                }
                if (i != scorePredictArr.length - 1) {
                    con += "/";
                }
            }
            tvScorePrediction.setText(Html.fromHtml(con));

            String halfFullPredictContent = "";
            // Each entry such as "3-1" becomes two labels, for example "胜平". If any entry lacks a
            // dash, or the string is null, the exception is caught and the text is set to empty.
            try {
                String halfFullPredicts = comprehenResult.getHalfFullPredict();
                String[] halfFullPredictArr = halfFullPredicts.split("/");
                List<String> halfFullPredictList = new ArrayList<>();
                for (int i = 0; i < halfFullPredictArr.length; i++) {
                    String[] headF = halfFullPredictArr[i].split("-");
                    String bqcResult = toResultLabel(headF[0]) + toResultLabel(headF[1]);
                    halfFullPredictList.add(bqcResult);
                }
                halfFullPredictContent = "";
                for (int i = 0; i < halfFullPredictList.size(); i++) {
                    // Highlighting needs getBqcResult to use the same two-label form that this
                    // loop builds from the codes.
                    if (halfFullPredictList.get(i).equals(comprehenResult.getBqcResult())) {
                        halfFullPredictContent += "<font color='#FF576C'>" + halfFullPredictList.get(i) + "</font>";
                    } else {
                        halfFullPredictContent += halfFullPredictList.get(i);
                    }
                    if (i != halfFullPredictList.size() - 1) {
                        halfFullPredictContent += "/";
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
            tvHalfPrediction.setText(Html.fromHtml(halfFullPredictContent));

            // Unlike the score list, total-goal items are compared with the result string as they
            // are, with no reformatting.
            String totalScorePredicts = comprehenResult.getTotalScorePredict();
            String[] totalScorePredictArr = totalScorePredicts.split("/");
            String totalScores = "";
            for (int i = 0; i < totalScorePredictArr.length; i++) {
                if (totalScorePredictArr[i].equals(comprehenResult.getTotalBallResult())) {
                    totalScores += "<font color='#FF576C'>" + totalScorePredictArr[i] + "</font>";
                } else {
                    totalScores += totalScorePredictArr[i];
                }
                if (i != totalScorePredictArr.length - 1) {
                    totalScores += "/";
                }
            }
            tvTotalPrediction.setText(Html.fromHtml(totalScores));
        } else {
            // No result yet, so the predictions appear unhighlighted; only the half/full string is
            // translated from codes to labels.
            tvScorePrediction.setText(comprehenResult.getScorePredict());
            String halfFullPredicts = comprehenResult.getHalfFullPredict();
            if (!StringUtil.isEmpty(halfFullPredicts)) {
                try {
                    // Only the first two entries are converted: "3-3/1-0" becomes "胜胜/平负", and any
                    // later entries are dropped. With fewer than two entries, or a missing dash,
                    // the exception is caught and the raw string is shown unchanged, since it is
                    // only reassigned after all four parts are read.
                    String[] predicts = halfFullPredicts.split("/");
                    String firstHalf = predicts[0].split("-")[0];
                    String firstFull = predicts[0].split("-")[1];
                    String secondHalf = predicts[1].split("-")[0];
                    String secondFull = predicts[1].split("-")[1];
                    halfFullPredicts = toResultLabel(firstHalf) + toResultLabel(firstFull) + "/"
                            + toResultLabel(secondHalf) + toResultLabel(secondFull);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
            tvHalfPrediction.setText(halfFullPredicts);
            tvTotalPrediction.setText(comprehenResult.getTotalScorePredict());
        }

        //赛事观点
        boolean hasVoiceView = preDatasResp.isHasVoice();
        // The voice block is shown only when the response says a voice exists; it is then fully
        // rebound, including the listeners.
        if (hasVoiceView) {
            llExpertTalk.setVisibility(View.VISIBLE);
            MatchVoiceBean matchVoiceBean = preDatasResp.getMatchVoiceBean();

            // Puts the player controls back to their start state, so a previous clip's icon or
            // progress does not carry over into new data.
            ivPlay.setImageResource(R.mipmap.icon_play);
            seekBar.setProgress(0);
            // Shows the clip length as mm:ss from whole seconds, for example 125 gives "02:05".
            tvPlayProgressTime.setText(
                    String.format("%02d", matchVoiceBean.getVoiceSecond() / 60) +
                            ":" + String.format("%02d", matchVoiceBean.getVoiceSecond() % 60));
            tvExpertsName.setText(matchVoiceBean.getProfessorName());
            tvExpertsListen.setText(matchVoiceBean.getListenNum() + "");
            ImageLoad.loadUserAvatar(getContext(), matchVoiceBean.getProfessorHeadUrl(), ivExpertAvatar, true);

            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("play " + matchVoiceBean.getVoiceUrl());
                    // User voices are played by their own id, and other voices by the match id,
                    // along with the professor id, URL and listened flag.
                    playVoice(matchVoiceBean.isUserVoice() ? matchVoiceBean.getUserVoiceId() : matchId, matchVoiceBean.getProfessorId(),
                            matchVoiceBean.getVoiceUrl(), matchVoiceBean.isListenThis(), matchVoiceBean.isUserVoice());
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    LogUtil.d("progress:" + progress);
                    // setProgress calls from onProgress also trigger this callback with fromUser
                    // false; skipping those keeps playback updates from being fed back in as
                    // seeks.
                    if (fromUser) {
                        AudioPlayer.getInstance().seekOrPlay(matchVoiceBean.getVoiceUrl(), progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Opens the full user-voice list for this match.
            expertsOthersRl.setOnClickListener((View v) -> {
                MatchListBean item = (MatchListBean) v.getTag();
                UserVoiceListActivity.start(getActivity(), matchId);
            });
            List<UserMatchVoiceBean> userVoiceBeanList = matchVoiceBean.getUserVoiceBeanList();
            // The others row is hidden when the list is null or empty.
            if (null == userVoiceBeanList || userVoiceBeanList.size() == 0) {
                expertsOthersRl.setVisibility(View.GONE);
            } else {
                expertsOthersRl.setVisibility(View.VISIBLE);
                List<ImageView> headImgList = new ArrayList<>();
                headImgList.add(expertsUserHeadImg01);
                headImgList.add(expertsUserHeadImg02);
                headImgList.add(expertsUserHeadImg03);

                // Example: with two user voices, slots one and two load avatars and slot three is
                // hidden; with five, all three show and the rest are counted in surplusVoiceNum.
                for (int i = 0; i < headImgList.size(); i++) {
                    String headImgName = "experts_user_head_img_0" + (i + 1);
                    ImageView headImg = headImgList.get(i);
                    if (i >= userVoiceBeanList.size()) {
                        headImg.setVisibility(View.GONE);
                    } else {
                        headImg.setVisibility(View.VISIBLE);
                        UserMatchVoiceBean userMatchVoiceBean = userVoiceBeanList.get(i);
                        ImageLoad.loadImage(getActivity(), userMatchVoiceBean.getHeadPicUrl(), headImg, true, R.mipmap.place_hold_user_avatar);
                    }
                }
            }
            int surplusVoiceNum = matchVoiceBean.getSurplusVoiceNum();
            // A positive count shows text such as "还有5条" with the number coloured; zero or less
            // hides the label.
            if (surplusVoiceNum > 0) {
                expertsOthersNum.setVisibility(View.VISIBLE);
                expertsOthersNum.setText(Html.fromHtml("还有<font color='#FFBB32'>" + surplusVoiceNum + "</font>条"));
            } else {
                expertsOthersNum.setVisibility(View.GONE);
            }

        } else {
            llExpertTalk.setVisibility(View.GONE);
        }

        MatchFundamentalsBean matchFundamentalsBean = preDatasResp.getMatchFundamentalsBean();
        // Uses the same percent rounding as the overall bars, but the weight goes on the
        // percentage TextView itself, so the labelled cells share the row's width.
        int basicSheng = (int) (matchFundamentalsBean.getSheng() * 100 + 0.5);
        tvBasicWin.setText(basicSheng + "%");
        setBarWeight(basicSheng, tvBasicWin);
        int basicPing = (int) (matchFundamentalsBean.getPing() * 100 + 0.5);
        tvBasicFlat.setText(basicPing + "%");
        setBarWeight(basicPing, tvBasicFlat);
        int basicFu = (int) (matchFundamentalsBean.getFu() * 100 + 0.5);
        tvBasicFail.setText(basicFu + "%");
        setBarWeight(basicFu, tvBasicFail);
        tvAiAssistantContent.setText(matchFundamentalsBean.getFundamentals());

        MatchAsianHandicapBean matchAsianHandicapBean = preDatasResp.getMatchAsianHandicapBean();
        // These values are already percentages, so only 0.5 is added with no ×100: 45.6 gives 46.
        int asianSheng = (int) (matchAsianHandicapBean.getSheng() + 0.5);
        tvAsianWin.setText(asianSheng + "%");
        setBarWeight(asianSheng, tvAsianWin);
        int asianPing = (int) (matchAsianHandicapBean.getPing() + 0.5);
        tvAsianFlat.setText(asianPing + "%");
        setBarWeight(asianPing, tvAsianFlat);
        int asianFu = (int) (matchAsianHandicapBean.getFu() + 0.5);
        tvAsianFail.setText(asianFu + "%");
        setBarWeight(asianFu, tvAsianFail);

        // Semicolon-separated odds are joined with spaces and underlined; this view and the Asian
        // one below are the targets of the gotoEurope and gotoAsian clicks.
        tvEuropeScore.setText(Html.fromHtml("<u>" + matchAsianHandicapBean.getCompensate().replaceAll(";", " ") + "</u>"));
        tvEuropeDesc.setText(matchAsianHandicapBean.getEuropeChangeDesc());

        tvAsianScore.setText(Html.fromHtml("<u>" + matchAsianHandicapBean.getAsia().replaceAll(";", " ") + "</u>"));
        // The home and guest win ratios are fractions multiplied by 100 and printed as doubles
        // without rounding, so 0.6 shows as "60.0%".
        tvAsianDesc.setText(matchAsianHandicapBean.getAsianTopInfo() + "\n主队近期赢盘率" + (matchAsianHandicapBean.getAsiaHomeWinRatio() * 100) + "%" + "\n客队近期赢盘率" + (matchAsianHandicapBean.getAsiaGuestWinRatio()) * 100 + "%");

        List<MatchHistorySameOddsBean> matchHistorySameOddsBeanList = preDatasResp.getMatchHistorySameOddsBeanList();
        double[] spfRatio = preDatasResp.getSpfRatio();
        // Ratios are read in the order win, draw, loss, and only when there are exactly three;
        // otherwise these views keep their previous text. spfRatio itself must be non-null.
        if (spfRatio.length == 3) {
            int shengRatio = (int) (spfRatio[0] * 100 + 0.5);
            tvHistoryWin.setText(shengRatio + "%");
            setBarWeight(shengRatio, tvHistoryWin);
            int pingRatio = (int) (spfRatio[1] * 100 + 0.5);
            tvHistoryFlat.setText(pingRatio + "%");
            setBarWeight(pingRatio, tvHistoryFlat);
            int fuRatio = (int) (spfRatio[2] * 100 + 0.5);
            tvHistoryFail.setText(fuRatio + "%");
            setBarWeight(fuRatio, tvHistoryFail);
        }

        // Type 1, 2 and 3 fill these three rows. If several beans share a type, the last one wins.
        // A type that never appears leaves its string empty, which hides its row below.
        String wanRen = "";
        String homePercent = "";
        String guestPercent = "";
        for (MatchHistorySameOddsBean bean : matchHistorySameOddsBeanList) {
            int type = bean.getType();
            int fuCount = bean.getFuCount();
            int shengCount = bean.getShengCount();
            int pingCount = bean.getPingCount();
            // Example: counts 5, 3 and 2 give "胜5、平3、负2".
            String text = String.format("胜%d、平%d、负%d", shengCount, pingCount, fuCount);
            if (type == 1) {
                wanRen = text;
            }
            if (type == 2) {
                homePercent = text;
            }
            if (type == 3) {
                guestPercent = text;
            }
        }

        if (TextUtils.isEmpty(wanRen)) {
            ll20Field.setVisibility(View.GONE);
        } else {
            Spanned wanRenText = Html.fromHtml("<u>" + wanRen + "</u>");
            ll20Field.setVisibility(View.VISIBLE);
            tv20Field.setText(wanRenText);
        }
        if (TextUtils.isEmpty(homePercent)) {
            ll3YearsHome.setVisibility(View.GONE);
        } else {
            Spanned homePercentText = Html.fromHtml("<u>" + homePercent + "</u>");
            ll3YearsHome.setVisibility(View.VISIBLE);
            tv3YearsHome.setText(homePercentText);
        }
        if (TextUtils.isEmpty(guestPercent)) {
            ll3YearsGuest.setVisibility(View.GONE);
        } else {
            Spanned guestPercentText = Html.fromHtml("<u>" + guestPercent + "</u>");
            ll3YearsGuest.setVisibility(View.VISIBLE);
            tv3YearsGuest.setText(guestPercentText);
        }

        double[] kellayRation = preDatasResp.getKellayRation();
        // Unlike spfRatio, this array is null-checked; otherwise it follows the same three-value
        // win, draw, loss order and rounding.
        if (null != kellayRation && kellayRation.length == 3) {
            int kShengRatio = (int) (kellayRation[0] * 100 + 0.5);
            tvKellyWin.setText(kShengRatio + "%");
            setBarWeight(kShengRatio, tvKellyWin);
            int kPingRatio = (int) (kellayRation[1] * 100 + 0.5);
            tvKellyFlat.setText(kPingRatio + "%");
            setBarWeight(kPingRatio, tvKellyFlat);
            int kFuRatio = (int) (kellayRation[2] * 100 + 0.5);
            tvKellyFail.setText(kFuRatio + "%");
            setBarWeight(kFuRatio, tvKellyFail);
        }

        List<String> kellayContentList = preDatasResp.getKellayContentList();
        // Each line is followed by a newline, including the last. An empty or null list leaves the
        // previous description in place.
        if (!ListUtil.isEmpty(kellayContentList)) {
            String kellyContent = "";
            for (String text : kellayContentList) {
                kellyContent += text + "\n";
            }
            tvKellyDesc.setText(kellyContent);
        }

    }

    /**
     * The view's layout params must be LinearLayout params, or the cast fails. The weight is the
     * rounded percent, so siblings 50, 30 and 20 take half, three tenths and one fifth of the
     * space shared out by weight.
     */
    private void setBarWeight(int num, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = num;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Maps result codes 3, 1 and 0 to win, draw and loss labels; any other value, including null,
     * yields an empty string.
     */
    private String toResultLabel(String result) {
        return "3".equals(result) ? "胜" : ("1".equals(result) ? "平" : ("0".equals(result) ? "负" : ""));
    }

}
