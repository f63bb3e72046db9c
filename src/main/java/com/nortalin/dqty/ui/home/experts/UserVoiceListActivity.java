/*
 * Shows the users' voice clips for one match, paged ten at a time, under a header with the two
 * teams and the kick-off time. Pull-to-refresh resets pageIndex to 1 and replaces the list; the
 * adapter's load-more increments it and appends. A tap on a clip goes through playVoice. Clips
 * already heard or playing go straight to the shared AudioPlayer. Others need a daily quota from
 * the cached privilege: a quota of -1 or above zero sends a listen request and plays on success,
 * and anything else queries a purchase chance and shows the buy-VIP dialog. One player listener,
 * added in onCreate and removed in onDestroy, recolours the row, runs the mic animation through
 * playAnimSubscription and counts the remaining time down.
 */
package com.nortalin.dqty.ui.home.experts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.ShareBean;
import com.nortalin.dqty.api.bean.commonBean.match.UserMatchVoiceBean;
import com.nortalin.dqty.api.bean.req.ActBasicInfoReq;
import com.nortalin.dqty.api.bean.req.index.ListenVoiceReq;
import com.nortalin.dqty.api.bean.req.match.MatchIdReq;
import com.nortalin.dqty.api.bean.req.user.UserLikeVoiceReq;
import com.nortalin.dqty.api.bean.resp.QueryQualifyNumResp;
import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceListResp;
import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.JoinPrivilegeEvent;
import com.nortalin.dqty.eventbus.PrivilegeUpdateEvent;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.PlayedExpertsTalkRecorder;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.ui.share.ShareActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;

/**
 * 用户语音列表界面
 */
public class UserVoiceListActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind(this) in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.experts_vs_rl)
    LinearLayout expertsVsRl;
    @BindView(R.id.ll_game_info)
    RelativeLayout llGameInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_game_begin_time)
    TextView gameTime;
    @BindView(R.id.nav_right_btn)
    TextView navRightBtn;
    @BindView(R.id.iv_left_group)
    ImageView homeImage;
    @BindView(R.id.iv_right_group)
    ImageView visitImage;
    @BindView(R.id.tv_left_group)
    TextView homeName;
    @BindView(R.id.tv_right_group)
    TextView visitName;

    /**
     * Cached VIP privilege. playVoice reloads it from UserManage before each quota check, the two
     * event handlers overwrite it, and listenVoice3 lowers its daily count after a successful
     * listen request.
     */
    private PrivilegeValueBean privilege;
    /**
     * Most recent buy-VIP dialog. Either dialog button cancels it, and onDestroy dismisses it if
     * it is still showing.
     */
    private MaterialDialog dialog;
    /**
     * The single listener registered with the shared AudioPlayer. createPlayListener returns it
     * unchanged once it is set, so only one instance is ever added.
     */
    private AudioPlayer.PlayerListener playListener;
    private BaseQuickAdapter<UserMatchVoiceBean, BaseViewHolder> voiceAdapter;
    //Rx订阅
    private Subscription playAnimSubscription;
    /**
     * 1-based page number, sent as the request's "from" value. Refresh sets it to 1, load-more
     * adds one, and a failed load subtracts one again when it is above 1.
     */
    private int pageIndex;
    /**
     * Read from the "matchId" intent extra written by start(). It is used for every list, like and
     * listen-record call.
     */
    private String matchId;

    //判断是否有购买vip的机会
    private void checkQualifyNum() {
        showProgressDialog();
        ActBasicInfoReq actBasicInfoReq = new ActBasicInfoReq();
        // The same activity id is passed to ShareActivity.start when the user picks the share
        // option in the dialog.
        actBasicInfoReq.setActId("F001");
        addSubscription(Api.ins().getActAPI().queryQualifyNum(actBasicInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QueryQualifyNumResp>() {
                    @Override
                    public void onNext(QueryQualifyNumResp queryQualifyNumResp) {
                        LogUtil.d("queryQualifyNumResp:" + queryQualifyNumResp);
                        dismissDialog();
                        // The dialog opens in both branches. A null argument selects the variant
                        // without the share offer, so the left button only postpones.
                        if (queryQualifyNumResp.isHasOpportunity()) {
                            //VIP会员听球弹框
                            showBuyVipDialog(queryQualifyNumResp);
                        } else {
                            showBuyVipDialog((QueryQualifyNumResp) null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        dismissDialog();
                        // Failures that are not ServerError are only logged; the progress dialog
                        // is still dismissed above.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    //查看赛事信息
    private void openMatchDetail() {
        MatchDetailActivity.launch(this, matchId);
    }

    //初始化adapter
    private void initAdapter() {
        voiceAdapter = new BaseQuickAdapter<UserMatchVoiceBean, BaseViewHolder>(R.layout.item_layout_user_voice) {
            @Override
            protected void convert(BaseViewHolder helper, UserMatchVoiceBean item) {
                // The top badge is visible only when getTop() is 1, and gone for every other
                // value.
                helper.setGone(R.id.tv_experts_top, item.getTop() == 1);
                helper.setText(R.id.tv_experts_name, item.getWxName());
                ImageView ivAvatar = helper.getView(R.id.iv_experts_avatar);
                ImageLoad.loadUserAvatar(UserVoiceListActivity.this, item.getHeadPicUrl(),
                        ivAvatar, true);

                String voiceUrl = item.getVoiceUrl();
                ImageView ivMic = helper.getView(R.id.iv_experts_mic);
                // The mic icon carries the voice URL as its tag, so startPlayAnim and endPlayAnim
                // can locate it with findViewWithTag.
                ivMic.setTag(voiceUrl);
                int talkBallSecond = Integer.valueOf(item.getVoiceSecond());
                //播放控件
                View viewTalk = helper.getView(R.id.view_experts_talk);
                // The whole bean is stored on the play view so the click handler below can read it
                // back without a position lookup.
                viewTalk.setTag(item);
                String second = String.valueOf(talkBallSecond) + "''";
                // Durations up to 60 seconds show as plain seconds, for example 45 gives 45''.
                // Above 60, a value of 125 gives minute 2 and last 5, shown as 2'5''.
                if (talkBallSecond > 60) {
                    int minute = talkBallSecond / 60;
                    int last = talkBallSecond % 60;
                    second = String.valueOf((minute) + "'" + last + "''");
                }
                helper.setText(R.id.tv_experts_talk, second);
                //听球数
                helper.setText(R.id.experts_listen_num, String.valueOf(item.getListenNum()));

                // A clip by the current user always gets the self background and no "heard" label.
                // Other clips show the "already" background and label only when isListenThis is
                // set.
                if (item.getUserId().equals(UserManage.getInstance().getUserId2())) {
                    helper.setImageResource(R.id.view_experts_talk, R.mipmap.listen_voice_bg_self)
                            .setGone(R.id.tv_experts_has_listen, false);
                } else {
                    boolean isListenThis = item.isListenThis();
                    helper.setImageResource(R.id.view_experts_talk, isListenThis ? R.mipmap.listen_voice_bg_already : R.mipmap.listen_voice_bg)
                            .setGone(R.id.tv_experts_has_listen, isListenThis);
                }

                //点赞
                View viewStar = helper.getView(R.id.experts_star_rl);
                // The bean is tagged on the like area because likeVoice2 reads it back from the
                // clicked view.
                viewStar.setTag(item);
                //点赞
                viewStar.setOnClickListener(v -> {
                    likeVoice2(v);
                });
                //点赞数
                helper.setText(R.id.experts_star_num, String.valueOf(item.getLikeNum()));
                //点赞图标
                ImageView iconStar = helper.getView(R.id.experts_star_icon);
                if (item.isLikeThis()) {
                    iconStar.setImageResource(R.mipmap.comment_star_1);
                } else {
                    iconStar.setImageResource(R.mipmap.comment_star_0);
                }

                //语音播放
                viewTalk.setOnClickListener(view -> {
                    UserMatchVoiceBean expertsTalkBallBean = (UserMatchVoiceBean) view.getTag();
                    playVoice(expertsTalkBallBean);
                });
            }
        };
        //打开上拉加载更多
        voiceAdapter.loadMoreEnd(true);
        //加载更多回调
        voiceAdapter.setOnLoadMoreListener(() -> {
            // On failure, loadVoiceList's onError rolls this increment back, so the next load-more
            // asks for the same page again.
            pageIndex++;
            loadVoiceList();
        }, recyclerView);

        //初始化adpater
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(voiceAdapter);
    }

    //初始化下拉刷新布局
    private void initRefreshLayout() {
        // Load-more in the refresh layout itself is left off, and the delegate below also returns
        // false. Paging is done only by the adapter's load-more listener.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Setting page 1 makes showVoiceList replace the adapter data instead of appending
                // to it.
                pageIndex = 1;
                loadVoiceList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }

    //加载用户语音列表
    private void loadVoiceList() {
        MatchIdReq req = new MatchIdReq();
        req.setMatchId(matchId);
        req.setFrom(pageIndex);
        // The page size of 10 has to match the size check in showVoiceList, which uses it to
        // decide whether more pages may exist.
        req.setSize(10);
        //查询返回
        addSubscription(Api.ins().getHomePageAPI().getUserVoiceList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchUserVoiceListResp>() {
                    @Override
                    public void onNext(MatchUserVoiceListResp resp) {
                        // The match header is rebuilt from every page response, not only from the
                        // first.
                        showMatchInfo(resp);
                        showVoiceList(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // Page 1 is never decremented, so a failed refresh retries page 1.
                        // Example: a failed request for page 3 leaves pageIndex at 2.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        //停止刷新
                        refreshLayout.endRefreshing();
                        refreshLayout.endLoadingMore();
                        voiceAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_voice_list);
        // Binding must come before any use of the annotated views below, starting with
        // navRightBtn.
        ButterKnife.bind(this);
        setTitle("全部语音");
        //顶部导航栏
        initBackBtn();
        //比赛详情入口
        navRightBtn.setVisibility(View.VISIBLE);
        navRightBtn.setText("比赛详情");
        navRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMatchDetail();
            }
        });
        //跳转到比赛详情
        llGameInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMatchDetail();
            }
        });
        //刷新权益数据
        UserManage.getInstance().refreshVipPrivilege();
        // matchId has to be set before beginRefreshing below, because that call reaches
        // loadVoiceList through the refresh delegate.
        matchId = getIntent().getStringExtra("matchId");
        initAdapter();
        initRefreshLayout();
        playListener = createPlayListener();
        // The player is shared, so this listener gets state and progress for any URL and ignores
        // URLs that are not in the list.
        AudioPlayer.getInstance().addListener(playListener);
        // Starting the refresh runs the delegate, which sets page 1 and loads the first page, so
        // the screen fills without a pull gesture.
        refreshLayout.beginRefreshing();
        EventTracker.onEvent(UserVoiceListActivity.this, "精选语音页面", "全部语音页面");
    }

    @Override
    protected void onDestroy() {
        // The dialog window is closed before the activity is torn down, because the dialog was
        // built on this activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        //停止播放语音动画
        if (playAnimSubscription != null && !playAnimSubscription.isUnsubscribed()) {
            playAnimSubscription.unsubscribe();
        }
        // The player is shared, so the listener is removed here to stop it from delivering
        // callbacks to this activity after destroy.
        AudioPlayer.getInstance().removeListener(playListener);
        playListener = null;
    }

    //开通VIP事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JoinPrivilegeEvent joinPrivilegeEvent) {
        //刷新数据
        LogUtil.i("JoinActSuccess");
        // playVoice reloads privilege from UserManage before each check, so this value only lasts
        // until the next tap.
        privilege = joinPrivilegeEvent.privilege;
    }

    //播放语音播放监听回调
    public AudioPlayer.PlayerListener createPlayListener() {
        // Returning the existing instance keeps repeated calls from producing a second listener.
        if (playListener != null) {
            return playListener;
        }

        return new AudioPlayer.PlayerListener() {
            /**
             * 查询语音文件对应的position，找不到返回-1
             */
            private int findVoiceIndex(String url) {
                // Linear scan that returns the first row whose URL equals the given one. A null
                // url never matches and gives -1.
                List<UserMatchVoiceBean> listData = voiceAdapter.getData();
                for (int i = 0; i < listData.size(); i++) {
                    UserMatchVoiceBean voiceBean = listData.get(i);
                    String voice = voiceBean.getVoiceUrl();
                    if (url != null && url.equals(voice)) {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public void onStateChanged(String url, boolean isPlaying, boolean isComplete) {
                LogUtil.warnFormat("ExpertsTalkBallActivity", "url:%s,isPlaying:%s,isComplete:%s"
                        , url, isPlaying, isComplete);
                int findIndex = findVoiceIndex(url);
                if (findIndex == -1) {
                    LogUtil.d("findIndex:" + findIndex);
                    return;
                }

                // This returns null when the row is off screen or not laid out. The UI update is
                // then skipped, while playback itself goes on.
                RecyclerView.ViewHolder childViewHolder = recyclerView.findViewHolderForAdapterPosition(findIndex);
                if (childViewHolder == null) {
                    LogUtil.w("childViewHolder is null");
                    return;
                }

                //播放状态改变
                BaseViewHolder baseHolder = (BaseViewHolder) childViewHolder;
                //切换背景
                UserMatchVoiceBean voiceBean = voiceAdapter.getData().get(findIndex);
                // Any state change for another user's clip marks its row as heard, whether the
                // clip starts, pauses or ends.
                if (voiceBean.getUserId().equals(UserManage.getInstance().getUserId2())) {
                    //本人发语音
                    baseHolder.setImageResource(R.id.view_experts_talk, R.mipmap.listen_voice_bg_self)
                            .setGone(R.id.tv_experts_has_listen, false);
                } else {
                    //别人发语音
                    baseHolder.setImageResource(R.id.view_experts_talk, R.mipmap.listen_voice_bg_already)
                            .setGone(R.id.tv_experts_has_listen, true);
                }

                if (isPlaying) {
                    // While the clip plays, its holder is kept from being recycled, so the
                    // countdown and mic icon keep belonging to this clip.
                    childViewHolder.setIsRecyclable(false);
                    //开始播放麦克风的一些动画
                    startPlayAnim(url);
                } else {
                    //重新开启recyclerView的复用机制，避免一些无测试到的bug
                    childViewHolder.setIsRecyclable(true);
                    //结束播放麦克风的一些动画
                    endPlayAnim(url);
                }
            }

            @Override
            public void onProgress(String url, long currentPositionMs, double msLeftPercent, double durationMs) {
                //播放进度回调
                int findIndex = findVoiceIndex(url);
                if (findIndex == -1) {
                    LogUtil.d("findIndex:" + findIndex);
                    return;
                }

                RecyclerView.ViewHolder childViewHolder = recyclerView.findViewHolderForAdapterPosition(findIndex);
                if (childViewHolder == null) {
                    LogUtil.w("childViewHolder is null");
                    return;
                }
                //毫秒 -> 秒
                long durationSecond = (long) (durationMs / 1000);
                long currentSecond = currentPositionMs / 1000;
                long leftSecond = durationSecond - currentSecond;
                BaseViewHolder viewHolder = (BaseViewHolder) childViewHolder;
                View viewChild = viewHolder.getView(R.id.tv_experts_talk);
                TextView tvTalk = (TextView) viewChild;

                if (durationSecond > 60) {
                    //如果大于1分钟
                    tvTalk.setText((int) Math.floor(leftSecond / 60d) + "'" + leftSecond % 60 + "''");

                    // When the countdown reaches zero, the full duration is restored, so a
                    // finished clip shows its length as in convert.
                    if (leftSecond < 1) {
                        tvTalk.setText((int) Math.floor(durationSecond / 60d) + "'" + durationSecond % 60 + "''");
                    }
                } else {
                    //小于1分钟
                    tvTalk.setText(leftSecond % 60 + "''");

                    if (leftSecond < 1) {
                        tvTalk.setText(durationSecond % 60 + "''");
                    }
                }
            }
        };
    }

    /**
     * Only one animation runs at a time. Any earlier subscription is cancelled first, so starting
     * a new clip stops the mic animation of the old one.
     */
    private void startPlayAnim(final String tag) {
        LogUtil.d("startPlayAnim");
        //先结束之前订阅的
        if (playAnimSubscription != null && !playAnimSubscription.isUnsubscribed()) {
            playAnimSubscription.unsubscribe();
        }

        //开始动画
        playAnimSubscription = Observable.interval(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        LogUtil.d("doOnUnsubscribe");
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        int[] animResId = new int[]{
                                R.mipmap.icon_wifi_2,
                                R.mipmap.icon_wifi_1,
                                R.mipmap.icon_wifi_0,
                        };
                        // The tick count cycles through the three icons: ticks 0, 1, 2, 3 pick
                        // indexes 0, 1, 2, 0, so each frame lasts 300 ms.
                        int findResId = animResId[(int) (aLong % 3)];
                        //查询mic
                        ImageView ivMic = (ImageView) recyclerView.findViewWithTag(tag);
                        if (ivMic == null) {
                            LogUtil.w("ivMic is null");
                            return;
                        }
                        //设置麦克风图标
                        ivMic.setImageResource(findResId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e(throwable);
                    }
                });
    }

    private void endPlayAnim(String tag) {
        LogUtil.d("endPlayAnim");
        //结束动画
        if (playAnimSubscription != null && !playAnimSubscription.isUnsubscribed()) {
            playAnimSubscription.unsubscribe();
        }

        //查询mic
        ImageView ivMic = (ImageView) recyclerView.findViewWithTag(tag);
        if (ivMic == null) {
            LogUtil.w("ivMic is null");
            return;
        }

        //还原麦克风图标
        ivMic.setImageResource(R.mipmap.wifi);
    }

    //开通VIP权益事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrivilegeUpdateEvent privilegeUpdateEvent) {
        //刷新数据
        LogUtil.i("PrivilegeConsume");
        privilege = privilegeUpdateEvent.privilege;
    }

    /**
     * Launches this screen for one match. A context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK for startActivity to work.
     */
    public static void start(Context context, String matchId) {
        Intent starter = new Intent(context, UserVoiceListActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("matchId", matchId);
        context.startActivity(starter);
    }

    //显示赛事信息
    private void showMatchInfo(MatchUserVoiceListResp resp) {
        llGameInfo.setVisibility(View.VISIBLE);
        ImageLoad.loadGameAvatar(this, resp.getHomeIcon(), homeImage);
        ImageLoad.loadGameAvatar(this, resp.getGuestIcon(), visitImage);
        homeName.setText(resp.getHomeTeam());
        visitName.setText(resp.getGuestTeam());
        // DateUtil turns the match time into the start-time text.
        String status = DateUtil.formatTime(resp.getMatchTime());
        gameTime.setText(status);
    }

    //听球
    private void listenVoice3(UserMatchVoiceBean voiceBean) {
        // The clip is flagged and recorded before the request, so a later tap on it takes
        // playVoice's direct-play path without another quota check.
        voiceBean.setListenThis(true);
        //记录已听的语音
        PlayedExpertsTalkRecorder.saveRecord(matchId, voiceBean.getUserVoiceId(), voiceBean.getVoiceUrl());
        //用户听球，非vip收听次数-1
        ListenVoiceReq listenVoiceReq = new ListenVoiceReq();
        // For userType 0 the match id is sent with type 0. For any other user type the voice id is
        // sent with type 2.
        listenVoiceReq.setObjId(voiceBean.getUserType() == 0 ? voiceBean.getMatchId() : voiceBean.getUserVoiceId());
        listenVoiceReq.setProfessorId(voiceBean.getUserId());
        listenVoiceReq.setType(voiceBean.getUserType() == 0 ? 0 : 2);
        listenVoiceReq.setLimitType(0);

        // Playback starts only after the server accepts. A failed request plays nothing; the
        // error is logged and a server message is shown.
        addSubscription(Api.ins().getHomePageAPI().listenVoice(listenVoiceReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        LogUtil.d("baseResp:" + baseResp);
                        // The cached daily count is lowered locally, and UserManage is asked for
                        // fresh values before the clip plays.
                        privilege.setDayVoice(privilege.getDayVoice() - 1);
                        UserManage.getInstance().refreshVipPrivilege();
                        AudioPlayer.getInstance().play(voiceBean.getVoiceUrl());
                    }
                }));
    }

    //语音点赞，成功后刷新点赞数
    private void likeVoice2(View starView) {
        // The bean comes from the tag set in convert, so the request always targets the row that
        // was tapped.
        UserMatchVoiceBean expertsTalkBallBean = (UserMatchVoiceBean) starView.getTag();
        //记录语音id
        UserLikeVoiceReq likeVoiceReq = new UserLikeVoiceReq();
        likeVoiceReq.setVoiceType(1);
        likeVoiceReq.setMatchId(matchId);
        likeVoiceReq.setUserVoiceId(expertsTalkBallBean.getUserVoiceId());

        // A clip already liked sends likeType 0, which withdraws the like, and one not liked sends
        // 1.
        if (expertsTalkBallBean.isLikeThis()) {
            likeVoiceReq.setLikeType(0);
        } else {
            likeVoiceReq.setLikeType(1);
        }


        //点赞后刷新界面
        addSubscription(Api.ins().getUserAPI().likeVoice(likeVoiceReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not ServerError are dropped without a log or a toast,
                        // and the row stays unchanged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        // The row's count, icon and bean are toggled from the bean's liked flag
                        // without rebinding the adapter. Example: likeNum 7 while liked becomes 6
                        // and not liked.
                        int starNum = expertsTalkBallBean.getLikeNum();
                        String msg;
                        TextView starNumView = (TextView) starView.findViewById(R.id.experts_star_num);
                        ImageView iconStarView = (ImageView) starView.findViewById(R.id.experts_star_icon);
                        if (expertsTalkBallBean.isLikeThis()) {
                            starNum--;
                            starNumView.setText(String.valueOf(starNum));
                            iconStarView.setImageResource(R.mipmap.comment_star_0);
                            expertsTalkBallBean.setLikeNum(starNum);
                            expertsTalkBallBean.setLikeThis(false);
                            msg = "取消点赞成功";
                        } else {
                            starNum++;
                            starNumView.setText(String.valueOf(starNum));
                            iconStarView.setImageResource(R.mipmap.comment_star_1);
                            expertsTalkBallBean.setLikeNum(starNum);
                            expertsTalkBallBean.setLikeThis(true);
                            msg = "点赞成功";
                        }
                        ToastUtil.getInstance().show(msg);
                    }
                })
        );
    }

    //显示用户语音列表
    private void showVoiceList(MatchUserVoiceListResp resp) {
        //停止刷新
        refreshLayout.endRefreshing();
        // Both loading indicators are stopped before the null check, so an empty response still
        // ends the spinner.
        voiceAdapter.loadMoreComplete();

        List<UserMatchVoiceBean> data = resp.getUserVoiceBeanList();
        // A null list leaves the current data and the load-more state as they were.
        if (data == null) {
            return;
        }
        LogUtil.d("matchNewsList size:" + data.size());
        // Page 1 replaces all rows, and later pages append, which keeps the order of earlier
        // pages.
        if (pageIndex == 1) {
            voiceAdapter.setNewData(data);
        } else {
            voiceAdapter.addData((Collection<UserMatchVoiceBean>) data);
        }

        //没有更多的数据了
        if (data.size() < 10) {
            voiceAdapter.setEnableLoadMore(false);
        } else {
            voiceAdapter.setEnableLoadMore(true);
        }
    }

    //语音播放
    protected void playVoice(UserMatchVoiceBean expertsTalkBallBean) {
        LogUtil.d("play " + expertsTalkBallBean.getVoiceUrl());
        // If the user is sent to login, nothing plays and no quota is used.
        if (UserManage.redirectToLoginIfNeeded(this)) {
            return;
        }
        EventTracker.onEvent(UserVoiceListActivity.this, "videoPlay", "语言播放");

        //正在播放、已听过或已收听的语音直接交给播放器处理
        if (AudioPlayer.getInstance().isUrlPlaying(expertsTalkBallBean.getVoiceUrl())
                || PlayedExpertsTalkRecorder.hasRecord(expertsTalkBallBean.getVoiceUrl())
                || expertsTalkBallBean.isListenThis()) {
            AudioPlayer.getInstance().play(expertsTalkBallBean.getVoiceUrl());
            return;
        }

//        查询权限将结果缓存在内存中
        Integer dayVoice = 0;
        privilege = UserManage.getInstance().getPrivilegeValue();
        // A count of -1 or above zero is taken from the cached privilege. Otherwise the count is
        // read again from UserManage.
        if (privilege != null
                && privilege.getDayVoice() != null
                && (privilege.getDayVoice() > 0 || privilege.getDayVoice() == -1)) {
            dayVoice = privilege.getDayVoice();
        } else {
            dayVoice = UserManage.getInstance().getPrivilegeValue().getDayVoice();
        }
        // -1 means no daily limit, and a value above zero means free listens remain. In both cases
        // listenVoice3 asks the server before playback. Zero leads to the purchase-chance check.
        if (dayVoice == -1) {
            //开通会员，直接播放
            listenVoice3(expertsTalkBallBean);
        } else if (dayVoice > 0) {
            //用户听球，非vip收听次数-1
            listenVoice3(expertsTalkBallBean);
        } else {
            //判断是否有购买vip的机会
            checkQualifyNum();
        }
    }

    //听球机会不足弹框
    private void showBuyVipDialog(QueryQualifyNumResp queryQualifyNumResp) {
        // The layout is inflated with no parent, and the dialog's customView call becomes its
        // container.
        View viewCustom = LayoutInflater.from(this).inflate(R.layout.dialog_talk_ball_2, null);
        DialogViewHolder viewHolder = new DialogViewHolder(viewCustom);
        viewHolder.tvTitle.setText("听球机会不足");
        viewHolder.tvDesc.setTextColor(Color.parseColor("#FF585858"));
        viewHolder.tvDesc.setText("您今日的免费次数已经使用完，开通任意会员每天可无限制收听语音点评，每天1元即可解锁。");
        // A non-null response means a share offer exists. The share hint is shown, and the left
        // button becomes the share action instead of postponing.
        if (queryQualifyNumResp != null) {
            //有购买的机会
            viewHolder.tvShareText.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder("分享免费听");
            viewHolder.tvTalkBallNo.setText(builder);
        } else {
            //没有购买的机会
            viewHolder.tvTalkBallNo.setText("下次开通");
        }
        viewHolder.tvTalkBallYes.setText("开通会员");

        viewHolder.tvTalkBallNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click no");
                EventTracker.onEvent(UserVoiceListActivity.this, "prefessor_share", "语音点评分享");
                if (queryQualifyNumResp != null) {
                    // The share content is JSON text that is parsed into a ShareBean. Its fields
                    // and the activity id are passed to the share screen.
                    ShareBean shareBean = JsonUtils.fromJson(queryQualifyNumResp.getShareContent(), ShareBean.class);
                    String bigTitle = shareBean.getBigTitle();
                    String smallTitle = shareBean.getSmallTitle();
                    String shareUrl = shareBean.getShareUrl();
                    String imgUrl = shareBean.getImgUrl();
                    ShareActivity.FromActivity fromActivity = ShareActivity.FromActivity.ExpertsTalkBallActivity;
                    ShareActivity.start(UserVoiceListActivity.this, bigTitle, smallTitle, shareUrl, imgUrl, "F001", null, fromActivity);
                }

                // Both buttons close the dialog after their action. The dialog is also cancelable,
                // so a tap outside closes it too.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        viewHolder.tvTalkBallYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click yes");
                EventTracker.onEvent(UserVoiceListActivity.this, "prefessor_buy_vip", "语音点评开通会员");

                MemberActivity.startMe(UserVoiceListActivity.this);
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(viewCustom, false);
        builder.cancelable(true);
        // The reference is kept so the button handlers and onDestroy can close this dialog.
        dialog = builder.show();
    }

    /**
     * Holder for the dialog's custom view. Its five fields are filled by the generated ViewBinding
     * class through ButterKnife.bind in the constructor.
     */
    public static class DialogViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_share_text)
        TextView tvShareText;
        @BindView(R.id.tv_talk_ball_no)
        TextView tvTalkBallNo;
        @BindView(R.id.tv_talk_ball_yes)
        TextView tvTalkBallYes;

        DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
