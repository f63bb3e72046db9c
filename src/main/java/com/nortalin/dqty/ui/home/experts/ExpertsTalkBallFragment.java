/*
 * Shows a paged, pull-to-refresh list of voice commentaries on matches, each row with the match,
 * its teams, the speaker, like and listen counts and avatars of other users' voices. onCreateView
 * binds the views, builds the refresh layout and adapter, then starts a refresh; the refresh
 * delegate and the adapter's load-more listener both go through loadSpeakBallList, whose result
 * showSpeakBallList either replaces or appends rows depending on the shared page counter. Playback
 * state comes back through the AudioPlayer listener, which finds the row by voice URL and drives a
 * timed mic animation held in animSubscription. The mic icon carries the row's voice URL as its
 * tag, which is how the animation locates it.
 */
package com.nortalin.dqty.ui.home.experts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.UserMatchVoiceBean;
import com.nortalin.dqty.api.bean.req.index.ProfessorSpeakBallListReq;
import com.nortalin.dqty.api.bean.req.user.UserLikeVoiceReq;
import com.nortalin.dqty.api.bean.resp.index.ProfessorSpeakBallListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.TalkPlayPageItemBaseFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.smoothList.ExpertsRecommendHistoryActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 专家说球
 */
public class ExpertsTalkBallFragment extends TalkPlayPageItemBaseFragment {


    /**
     * The four view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView, so they are usable only between those calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.nav_btm_line)
    View navBtmLine;

    /**
     * Page 1 means the next response replaces the list; any higher page appends. Refresh resets it
     * to 1, load more raises it before the request, and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * The adapter's data list is the single source of rows: child clicks index into it by
     * position, and the player listener searches it by voice URL.
     */
    private BaseQuickAdapter<MatchListBean, BaseViewHolder> adapter;
    /**
     * Cached player listener, filled in onCreateView and cleared in onDestroyView; while it is
     * null, getPlayListener builds a fresh one.
     */
    private AudioPlayer.PlayerListener playListener;
    /**
     * Holds the single running mic animation timer; startPlayAnim, endPlayAnim and onDestroyView
     * all unsubscribe it first, so at most one row animates at a time.
     */
    private Subscription animSubscription;

    /**
     * Uses recyclerView, so it must run after ButterKnife.bind; it also registers load more on the
     * adapter, which is why onCreateView calls it before the first refresh.
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<MatchListBean, BaseViewHolder>(R.layout.item_layout_experts_talk_ball_new) {

            private String[] weekNames = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日",};

            @Override
            protected void convert(BaseViewHolder helper, MatchListBean item) {
                LogUtil.d("item:" + item);

                String weekName = null;
                if (item.getWeek() > 0 && item.getWeek() < weekNames.length) {
                    weekName = weekNames[item.getWeek()] + item.getSession();
                } else {
                    weekName = item.getSession();
                }

                //语音时长 xx'xx''
                int voiceSecond = item.getVoiceSecond();
                // Up to 60 seconds the length shows as seconds alone, and above that as minutes
                // and seconds: 45 gives 45'', 60 gives 60'', and 75 gives 75 / 60 = 1 and 75 % 60
                // = 15, so 1'15''.
                String voiceSecondStr = voiceSecond + "''";
                if (voiceSecond > 60) {
                    int minute = voiceSecond / 60;
                    int second = voiceSecond % 60;
                    voiceSecondStr = minute + "'" + second + "''";
                }

                // A team name longer than five characters is shown as its first four characters: a
                // six-character name keeps characters 0 to 3, while a name of five or fewer is
                // shown whole.
                boolean homeNameLong = false;
                boolean guestNameLong = false;
                if (!StringUtil.isEmpty(item.getHomeTeamName()) && item.getHomeTeamName().length() > 5) {
                    homeNameLong = true;
                }
                if (!StringUtil.isEmpty(item.getGuestTeamName()) && item.getGuestTeamName().length() > 5) {
                    guestNameLong = true;
                }

                helper.setText(R.id.tv_game_name, item.getLeagueName()) // 赛事名称
                        .setText(R.id.tv_experts_talk, voiceSecondStr) //语音时长
                        .setText(R.id.tv_experts_name, item.getProfessorName()) // 专家名称
                        .setText(R.id.tv_left_group, homeNameLong ? item.getHomeTeamName().substring(0, 4): item.getHomeTeamName()) // 主队
                        .setText(R.id.tv_right_group, guestNameLong ? item.getGuestTeamName().substring(0, 4):item.getGuestTeamName()) // 客队
                        .setText(R.id.tv_game_date, DateUtil.formatTime(item.getMatchTime())) // 赛事日期
                        .addOnClickListener(R.id.ll_game_info)
                        .addOnClickListener(R.id.view_experts_talk)
                        .addOnClickListener(R.id.iv_experts_avatar);
                // The voice URL tag is what startPlayAnim and endPlayAnim search for with
                // findViewWithTag; rebinding a recycled row overwrites it with the new item's URL.
                helper.getView(R.id.iv_experts_mic).setTag(item.getVoiceUrl());

                final LinearLayout starLayout = helper.getView(R.id.experts_star_rl);
                final TextView starTv = helper.getView(R.id.experts_star_num);
                final ImageView starIcon = helper.getView(R.id.experts_star_icon);
                boolean likeThis = item.isLikeThis();
                starTv.setText(String.valueOf(item.getLikeNum()));

                final TextView listenTv = helper.getView(R.id.experts_listen_num);
                final ImageView listenIcon = helper.getView(R.id.experts_listen_icon);
                int listenCount = item.getListenNum();
                listenTv.setText(String.valueOf(listenCount));

                // When the logged-in user is the speaker, the row always gets the self background
                // and the "listened" label is hidden; otherwise both follow the item's listened
                // flag.
                if(item.getProfessorId().equals(UserManage.getInstance().getUserId2())){
                    helper.setImageResource(R.id.view_experts_talk,R.mipmap.listen_voice_bg_self).
                            setGone(R.id.tv_experts_has_listen, false);
                }else{
                    helper.setImageResource(R.id.view_experts_talk, item.getListenThis()? R.mipmap.listen_voice_bg_already:R.mipmap.listen_voice_bg).
                            setGone(R.id.tv_experts_has_listen, item.getListenThis());
                }

                if (likeThis) {
                    starIcon.setImageResource(R.mipmap.comment_star_1);
                } else {
                    starIcon.setImageResource(R.mipmap.comment_star_0);
                }

                // The tag lets toggleLike read the bean from the clicked view, and the lambda also
                // passes the item bound at this call.
                starLayout.setTag(item);
                starLayout.setOnClickListener(v-> toggleLike(v, item));

                ImageView ivLeftGroup = helper.getView(R.id.iv_left_group); // 左侧队伍图片
                ImageView ivRightGroup = helper.getView(R.id.iv_right_group); // 右侧队伍图片
                ImageView ivExpertsAvatar = helper.getView(R.id.iv_experts_avatar); // 专家头像

                ImageLoad.loadGameAvatar(ivLeftGroup.getContext(), item.getHomeTeamPicUrl(), ivLeftGroup);
                ImageLoad.loadGameAvatar(ivRightGroup.getContext(), item.getGuestTeamPicUrl(), ivRightGroup);
                ImageLoad.loadUserAvatar(ivExpertsAvatar.getContext(), item.getProfessorHeadPicUrl(), ivExpertsAvatar, true);

                // The "others" strip carries its item as a tag so the click opens the user voice
                // list for that item's match id.
                View mOtherRedundancyView = helper.getView(R.id.experts_others_rl);
                mOtherRedundancyView.setTag(item);
                mOtherRedundancyView.setOnClickListener(v -> {
                    MatchListBean bean = (MatchListBean) v.getTag();
                    UserVoiceListActivity.start(getActivity(), bean.getMatchId());
                });
                List<UserMatchVoiceBean> userBeanList = item.getUserBeanList();
                // Up to three avatar slots, found by the ids experts_user_head_img_01 to _03
                // through getViewId: with two users, slots 1 and 2 load avatars and slot 3 is
                // hidden; an empty or null list hides the whole strip.
                if (null != userBeanList && userBeanList.size() != 0) {
                    mOtherRedundancyView.setVisibility(View.VISIBLE);
                    for (int index = 1; index < 4; index++) {
                        String indexViewName = "experts_user_head_img_0" + index;
                        ImageView imageView = helper.getView(getViewId(indexViewName, getActivity()));
                        if (index > userBeanList.size()) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                            UserMatchVoiceBean bean = userBeanList.get(index - 1);
                            ImageLoad.loadImage(getActivity(), bean.getHeadPicUrl(), imageView, true, R.mipmap.place_hold_user_avatar);
                        }
                    }
                } else {
                    mOtherRedundancyView.setVisibility(View.GONE);
                }

                // The remaining count is rendered as HTML so only the number is coloured; zero or
                // a negative count hides the label.
                int surplusVoiceNum = item.getSurplusVoiceNum();
                if (surplusVoiceNum > 0) {
                    helper.setVisible(R.id.experts_others_num, true);
                    helper.setText(R.id.experts_others_num, Html.fromHtml("还有<font color='#FFBB32'>" + surplusVoiceNum + "</font>条"));
                } else {
                    helper.setVisible(R.id.experts_others_num, false);
                }
            }
        };

        // A plain row click only logs; all actions come from the child views registered with
        // addOnClickListener in convert.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            LogUtil.d("item click ");
        });

        // The position is looked up in the adapter data inside a try block; if the lookup throws,
        // the bean stays null and the click is dropped after a warning.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            MatchListBean bean = null;
            try {
                bean = (MatchListBean) quickAdapter.getData().get(position);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            if (bean == null) {
                LogUtil.w("data is null");
                return;
            }

            // For the voice area, playVoice gets the match id when the voice type is 0 and the
            // user voice id otherwise, and its last flag is true only for type 1; a tap on the
            // game info opens the match detail page for the match id.
            if (view.getId() == R.id.view_experts_talk) {
                // 点击语音播放
                playVoice(bean.getMatchVoiceType() == 0?bean.getMatchId():bean.getUserVoiceId(),
                        bean.getProfessorId(), bean.getVoiceUrl(), bean.getListenThis(), bean.getMatchVoiceType() == 1);

            } else if (view.getId() == R.id.iv_experts_avatar) {
                // 点击专家头像
                if (bean.getMatchVoiceType() != 1) {
                    // Reached only when the voice type is not 1: it opens the expert's
                    // recommendation history and then the professor detail page for the same
                    // professor id.
                    LogUtil.d("to go experts : " + bean.getProfessorId());
                    // 专家说球
                    ExpertsRecommendHistoryActivity.open(getActivity(), bean.getProfessorId());
                    ProfessorDetailActivity.start(getActivity(),bean.getProfessorId(),bean.getProfessorName());
                }
            } else if (view.getId() == R.id.ll_game_info) {
                // 点击赛事进入赛事详情页 单个赛事详情
                MatchDetailActivity.launch(getActivity(),bean.getMatchId());
            }
        });

        // 设置recycleView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Binding to the RecyclerView comes before setOnLoadMoreListener, which is given the same
        // RecyclerView.
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                // The page is raised before the request so showSpeakBallList appends; a failed
                // request lowers it again in onError.
                page += 1;
                loadSpeakBallList();
            }
        }, recyclerView);

        // With a view cache size of 0, rows scrolled off screen go straight to the recycled pool,
        // so returning rows are rebound through convert.
        recyclerView.setItemViewCacheSize(0);
    }

    /**
     * Must run before refreshLayout.beginRefreshing in onCreateView, since the delegate set here
     * performs the first load.
     */
    private void initRefreshLayout() {
        /* 初始化BGA下拉刷新 */
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                //刷新列表
                LogUtil.d("refresh ..");
                // A refresh always restarts at page 1, so the response replaces the list, and
                // resets the shared AudioPlayer before the reload.
                page = 1;
                AudioPlayer.getInstance().reset();
                loadSpeakBallList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");

                // Paging is handled by the adapter's load-more listener, not by this refresh
                // layout callback.
                return false;
            }
        });

    }


    /**
     * Asks for 10 items starting at the current page; the same 10 is the threshold
     * showSpeakBallList uses to decide whether more pages may exist.
     */
    private void loadSpeakBallList() {
        ProfessorSpeakBallListReq req = new ProfessorSpeakBallListReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setFrom(page);
        req.setSize(10);
        addSubscription(Api.ins().getHomePageAPI().professorSpBall(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessorSpeakBallListResp>() {
                    @Override
                    public void onNext(ProfessorSpeakBallListResp speakBallListResp) {
                        LogUtil.d("speakBallListResp:" + speakBallListResp);
                        showSpeakBallList(speakBallListResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Undoes the load-more increment but never goes below 1, then stops both
                        // spinners; the try block covers the case where the views have already
                        // been unbound and set to null.
                        if (page > 1) {
                            page--;
                        }
                        try {
                            refreshLayout.endRefreshing();
                            adapter.loadMoreComplete();
                        } catch (Exception e2) {
                            LogUtil.e(e2);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }


    /**
     * Returns the cached listener when there is one, otherwise a new instance; onCreateView stores
     * the result in playListener.
     */
    @Override
    public AudioPlayer.PlayerListener getPlayListener() {
        if (playListener != null) {
            return playListener;
        }
        return new AudioPlayer.PlayerListener() {

            @Override
            public void onStateChanged(String url, boolean isPlaying, boolean isComplete) {
                LogUtil.warnFormat("ExpertsTalkBallActivity", "url:%s,isPlaying:%s,isComplete:%s", url, isPlaying, isComplete);

                // Only rows currently laid out have a view holder, so state changes for rows off
                // screen are ignored.
                int findIndex = findIndex(url);
                if (findIndex == -1) {
                    LogUtil.d("findIndex:" + findIndex);
                    return;
                }

                RecyclerView.ViewHolder childViewHolder = recyclerView.findViewHolderForAdapterPosition(findIndex);
                if (childViewHolder == null) {
                    LogUtil.w("childViewHolder is null");
                    return;
                }
                BaseViewHolder baseViewHolder = (BaseViewHolder) childViewHolder;
                MatchListBean matchListBean = adapter.getData().get(findIndex);
                // Any playback event marks the row as listened on screen, except that the
                // speaker's own row keeps the self background.
                if(matchListBean.getProfessorId().equals(UserManage.getInstance().getUserId2())){
                    baseViewHolder.setImageResource(R.id.view_experts_talk,R.mipmap.listen_voice_bg_self).
                            setGone(R.id.tv_experts_has_listen, false);
                }else{
                    baseViewHolder.setImageResource(R.id.view_experts_talk,R.mipmap.listen_voice_bg_already).
                            setGone(R.id.tv_experts_has_listen, true);
                }
                // While playing, the holder is kept out of recycling so the animated mic view
                // keeps its URL tag; it is released when playback stops.
                if (isPlaying) {
                    childViewHolder.setIsRecyclable(false);
                    startPlayAnim(url);
                } else {
                    childViewHolder.setIsRecyclable(true);
                    endPlayAnim(url);
                }
            }

            @Override
            public void onProgress(String url, long percentRound, double speakTime, double speakLength) {
                int findIndex = findIndex(url);
                if (findIndex == -1) {
                    LogUtil.d("findIndex:" + findIndex);
                    return;
                }

                RecyclerView.ViewHolder childViewHolder = recyclerView.findViewHolderForAdapterPosition(findIndex);
                if (childViewHolder == null) {
                    LogUtil.w("childViewHolder is null");
                    return;
                }

                // Position and length are both divided by 1000 and the remaining part is shown:
                // length 95000 and position 20000 give total 95, time 20, leave 75, shown as
                // 1'15''; once less than 1 is left the full length, 1'35'', is shown again.
                long time = percentRound / 1000;
                long total = (long) (speakLength / 1000);
                long leave = (total - time);

                BaseViewHolder holder = (BaseViewHolder) childViewHolder;
                TextView voiceTimeView = holder.getView(R.id.tv_experts_talk);
                if (total > 60) {
                    //大于1分钟，剩余 xx' xx''s
                    int minute = (int) Math.floor(leave / 60.0);
                    int second = (int) (leave % 60);
                    voiceTimeView.setText(minute + "'" + second + "''");
                    if (leave < 1) {
                        minute = (int) Math.floor(total / 60.0);
                        second = (int) (total % 60);
                        voiceTimeView.setText(minute + "'" + second + "''");
                    }
                } else {
                    // For 60 or less, only seconds show: total 45 at position 10000 gives 35''.
                    voiceTimeView.setText((int) (leave % 60) + "''");
                    if (leave < 1) {
                        voiceTimeView.setText((int) (total % 60) + "''");
                    }
                }
            }

            /**
             * 找到url对应的索引
             * @return -1 is not found
             */
            private int findIndex(String url) {
                // Returns the first row whose voice URL equals the given one, so with duplicate
                // URLs the earliest row wins; a null URL always gives -1.
                List<MatchListBean> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    String voiceUrl = items.get(i).getVoiceUrl();
                    if (url != null && url.equals(voiceUrl)) {
                        return i;
                    }
                }
                return -1;
            }
        };
    }


    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_experts_talk_ball, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The refresh delegate and the adapter are set up before beginRefreshing, which starts the
        // first load through that delegate.
        initRefreshLayout();
        initAdapter();
        refreshLayout.beginRefreshing();

        playListener = getPlayListener();
        EventBus.getDefault().register(this);

        HuoDongHeZi.attach(getActivity(),"professorVoice", (ViewGroup) view,0,0);

        EventTracker.onEvent(getContext(), "none_bury_20180607_5", "语音点评");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the animation timer before the views are unbound, since each tick reads
        // recyclerView; unbinding last leaves the bound fields null afterwards.
        if (animSubscription != null && !animSubscription.isUnsubscribed()) {
            animSubscription.unsubscribe();
        }
        playListener = null;
        super.onDestroyView();
        unbinder.unbind();
    }


    // item语音开始播放动画start
    private void startPlayAnim(String mVoiceUrls) {
        // Cancels any earlier animation, then every 300 ms on the main thread picks icon tick % 3:
        // ticks 0, 1, 2, 3 show wifi_2, wifi_1, wifi_0, wifi_2. The mic is looked up by tag on
        // each tick, so a tick is skipped while the row is not found.
        LogUtil.d("startPlayAnim");
        if (animSubscription != null && !animSubscription.isUnsubscribed()) {
            animSubscription.unsubscribe();
        }
        Observable<Long> timerObservable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        LogUtil.d("doOnUnsubscribe");
                    }
                });

        int icons[] = {R.mipmap.icon_wifi_2, R.mipmap.icon_wifi_1, R.mipmap.icon_wifi_0};

        animSubscription = timerObservable.subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                int position = (int) (aLong % 3);
                int dlt = icons[position];
                ImageView ivMic = (ImageView) recyclerView.findViewWithTag(mVoiceUrls);
                if(ivMic == null) {
                    LogUtil.w("ivMic is null");
                    return;
                }
                ivMic.setImageResource(dlt);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e(throwable);
            }
        });
    }

    // item语音结束播放动画end
    private void endPlayAnim(String mVoiceUrls) {
        // Stops the timer and puts the mic back to its still icon, if a view with that URL tag is
        // present.
        LogUtil.d("endPlayAnim");
        if (animSubscription != null && !animSubscription.isUnsubscribed()) {
            animSubscription.unsubscribe();
        }

        ImageView ivMic = (ImageView) recyclerView.findViewWithTag(mVoiceUrls);
        if(ivMic == null) {
            LogUtil.w("ivMic is null");
            return;
        }
        ivMic.setImageResource(R.mipmap.wifi);
    }

    /**
     * Ends both spinners, then replaces the data on page 1 and appends otherwise; 10 or more items
     * keep load more enabled, fewer end it: page 3 returning 4 items appends them and stops
     * further loading, and an empty first page shows the empty view.
     */
    private void showSpeakBallList(ProfessorSpeakBallListResp resp) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
        adapter.setEmptyView(R.layout.item_layout_empty_view);
        List<MatchListBean> matchListBeanList = resp.getMatchListBeanList();
        if (page == 1) {
            adapter.setNewData(matchListBeanList);
        } else {
            adapter.addData((Collection<MatchListBean>) matchListBeanList);
        }
        if (matchListBeanList.size() >= 10) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * The like state is read from the tagged bean at tap time: a liked item sends type 0 to remove
     * the like and an unliked one sends 1. On success the shown count is parsed and moved by one,
     * so a liked item showing 12 becomes 11, and the bean's flag is flipped; on error the server
     * message is shown.
     */
    private void toggleLike(View starLayout, MatchListBean items) {
        MatchListBean bean = (MatchListBean)starLayout.getTag();
        boolean likeThis = bean.isLikeThis();
        TextView starTv = starLayout.findViewById(R.id.experts_star_num);
        ImageView starIcon = starLayout.findViewById(R.id.experts_star_icon);

        UserLikeVoiceReq req = new UserLikeVoiceReq();
        req.setMatchId(bean.getMatchId());
        req.setLikeType(likeThis ? 0 : 1);
        req.setProfessorId(bean.getProfessorId());
        req.setVoiceType(items.getMatchVoiceType());
        req.setUserVoiceId(items.getUserVoiceId());

        addSubscription(Api.ins().getUserAPI().likeVoice(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        String tip;
                        int startCount = Integer.valueOf(starTv.getText().toString());
                        if (likeThis) {
                            startCount--;
                            starTv.setText(String.valueOf(startCount));
                            items.setLikeNum(startCount);
                            starIcon.setImageResource(R.mipmap.comment_star_0);
                            bean.setLikeThis(false);
                            tip = "取消点赞成功";
                        } else {
                            startCount++;
                            starTv.setText(String.valueOf(startCount));
                            items.setLikeNum(startCount);
                            starIcon.setImageResource(R.mipmap.comment_star_1);
                            bean.setLikeThis(true);
                            tip = "点赞成功";
                        }

                        ToastUtil.getInstance().show(tip);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.getInstance().show(((ServerError) e).getMsg());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }


}
