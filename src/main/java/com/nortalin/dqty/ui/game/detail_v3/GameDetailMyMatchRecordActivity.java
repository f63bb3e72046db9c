/*
 * Shows the user's submitted voice commentaries for one match, with a header to play, delete or
 * submit a voice clip recorded on the device. onCreate reads the match JSON from the "mUserRecord"
 * preferences, builds the HeaderHelper and the list, then starts a refresh. Each refresh or
 * load-more sets page and calls requestMyRecords; the response replaces or appends list data,
 * turns load-more on or off, and passes the remaining submit count to the header. HeaderHelper
 * reads the audio path and duration from the same preferences file and drives AudioPlayer from its
 * buttons and seek bar. On submit it uploads the file, posts the voice for the match, clears the
 * preferences and sets page back to 1 to reload the list.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchRecordHistoryVoiceBean;
import com.nortalin.dqty.api.bean.req.match.MatchAddVoiceReq;
import com.nortalin.dqty.api.bean.req.match.MatchRecordHistoryVoiceReq;
import com.nortalin.dqty.api.bean.resp.UploadResp;
import com.nortalin.dqty.api.bean.resp.match.MatchAddVoiceResp;
import com.nortalin.dqty.api.bean.resp.match.MatchRecordHistoryVoiceResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.home.experts.UserVoiceListActivity;
import com.nortalin.dqty.util.AudioPlayer;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.concurrent.TimeUnit;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description :
 * 我的赛事语音点评
 */
public class GameDetailMyMatchRecordActivity extends BaseActivity {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, GameDetailMyMatchRecordActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.nav_right_btn)
    TextView navRightBtn;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Must be inflated before setupRecyclerView runs, because that method attaches it as the
     * adapter's header.
     */
    View headerView;

    private HeaderHelper headerHelper;

    private BaseQuickAdapter<MatchRecordHistoryVoiceBean, BaseViewHolder> recordAdapter;

    /**
     * Parsed from the stored JSON; when parsing gives null, matchId stays null and the list
     * request is sent with a null match id.
     */
    private MatchListBean matchInfo;

    private String matchId;

    /**
     * 1-based page number sent as the request's "from". Load-more adds 1, refresh and a successful
     * submit reset it to 1, and a failed load-more takes it back.
     */
    Integer page = 1;

    public void setupRecyclerView() {
        recordAdapter = new BaseQuickAdapter<MatchRecordHistoryVoiceBean, BaseViewHolder>(R.layout.item_match_my_record) {
            @Override
            protected void convert(BaseViewHolder helper, MatchRecordHistoryVoiceBean item) {
                // Status 1 and 2 get their own label and color; any other status keeps this
                // default label and color.
                int statusColor = Color.parseColor("#298BCC");
                String statusText = "待审核";
                if (item.getStatus() == 1) {
                    statusColor = Color.parseColor("#16B550");
                    statusText = "审核通过";
                } else if (item.getStatus() == 2) {
                    statusColor = Color.parseColor("#E62E2E");
                    statusText = "审核驳回";
                }
                // Duration is stored as a string; text that is not a number becomes 0. For
                // example, "125" gives voiceM 2 and voiceS 5, shown as "02:05".
                Integer voiceSecond = StringUtil.toInt(item.getVoiceSecond(), 0);
                int voiceM = (int) Math.floor(voiceSecond.doubleValue() / 60);
                int voiceS = voiceSecond % 60;
                // setGone(id, flag) shows the view when flag is true, so the listen and like
                // counts appear only for status 1 and the top marker only when top is 1.
                helper.setText(R.id.item_match_my_record_team, item.getHomeTeamName() + "  VS  " + item.getGuestTeamName())
                        .setText(R.id.item_match_my_record_time, DateUtil.format(item.getCreateTime(), "yyyy-MM-dd"))
                        .setText(R.id.item_match_my_record_listen, item.getListenNum() + "")
                        .setText(R.id.item_match_my_record_praise, item.getLikeNum() + "")
                        .setGone(R.id.item_match_my_record_listen, item.getStatus() == 1)
                        .setGone(R.id.item_match_my_record_praise, item.getStatus() == 1)
                        .setText(R.id.item_match_my_record_long, String.format("%02d:%02d", voiceM, voiceS))
                        .setGone(R.id.item_match_my_record_top, item.getTop() == 1)
                        .setText(R.id.item_match_my_record_status, statusText)
                        .setTextColor(R.id.item_match_my_record_status, statusColor)
                        .setGone(R.id.item_match_my_record_btm, helper.getAdapterPosition() - recordAdapter.getHeaderLayoutCount() == recordAdapter.getData().size() - 1 ? false : true);
            }
        };
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchRecordHistoryVoiceBean recordItem = (MatchRecordHistoryVoiceBean) adapter.getData().get(position);
                // Opens the voice list for the match of the tapped record, not the record itself.
                UserVoiceListActivity.start(GameDetailMyMatchRecordActivity.this, recordItem.getMatchId());
            }
        });
        recordAdapter.setHeaderView(headerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        // The layout manager is set before bindToRecyclerView attaches the adapter to the
        // RecyclerView.
        recyclerView.setLayoutManager(layoutManager);
        recordAdapter.bindToRecyclerView(recyclerView);
    }

    public void setupRefreshLayout() {
        // 下拉刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getBaseContext(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // A pull-down goes back to page 1 and a load-more asks for the next page; both end in
        // requestMyRecords, whose callbacks stop the indicators.
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                GameDetailMyMatchRecordActivity.this.page = 1;
                requestMyRecords();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                GameDetailMyMatchRecordActivity.this.page += 1;
                requestMyRecords();
                // Returning true tells the refresh layout that a load is in progress, so it waits
                // for endLoadingMore.
                return true;
            }
        });
    }

    /**
     * Asks for 10 records per page for matchId with status -1. The subscription is registered
     * through addSubscription.
     */
    public void requestMyRecords() {
        MatchRecordHistoryVoiceReq req = new MatchRecordHistoryVoiceReq();
        req.setMatchId(matchId);
        req.setFrom(page);
        req.setSize(10);
        req.setStatus(-1);
        // The network call runs on the io scheduler, and the callbacks run on the main thread so
        // they can change views.
        addSubscription(Api.ins().getMatchAPI().myHistoryVoice(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchRecordHistoryVoiceResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // The refresh spinner, the load-more footer and the adapter's load-more
                        // state are all ended, so none of them stays spinning after a failure.
                        refreshLayout.endRefreshing();
                        refreshLayout.endLoadingMore();
                        recordAdapter.loadMoreComplete();
                        // Taking page back means the next load-more asks for the same page again;
                        // page 1 is never lowered below 1.
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onNext(MatchRecordHistoryVoiceResp matchRecordHistoryVoiceResp) {
                        refreshLayout.endRefreshing();
                        refreshLayout.endLoadingMore();
                        recordAdapter.loadMoreComplete();
                        // Checked before addData, so getData().size() is the count already held;
                        // page 1 counts 0 because its data replaces the list. For example, with
                        // total 25, 20 held and 5 returned, 25 <= 25, so load-more turns off; with
                        // 10 held and 10 returned, 20 < 25, so it stays on.
                        if (matchRecordHistoryVoiceResp.getTotal() <= (page == 1 ? 0 : recordAdapter.getData().size()) + matchRecordHistoryVoiceResp.getUserMatchVoiceBeanList().size()) {
                            recordAdapter.setEnableLoadMore(false);
                        } else {
                            recordAdapter.setEnableLoadMore(true);
                        }

                        if (page == 1) {
                            recordAdapter.setNewData(matchRecordHistoryVoiceResp.getUserMatchVoiceBeanList());
                        } else {
                            recordAdapter.addData((Collection) matchRecordHistoryVoiceResp.getUserMatchVoiceBeanList());
                        }
                        // The list title bar is shown only when at least one record is held after
                        // the update.
                        if (recordAdapter.getData().size() == 0) {
                            headerHelper.headerMatchMyRecordTitleBg.setVisibility(View.GONE);
                        } else {
                            headerHelper.headerMatchMyRecordTitleBg.setVisibility(View.VISIBLE);
                        }
                        showEmptyView();
                        // This count controls whether the header's commit button opens the confirm
                        // dialog.
                        headerHelper.updateCommitCount(matchRecordHistoryVoiceResp.getCanSubmitNun());
                    }
                }));
    }

    /**
     * Installs the empty view only when the header shows no local recording; otherwise the
     * header's content fills the space. A fresh view is inflated on each call.
     */
    public void showEmptyView() {
        if (headerHelper.headerMatchMyRecordContentBg.getVisibility() == View.GONE) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.item_layout_empty_view, null);
            TextView textView = (TextView) emptyView.findViewById(R.id.empty_text);
            textView.setText("当前没有语音提交记录");
            recordAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_my_record);
        // Views must be bound before navRightBtn is used below.
        ButterKnife.bind(this);
        setTitle("我的语音点评");
        initBackBtn();
        navRightBtn.setText("悬赏列表");
        navRightBtn.setVisibility(View.VISIBLE);
        // The same preferences file is read again by HeaderHelper for the audio path and duration,
        // and it is cleared after a delete or a successful submit.
        SharedPreferences sp = getSharedPreferences("mUserRecord", Context.MODE_PRIVATE);
        String jsonData = sp.getString("extra_data", "");
        matchInfo = JsonUtils.fromJson(jsonData, MatchListBean.class);
        if (matchInfo != null) {
            matchId = matchInfo.getMatchId();
        }
        // The header must exist before setupRecyclerView, and the refresh delegate must be set
        // before beginRefreshing, because beginRefreshing loads page 1 through that delegate.
        headerView = LayoutInflater.from(getBaseContext()).inflate(R.layout.header_match_my_record, null);
        headerHelper = new HeaderHelper(this,headerView);
        setupRefreshLayout();
        setupRecyclerView();
        refreshLayout.beginRefreshing();

        EventTracker.onEvent(this, "我的语音点评页面","我的语音点评页面");
    }

    @Override
    protected void onDestroy() {
        if (headerHelper != null) {
            // Releases the MediaPlayer so playback does not go on after the screen is gone.
            headerHelper.stopPlayback();
        }
        super.onDestroy();
    }

    @OnClick(2131297936)
    public void onViewClicked() {
        startActivity(new Intent(this, GameDetailVoiceCollectActivity.class));
    }

    /**
     * Holds the header views and the playback state for the local recording. It reaches back into
     * the activity for preferences, dialogs, page and the list reload.
     */
    public static class HeaderHelper {

        @BindView(R.id.header_match_my_record_team)
        TextView headerMatchMyRecordTeam;
        @BindView(R.id.header_match_my_record_time)
        TextView headerMatchMyRecordTime;
        @BindView(R.id.header_match_my_record_progress)
        SeekBar headerMatchMyRecordProgress;
        @BindView(R.id.header_match_my_record_long_left)
        TextView headerMatchMyRecordLongLeft;
        @BindView(R.id.header_match_my_record_long_right)
        TextView headerMatchMyRecordLongRight;
        @BindView(R.id.header_match_my_record_commit_count)
        TextView headerMatchMyRecordCommitCount;
        @BindView(R.id.header_match_my_record_delete)
        Button headerMatchMyRecordDelete;
        @BindView(R.id.header_match_my_record_reduce_second)
        ImageButton headerMatchMyRecordReduceSecond;
        @BindView(R.id.header_match_my_record_play)
        ImageButton headerMatchMyRecordPlay;
        @BindView(R.id.header_match_my_add_second)
        ImageButton headerMatchMyAddSecond;
        @BindView(R.id.header_match_my_record_commit)
        Button headerMatchMyRecordCommit;
        @BindView(R.id.header_match_my_record_content_bg)
        CardView headerMatchMyRecordContentBg;
        @BindView(R.id.header_match_my_record_title_bg)
        FrameLayout headerMatchMyRecordTitleBg;

        private MatchListBean matchInfo;
        private String audioPath;
        /**
         * Recording length in milliseconds, read from the long stored under "elpased" and cast to
         * int. It is the seek bar's max and the base for the remaining-time label.
         */
        private int durationMs;
        /**
         * Starts at 0, so commit shows the limit toast until the first list response sets a count.
         */
        private int remainingCommitCount;
        private GameDetailMyMatchRecordActivity activity;

        /**
         * Created in the constructor only when both a recording and match info are stored;
         * otherwise the play button creates it on first tap.
         */
        AudioPlayer audioPlayer;

        public HeaderHelper(GameDetailMyMatchRecordActivity activity, View view) {
            this.activity = activity;
            // Binding comes first, because every visibility and text call below uses the bound
            // views.
            ButterKnife.bind(this, view);
            //得到本地SharedPreferences对象
            if (matchInfo == null) {
                headerMatchMyRecordContentBg.setVisibility(View.GONE);
            }
            SharedPreferences sp = activity.getSharedPreferences("mUserRecord", Context.MODE_PRIVATE);
            audioPath = sp.getString("audio_path", "");
            String jsonData = sp.getString("extra_data", "");
            matchInfo = JsonUtils.fromJson(jsonData, MatchListBean.class);

            // Recording content is shown only when the audio path is not empty and the match JSON
            // parsed; in any other case it is hidden, and showEmptyView then adds the empty-list
            // view.
            if (!StringUtil.isEmpty(audioPath) && matchInfo != null) {
                headerMatchMyRecordContentBg.setVisibility(View.VISIBLE);
                // Html.fromHtml draws "VS" in grey between the two team names.
                String teams = matchInfo.getHomeTeamName() + "<font color='#999999'>  VS  </font>" + matchInfo.getGuestTeamName();
                headerMatchMyRecordTeam.setText(Html.fromHtml(teams));
                durationMs = (int) sp.getLong("elpased", 0);
                audioPlayer = new AudioPlayer();
                audioPlayer.setOnRecordEventListener(new AudioPlayer.OnRecordEventListener() {

                    @Override
                    public void onRecordEvent(int state) {
                        switch (state) {
                            case AudioPlayer.PLAY_COMPLETE:
                                headerMatchMyRecordPlay.setImageResource(R.mipmap.match_record_play);
                                break;
                            // 播放进度变化
                            case AudioPlayer.PLAY_TIME_CHANGE:
                                LogUtil.d("PLAY_TIME_CHANGE PLAY_TIME_CHANGE");
                                int pos = audioPlayer.getCurrentPosition();
                                audioPlayer.seekTo(pos);
                                headerMatchMyRecordProgress.setProgress(pos);
                                audioPlayer.stopTimer();
                                headerMatchMyRecordLongLeft.setText(formatDuration(pos));
                                // Left shows the time played and right shows the time left with a
                                // minus sign. For example, with durationMs 90000 and pos 30000
                                // they read "00:30" and "-01:00".
                                headerMatchMyRecordLongRight.setText("-" + formatDuration(durationMs - pos));
                                audioPlayer.startTimer();
                                break;
                            // 播放失败
                            case AudioPlayer.PLAY_ERROR:
                                headerMatchMyRecordPlay.setImageResource(R.mipmap.match_record_play);
                                ToastUtil.getInstance().show("播放失败");
                                break;
                        }
                    }
                });
                headerMatchMyRecordLongRight.setText("-" + formatDuration(durationMs));
                // The max is in milliseconds, so seek bar progress and player positions use the
                // same unit.
                headerMatchMyRecordProgress.setMax(durationMs);
                headerMatchMyRecordProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user act here; setProgress calls from timer events
                        // pass fromUser false and are ignored. If no MediaPlayer exists yet, the
                        // drag starts playback at the dragged offset.
                        if (audioPlayer.mediaPlayer != null && fromUser) {
                            audioPlayer.seekTo(progress);
                            audioPlayer.stopTimer();

                            int pos = audioPlayer.getCurrentPosition();
                            headerMatchMyRecordLongLeft.setText(formatDuration(pos));
                            headerMatchMyRecordLongRight.setText("-" + formatDuration(durationMs - pos));
                            audioPlayer.startTimer();
                        }else if(audioPlayer.mediaPlayer == null && fromUser){
                            audioPlayer.play(audioPath,progress);
                            audioPlayer.startTimer();
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // The timer is paused while the finger is down so timer ticks do not move
                        // the thumb during the drag.
                        if (audioPlayer.mediaPlayer != null) {
                            audioPlayer.stopTimer();
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (audioPlayer.mediaPlayer != null) {
                            // On release the player seeks to where the thumb stopped, then both
                            // labels and the timer are refreshed from the player's real position.
                            audioPlayer.seekTo(seekBar.getProgress());
                            audioPlayer.stopTimer();

                            int pos = audioPlayer.getCurrentPosition();
                            headerMatchMyRecordLongLeft.setText(formatDuration(pos));
                            headerMatchMyRecordLongRight.setText("-" + formatDuration(durationMs - pos));

                            audioPlayer.startTimer();
                        }
                    }
                });

            }else {
                headerMatchMyRecordContentBg.setVisibility(View.GONE);
            }
        }

        /**
         * Turns milliseconds into mm:ss. For example, 125000 gives 2 minutes and 125 - 120 = 5
         * seconds, "02:05". Minutes do not wrap at 60, so 3700000 shows as "61:40".
         */
        public String formatDuration(int duration) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes);
            LogUtil.d("duration : " + duration + " MILLISECONDS : " + minutes + " MINUTES : " + seconds);
            return String.format("%02d:%02d", minutes, seconds);
        }

        @OnClick({R.id.header_match_my_record_reduce_second, R.id.header_match_my_record_play, R.id.header_match_my_add_second, R.id.header_match_my_record_commit, R.id.header_match_my_record_delete})
        public void onViewClicked(View view) {
            // One handler serves all five header buttons and picks the action by view id.
            switch (view.getId()) {
                case R.id.header_match_my_record_reduce_second:
                    if (audioPlayer.mediaPlayer != null) {
                        int position = audioPlayer.getCurrentPosition();
                        // Goes back 5 seconds and stops at 0; for example, at 3000 ms the target
                        // is -2000, which becomes 0. It does nothing before a MediaPlayer exists.
                        int nextPos = position - 5000;
                        if (nextPos <= 0) {
                            nextPos = 0;
                        }
                        headerMatchMyRecordProgress.setProgress(nextPos);
                        audioPlayer.seekTo(nextPos);
                    }
                    break;
                case R.id.header_match_my_record_play:
                    if (audioPlayer == null) {
                        audioPlayer = new AudioPlayer();
                    }
                    // If audio is playing, it pauses. Otherwise it resumes only when the position
                    // is strictly between 0 and durationMs; at 0 or at the end it plays again from
                    // the start. The icon then switches to pause.
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                        headerMatchMyRecordPlay.setImageResource(R.mipmap.match_record_play);
                    } else {
                        if (audioPlayer.mediaPlayer != null) {
                            if(audioPlayer.getCurrentPosition() > 0 && audioPlayer.getCurrentPosition() < durationMs){
                                audioPlayer.resume();
                            }else {
                                audioPlayer.play(audioPath);
                            }
                        }else {
                            audioPlayer.play(audioPath);
                        }
                        headerMatchMyRecordPlay.setImageResource(R.mipmap.match_record_play_pause);
                    }
                    break;
                case R.id.header_match_my_add_second:
                    // Goes forward 5 seconds and stops at durationMs; for example, with durationMs
                    // 20000 at 17000 the target 22000 becomes 20000. Without a MediaPlayer,
                    // playback starts at that offset.
                    int curPos = audioPlayer.getCurrentPosition() + 5000;
                    if(curPos >= durationMs){
                        curPos = durationMs;
                    }
                    if(audioPlayer.mediaPlayer != null){
                        headerMatchMyRecordProgress.setProgress(curPos);
                    }else if(audioPlayer.mediaPlayer == null){
                        audioPlayer.play(audioPath,curPos);
                    }
                    audioPlayer.seekTo(curPos);
                    break;
                case R.id.header_match_my_record_commit:
                    // Also blocks submitting before any list response has set the count.
                    if (remainingCommitCount == 0) {
                        ToastUtil.getInstance().show("今日提交次数已打上线");
                        return;
                    }
                    Spanned remainingText = Html.fromHtml("确定要将这条语言提交审核吗？<br>" +
                            "今天还可提交<font color='#FFBB32'>" + remainingCommitCount + "</font>次，超过将无法提交");
                    MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(activity)
                            .title("确认提交")
                            .content(remainingText)
                            .positiveText("确定")
                            .negativeText("取消")
                            .cancelable(true)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Confirming starts the upload, and submitVoice follows with
                                    // the returned file path.
                                    uploadVoice2();
                                }
                            });
                    materialDialog.show();
                    break;
                case R.id.header_match_my_record_delete:
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity)
                            .title("确认删除")
                            .content("确定要删除这条语言吗")
                            .positiveText("删除")
                            .negativeText("取消")
                            .cancelable(true)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Playback is stopped before the stored record is cleared, so
                                    // the released player no longer points at a recording that is
                                    // no longer listed.
                                    stopPlayback();
                                    clearVoiceRecord();
                                    headerMatchMyRecordContentBg.setVisibility(View.GONE);
                                }
                            });
                    dialog.show();
                    break;
            }
        }


        /**
         * First step of a submit: upload the local file, then hand its server path to submitVoice.
         * The progress dialog opened here is closed by the upload error path or by submitVoice's
         * callbacks.
         */
        public void uploadVoice2() {
            activity.showProgressDialog();
            Api.ins().getUploadService().uploadVoice(audioPath)
                    .subscribe(new Subscriber<UploadResp>() {

                        @Override
                        public void onNext(final UploadResp resp) {
                            submitVoice(resp.getFilePath());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e);
                            activity.dismissDialog();
                            if (e instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            } else {
                                ToastUtil.getInstance().show("语音上传失败");
                            }
                        }
                    });
        }


        /**
         * Stops the timer and releases the MediaPlayer. Nulling it makes later taps treat the
         * player as not started, so play starts again from the beginning.
         */
        private void stopPlayback() {
            if (audioPlayer != null) {
                audioPlayer.stopTimer();
                if (audioPlayer.mediaPlayer != null) {
                    audioPlayer.mediaPlayer.release();
                    audioPlayer.mediaPlayer = null;
                }
            }
        }

        public void updateCommitCount(Integer count) {
            // 更新提交次数
            remainingCommitCount = count;
            String remainingText = "今天还可提交<font color='#FFBB32'>" + count + "</font>次";
            headerMatchMyRecordCommitCount.setText(Html.fromHtml(remainingText));
        }

        public void clearVoiceRecord() {
            //清除缓存
            SharedPreferences sp = activity.getSharedPreferences("mUserRecord", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // clear() removes every key in the file, including audio_path, elpased and extra_data,
            // not only this recording. commit() writes to disk synchronously before it returns.
            editor.clear();
            editor.commit();
        }

        public void submitVoice(String filePath) {
            EventTracker.onEvent(activity, "上传录音","上传录音");
            MatchAddVoiceReq req = new MatchAddVoiceReq();
            req.setVoiceUrl(filePath);
            // Whole seconds as a string, truncated; for example, 12999 ms is sent as "12".
            req.setVoiceSecond(durationMs / 1000 + "");
            // The match id comes from the header's own matchInfo, so this needs the stored match
            // JSON to have parsed.
            req.setMatchId(matchInfo.getMatchId());
            Subscription req_sub = Api.ins().getMatchAPI().addMatchVoice(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MatchAddVoiceResp>() {

                        @Override
                        public void onNext(final MatchAddVoiceResp resp) {
                            // Uses the server's remaining count, clears the stored recording,
                            // hides the player, and reloads page 1 so the new submission shows in
                            // the list.
                            updateCommitCount(resp.getSurplusVoiceNum());
                            clearVoiceRecord();
                            headerMatchMyRecordContentBg.setVisibility(View.GONE);
                            activity.page = 1;
                            activity.requestMyRecords();
                            activity.dismissDialog();
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e);
                            if (e instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            }
                            // On failure the stored recording is kept, so the user can try to
                            // submit again.
                            activity.dismissDialog();
                        }
                    });
            activity.addSubscription(req_sub);
        }
    }


}
