package com.nortalin.dqty.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.MatchNewsBean;
import com.nortalin.dqty.api.bean.commonBean.index.MenuBean;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSupportBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchCareFullyBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.req.SupportMatchReq;
import com.nortalin.dqty.api.bean.resp.index.HomeFreeReportResp;
import com.nortalin.dqty.api.bean.resp.index.HomeMatchAnalysisBean;
import com.nortalin.dqty.api.bean.resp.index.HomeMatchAnalysisResp;
import com.nortalin.dqty.api.bean.resp.index.HomeModelListResp;
import com.nortalin.dqty.api.bean.resp.index.HotMatchResp;
import com.nortalin.dqty.api.bean.resp.index.MatchNewsListResp;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.index.ProfessorSpeakBallListResp;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyMatchListResp;
import com.nortalin.dqty.api.bean.resp.scheme.HotSchemeResp;
import com.nortalin.dqty.api.bean.resp.match.HomeIndexTopicResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.eventbus.OpenVipSuccessEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.eventbus.TabEvent;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.eventbus.TextEvent;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.TalkPlayPageItemBaseFragment;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.game.ShowMatchOddsDialog;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.game.details.MatchNewsPresenter;
import com.nortalin.dqty.ui.game.details.MatchNewsPresenterImpl;
import com.nortalin.dqty.ui.home.homepage.HomeModelExponentialModelHelper;
import com.nortalin.dqty.ui.homefunc.CustomModelActivity;
import com.nortalin.dqty.ui.homefunc.EventReportActivity;
import com.nortalin.dqty.ui.homefunc.ModelMatchListActivity;
import com.nortalin.dqty.ui.homefunc.SchemeEvaluationActivity;
import com.nortalin.dqty.ui.homefunc.TodayMatchListActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.model.ModelDailyLimitActivity;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.topic.TopicDetailActivity;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.ColorUtils;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import com.youth.banner.listener.OnBannerListener;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页碎片
 */
public class HomeFragment extends TalkPlayPageItemBaseFragment implements HomeView {

    /**
     * Created lazily by getVoiceListener and set back to null in both onDestroyView and onDestroy,
     * after which the next call to getVoiceListener builds a new listener.
     */
    public AudioPlayer.PlayerListener voicePlayListener;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private HomePresenter homePresenter;
    /**
     * News page number, starting at 1. Pull-to-refresh resets it to 1, each load-more request
     * increments it before calling loadNews, and showNewsList reads it to choose between replacing
     * the list (page 1) and appending to it (any later page).
     */
    private int pageIndex = 1;
    /**
     * The inflated fragment layout; HuoDongHeZi.show receives it as its container, both from
     * onCreateView and later from setUserVisibleHint.
     */
    private View rootView;
    /**
     * Holder for every section inside the news list header; created in onCreateView, and all show
     * callbacks, the event handlers and the voice listener reach the section views through it.
     */
    private HeaderLayout headerLayout;
    /**
     * The running 300 ms mic animation, if any. At most one runs at a time: startPlayAnim and
     * endPlayAnim cancel the previous one before anything else, and onDestroy cancels it so no
     * later tick touches the views.
     */
    private Subscription playSubscription;
    /**
     * Only used to call listenVoice2 with the news id when a news item is opened.
     */
    private MatchNewsPresenter detailPresenter;
    /**
     * Result code that handleActivityResult reads as "chosen"; the same value plus 100, 3100, is
     * read as "not chosen".
     */
    private int matchRequestCode = 3000;
    private BaseQuickAdapter<MatchNewsBean, BaseViewHolder> newsAdapter;


    /**
     * Returns one cached listener. onStateChanged starts or stops the mic animation of the
     * expert-say row whose clip has the reported URL, and onProgress updates both the hot match
     * card's played-time label and the countdown label of the matching expert-say row; rows are
     * found through view tags that HomeExpertSayHolder sets on every bind.
     */
    @Override
    public AudioPlayer.PlayerListener getVoiceListener() {

        if (voicePlayListener != null) {
            return voicePlayListener;
        }

        voicePlayListener = new AudioPlayer.PlayerListener() {

            @Override
            public void onStateChanged(String url, boolean start, boolean playing) {
                // Only clips present in the expert-say list get the mic animation; a URL that
                // findIndex cannot find there (index -1) is only logged, and no animation is
                // started or stopped.
                int index = findIndex(url);
                if (index == -1) {
                    LogUtil.d("findIndex:" + index);
                    return;
                }
                headerLayout.expertSayHolder.recyclerView.findViewHolderForAdapterPosition(index);

                // start picks the direction: true starts the three-frame cycle in startPlayAnim,
                // false cancels it in endPlayAnim and leaves the last frame on the row.
                if (start) {
                    startPlayAnim(url);
                } else {
                    endPlayAnim(url);
                }
            }

            @Override
            public void onProgress(String url, long progress, double duration, double total) {

                // Remaining whole seconds, treating both values as milliseconds and truncating
                // each before subtracting; e.g. total 95 400 and progress 30 900 give 95 - 30 =
                // 65.
                long leftTime = (((long) total / 1000) - progress / 1000);
                // The hot match card shows elapsed over total seconds, e.g. progress 30 900 of
                // total 95 400 reads "30s/95s", but only when the playing URL is that card's clip;
                // a null URL or no bound match skips this part and continues with the list row.
                MatchSupportBean hotMatch = headerLayout.hotMatchLayout.matchSupport;
                if (hotMatch != null && url != null && url.equals(hotMatch.getVoiceUrl())) {
                    headerLayout.hotMatchLayout.tvPlayedTime.setVisibility(View.VISIBLE);
                    headerLayout.hotMatchLayout.tvPlayedTime.setText(progress / 1000 + "s/" + ((long) total / 1000) + "s");
                }

                int index = findIndex(url);

                // The countdown label carries the tag "time_" + URL, set in HomeExpertSayHolder's
                // convert; when that row is not currently attached to the RecyclerView, or the
                // clip is not in the list at all, the lookup gives null and nothing more is
                // updated.
                TextView tvSingleBetTime = (TextView) headerLayout.expertSayHolder.recyclerView.findViewWithTag("time_" + url);
                if (tvSingleBetTime == null) {
                    return;
                }

                // Clips longer than 60 seconds show minutes and seconds, shorter ones seconds
                // only; the 65 seconds left of a 95-second clip read 1'5''.
                if ((long) total / 1000 > 60) {

                    tvSingleBetTime.setText((int) Math.floor(leftTime / 60.0) + "\'" + leftTime % 60 + "\'\'");
                    // With exactly one second left the label is set back to the full length
                    // instead, e.g. 1'35'' for a 95-second clip.
                    if (leftTime == 1) {
                        tvSingleBetTime.setText((int) Math.floor((long) total / 1000 / 60.0) + "\'" + (long) total / 1000 % 60 + "\'\'");
                    }
                } else {
                    // Short clip, e.g. total 42 000 and progress 12 000 leave 30 and show 30''; at
                    // one second left it shows the full 42'' again.
                    tvSingleBetTime.setText(leftTime % 60 + "\'\'");
                    if (leftTime == 1) {
                        tvSingleBetTime.setText((long) total / 1000 % 60 + "\'\'");
                    }
                }

            }

            // Linear scan of the expert-say adapter data for the first item whose voice URL equals
            // url; a null url or no match gives -1, and with duplicate URLs the lowest position
            // wins.
            private int findIndex(String url) {

                List<MatchListBean> list = headerLayout.expertSayHolder.adapter.getData();

                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    String listVoiceUrl = list.get(i).getVoiceUrl();
                    if (url != null && url.equals(listVoiceUrl)) {
                        index = i;
                        break;
                    }
                }
                return index;
            }
        };

        return voicePlayListener;
    }

    /**
     * Order matters here: views are bound before the presenter is attached, the header holders
     * exist before initNewsList hands the header view to the adapter, and both the refresh
     * delegate and newsAdapter are set up before beginRefreshing, because the delegate it starts
     * reloads data through the presenter and clears newsAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        unbinder = ButterKnife.bind(this, view);
        rootView = view;

        //初始化presenter
        setPresenter(new HomePresenterImpl());

        // Inflated without a parent because it is not added to a ViewGroup here; initNewsList
        // installs it as newsAdapter's header so all sections scroll together with the news rows.
        View headerView = inflater.inflate(R.layout.fragment_home_header, null);
        headerLayout = new HeaderLayout(this, headerView);
        detailPresenter = new MatchNewsPresenterImpl();

        //初始化下拉刷新控件
        initRefreshLayout();

        //初始化资讯列表
        initNewsList(view, headerView);

        // Starts the first load: the refresh delegate resets pageIndex, requests the header data
        // and empties the news list.
        refreshLayout.beginRefreshing();

        // Registers the @Subscribe methods below for TextEvent, UpdateEvent, SchemeEvent,
        // VipPayEvent, OpenVipSuccessEvent and TabEvent, all of which are delivered on the main
        // thread.
        EventBus.getDefault().register(this);

        // HuoDongHeZi.show runs at most once per fragment instance: here when the page is already
        // visible, otherwise on the first setUserVisibleHint(true), with huoDongShown recording
        // that it has run.
        if (isPageVisible()) {
            HuoDongHeZi.show(getActivity(), "mainPage", (ViewGroup) rootView, 0, 0);
            huoDongShown = true;
        }

        // Every connectivity change reaches connectivityReceiver; the registration is undone in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(connectivityReceiver, intentFilter);

        // Account follow-up on each view creation: a WeChat login without a phone number goes to
        // the phone-binding check (a missing login response also counts as no phone), anything
        // else refreshes the user info; any exception is logged so the view is still returned.
        try {
            UserLoginResp userLoginResp = UserManage.getInstance().getLoginResp();
            String phone = null;

            if (userLoginResp != null) {
                phone = userLoginResp.getPhone();
            }

            if (UserManage.getInstance().getLoginType2() == UserManage.LoginType.WeChat && StringUtil.isEmpty(phone)) {
                UserManage.getInstance().checkBindPhone();
            } else {
                UserManage.getInstance().updateUserInfo();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }

        return view;
    }

    /**
     * Cancels the mic animation and drops the voice listener before super, then unregisters
     * connectivityReceiver registered in onCreateView.
     */
    @Override
    public void onDestroy() {

        if (playSubscription != null && !playSubscription.isUnsubscribed()) {
            playSubscription.unsubscribe();
        }
        voicePlayListener = null;
        super.onDestroy();
        getContext().unregisterReceiver(connectivityReceiver);

    }

    /**
     * Forwards every connectivity broadcast to AppUtil.onNetworkChanged without reading the
     * intent's extras.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtil.onNetworkChanged();
        }
    };

    /**
     * Drops the voice listener and detaches this view from the presenter before super, then
     * releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        voicePlayListener = null;
        homePresenter.detachView();
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * A TextEvent asks the presenter to refresh without the pull-to-refresh spinner and without
     * clearing the news list; before a presenter is set it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextEvent event) {

        if (homePresenter != null) {
            homePresenter.refresh();
        }
    }

    /**
     * The notice marquee flips only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        headerLayout.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerLayout.marqueeView.stopFlipping();
    }

    /**
     * Set once HuoDongHeZi.show has run, from onCreateView or setUserVisibleHint, so it is not
     * shown a second time.
     */
    boolean huoDongShown = false;

    /**
     * Every time the page becomes visible the header data is reloaded through loadHomeData, while
     * HuoDongHeZi.show runs only the first time; the news list and pageIndex are left as they are.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!huoDongShown) {
                HuoDongHeZi.show(getActivity(), "mainPage", (ViewGroup) rootView, 0, 0);
                huoDongShown = true;
            }
            loadHomeData();
        }
    }

    /**
     * code 0 is ignored; 1 marks the match chosen and any other non-zero code marks it unchosen.
     * event.title carries the match id and event.position the row it was at.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        if (event.code != 0) {
            BaseQuickAdapter<MatchCareFullyBean, BaseViewHolder> adapter = headerLayout.excellentMatchHolder.adapter;
            // A position of -1 or past the end falls back to a search by id, e.g. position 5 in a
            // list of 3 items; the first item with that id is updated, and the list is redrawn
            // even if none matched.
            if (event.position >= adapter.getData().size() || event.position == -1) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    MatchCareFullyBean matchListBean = adapter.getData().get(i);
                    if (matchListBean.getMatchId().equals(event.title)) {
                        matchListBean.setAlreadyChoice(event.code == 1 ? true : false);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // A valid position is trusted only if the item there still has the event's id;
                // otherwise nothing changes and no search is made.
                MatchCareFullyBean matchListBean = adapter.getData().get(event.position);
                if (event.title.equals(matchListBean.getMatchId())) {
                    matchListBean.setAlreadyChoice(event.code == 1);
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }


    /**
     * Requests notice kind 1 (banner, see showNotices), kind 2 (marquee) and the index data, plus
     * the limit data only when AppConfigHelper.isIndexTeamLimited is true; creates and attaches a
     * presenter first if none is set.
     */
    private void loadHomeData() {
        if (homePresenter == null) {
            setPresenter(new HomePresenterImpl());
        }
        homePresenter.loadNotices(1);
        homePresenter.loadNotices(2);
        homePresenter.loadIndexData();
        if (AppConfigHelper.isIndexTeamLimited()) {
            homePresenter.loadLimitData();
        }
    }

    /**
     * Replaces any running animation with a fresh interval that cycles three mic frames on the row
     * whose mic view is tagged with voiceUrl.
     */
    private void startPlayAnim(final String voiceUrl) {
        LogUtil.d("startPlayAnim");
        if (playSubscription != null && !playSubscription.isUnsubscribed()) {
            playSubscription.unsubscribe();
        }
        // Ticks are observed on the Android main thread, so the subscriber can change the
        // ImageView directly.
        Observable<Long> subscription = Observable.interval(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        LogUtil.d("doOnUnsubscribe");
                    }
                });

        final int[] iconIds = new int[]{
                R.mipmap.listen_voice_0,
                R.mipmap.listen_voice_1,
                R.mipmap.listen_voice_2,
        };

        playSubscription = subscription.subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {

                LogUtil.d("aLong:" + aLong);

                // Tick n shows frame n % 3: ticks 0, 1, 2, 3 show frames 0, 1, 2, 0, so the cycle
                // repeats every 900 ms.
                int res = iconIds[(int) (aLong % 3)];

                // The mic view carries the clip URL as its tag, set in HomeExpertSayHolder; when
                // the row is not attached the tick is skipped, but the interval keeps running
                // until endPlayAnim or onDestroy cancels it.
                ImageView ivMic = (ImageView) headerLayout.expertSayHolder.recyclerView.findViewWithTag(voiceUrl);
                if (ivMic == null) {
                    LogUtil.w("ivMic is null");
                    return;
                }
                ivMic.setImageResource(res);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error is only logged; the subscription ends with it, so the animation stops
                // on that frame.
                LogUtil.e(throwable);
            }
        });
    }

    /**
     * 结束播放动画
     *
     * @param voiceUrl voiceUrl
     */
    private void endPlayAnim(final String voiceUrl) {

        LogUtil.d("endPlayAnim");
        // Cancels the interval first so no later tick overwrites the frame set below; the mic is
        // left on listen_voice_2, the last of the three frames used in startPlayAnim.
        if (playSubscription != null && !playSubscription.isUnsubscribed()) {
            playSubscription.unsubscribe();
        }

        ImageView ivMic = (ImageView) headerLayout.expertSayHolder.recyclerView.findViewWithTag(voiceUrl);
        if (ivMic == null) {
            LogUtil.w("ivMic is null");
            return;
        }
        ivMic.setImageResource(R.mipmap.listen_voice_2);

    }

    /**
     * Creates the news adapter with the header view attached, opens an item in a web view on
     * click, and requests further pages through the adapter's load-more callback bound to
     * recyclerView.
     */
    private void initNewsList(View view, View headerView) {

        //布局初始化
        newsAdapter = new BaseQuickAdapter<MatchNewsBean, BaseViewHolder>(R.layout.item_layout_news_info) {
            @Override
            protected void convert(BaseViewHolder holder, MatchNewsBean item) {

                // The date label is hidden whenever the formatted creation time comes back empty.
                String date = DateUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm");

                holder.setText(R.id.tv_news_title, item.getTitle())
                        .setText(R.id.tv_news_game, item.getAuthor())
                        .setText(R.id.tv_news_views, "" + item.getReadCount())
                        .setText(R.id.tv_news_date, date)
                        .setVisible(R.id.tv_news_date, !TextUtils.isEmpty(date))
                        .setGone(R.id.tv_news_up, false);

                ImageView ivHead = holder.getView(R.id.iv_news_image);
                FrameLayout flHeadTeam = holder.getView(R.id.fl_news_image);
                // The team names are passed along with the image URL and both views, so the loader
                // has them next to the image.
                ImageLoad.loadNewsImage(item.getImgHref(), ivHead, flHeadTeam, item.getHomeTeamName(), item.getGuestTeamName());
            }
        };
        // The header takes adapter position 0, while the click listener below gets positions in
        // the data list, which is why the row update adds getHeaderLayoutCount.
        newsAdapter.addHeaderView(headerView);


        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<MatchNewsBean> dataSource = adapter.getData();

                // A position outside the data list is only logged.
                if (dataSource.size() > position) {
                    EventTracker.onEvent(getContext(), "infoDetail", "资讯详情入口");
                    MatchNewsBean item = dataSource.get(position);

                    // Counts the read locally and redraws just that row with the item as payload,
                    // so the shown count goes up at once; e.g. data position 2 under one header is
                    // notified at adapter position 3.
                    int readCount = item.getReadCount() + 1;
                    item.setReadCount(readCount);

                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), item);

                    LogUtil.d("click:" + item);

                    // Detail page URL: the configured info URL plus ?newId= and the item's news
                    // id.
                    String url = AppConfigHelper.getInfoUrl() + "?newId=" + item.getNewId();

                    WebViewActivity.start(getActivity(), url);

                    // Reports the opened news id through listenVoice2 after the web page has been
                    // started.
                    detailPresenter.listenVoice2(item.getNewId());

                } else {
                    LogUtil.w("data error");
                }
            }
        });

        // Each load-more request advances pageIndex first, so showNewsList sees a page other than
        // 1 and appends instead of replacing.
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                pageIndex++;
                homePresenter.loadNews("", pageIndex);
            }
        }, recyclerView);


        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        // The layout handles pull-to-refresh only; paging of the news list is done by
        // newsAdapter's load-more listener.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Resets the AudioPlayer singleton, then starts over at news page 1 and reloads
                // all header data.
                AudioPlayer.getInstance().reset();
                pageIndex = 1;
                loadHomeData();
                // The news list is emptied right away; showNewsList later replaces it, since
                // pageIndex is 1 again.
                newsAdapter.getData().clear();
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");

                // Returning false leaves load-more entirely to newsAdapter.
                return false;
            }
        });
    }

    /**
     * 展示资讯列表
     *
     * @param matchNewsListResp matchNewsListResp
     */
    @Override
    public void showNewsList(MatchNewsListResp matchNewsListResp) {
        // Ends both the pull-to-refresh spinner and any pending load-more before touching the
        // data.
        refreshLayout.endRefreshing();

        newsAdapter.loadMoreComplete();
        int size = matchNewsListResp.getMatchNewsBeanList().size();
        LogUtil.d("matchNewsList size:" + size);
        // Page 1 replaces the whole list; any later page appends to it.
        if (pageIndex == 1) {
            newsAdapter.setNewData(matchNewsListResp.getMatchNewsBeanList());
        } else {
            newsAdapter.addData((Collection) matchNewsListResp.getMatchNewsBeanList());
        }
        // 20 is the page size checked here: a page of exactly 20 keeps load-more on, while 19 or
        // fewer switch it off as the last page.
        if (size >= 20) {
            //新的数据量满一页可以加载更多
            newsAdapter.setEnableLoadMore(true);
        } else {
            //不满20条数据明确告诉load more加载完毕
            newsAdapter.setEnableLoadMore(false);
        }
        // The news section heading in the header is shown only while at least one news item is
        // loaded, counted over all pages.
        headerLayout.layoutNews.setVisibility(newsAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * After a successful purchase of the scheme shown in the hot plan card, marks it bought and
     * redraws its button state through SchemeUtil; purchases of other schemes leave the card
     * untouched. Any exception here, such as when no scheme has been bound yet, is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchemeEvent event) {
        LogUtil.d("SchemePayEvent event:" + event);
        if (event.isSuccess()) {
            try {
                SchemeBean schemeBean = headerLayout.hotSchemeHolder.scheme;
                if (event.getSchemeId().equals(schemeBean.getSchemeId())) {
                    schemeBean.setBuyThis(true);
                    SchemeUtil.refreshViewState(getContext(), schemeBean, headerLayout.hotSchemeHolder.tvView);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

    }

    /**
     * noticeKind 1 fills the banner and 2 the marquee, matching the two loadNotices calls in
     * loadHomeData; any other kind only ends the refresh spinner.
     */
    @Override
    public void showNotices(NoticeListResp resp, int noticeKind) {

        List<NoticeBean> noticeBeanList = resp.getNoticeBeanList();

        if (noticeKind == 1) {
            headerLayout.setNotices(noticeBeanList);
        } else if (noticeKind == 2) {
            // One marquee line per notice, in list order, so a clicked marquee position indexes
            // noticeBeanList directly.
            List<String> textList = new ArrayList<>();

            for (NoticeBean noticeBean : noticeBeanList) {
                String title = noticeBean.getContent();
                LogUtil.d("notify:" + title);
                textList.add(title);
            }

            // startWithList replaces the marquee lines, and the click listener is reinstalled with
            // each new notice list so positions keep pointing into the current list.
            headerLayout.marqueeView.startWithList(textList);
            headerLayout.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {

                    NoticeBean bean = noticeBeanList.get(position);
                    // When JumpRouter.needsLogin returns true for the notice's link type, the jump
                    // is skipped.
                    if (JumpRouter.needsLogin(bean.getHrefType(), getActivity())) {
                        return;
                    }
                    JumpRouter.jump(getActivity(), bean.getHref(), bean.getHrefType(), bean.getObjId());
                }
            });
        }

        // Runs for every noticeKind, including kinds that bind nothing.
        refreshLayout.endRefreshing();

    }

    /**
     * A VIP payment starts a full pull-to-refresh, which also empties the news list and returns to
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipPayEvent event) {
        LogUtil.d("VIPPayEvent Event");
        //刷新数据
        refreshLayout.beginRefreshing();
    }

    /**
     * Type 0 is the home team and 1 the guest team, as the toasts in HotMatchLayout read; the
     * choice is recorded in supportChoice, the chosen side's button reads "已支持" (already
     * supported) and the other "支持".
     */
    @Override
    public void onSupportResult(BaseResp resp, SupportMatchReq supportMatchReq) {

        headerLayout.hotMatchLayout.supportChoice = supportMatchReq.getType();
        if (supportMatchReq.getType() == 0) {
            headerLayout.hotMatchLayout.btnSupport.setText("已支持");
            headerLayout.hotMatchLayout.btnOppose.setText("支持");
        } else {
            headerLayout.hotMatchLayout.btnSupport.setText("支持");
            headerLayout.hotMatchLayout.btnOppose.setText("已支持");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenVipSuccessEvent event) {
        LogUtil.d("OpenVipSuccess Event");
        refreshLayout.beginRefreshing();
    }

    /**
     * A TabEvent with index 0 scrolls the list back to the top, but only while this page is
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        LogUtil.d("TabbarDoubleClick Event");

        if (isPageVisible() && event.index == 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Binds the hot match card; unlike most other sections its visibility is not changed here.
     */
    @Override
    public void showHotMatch(HotMatchResp hotMatchResp) {
        headerLayout.hotMatchLayout.bindMatch(hotMatchResp);
    }

    /**
     * Ends both the spinner and a pending load-more without changing any data.
     */
    @Override
    public void stopRefreshing() {
        refreshLayout.endRefreshing();
        newsAdapter.loadMoreComplete();
    }

    /**
     * Opens the match detail for the hot match card; called from HotMatchLayout's click handler.
     */
    public void openMatchDetail(MatchSupportBean bean) {
        MatchDetailActivity.launch(getActivity(), bean.getMatchId());
    }

    /**
     * Only the first free report is shown; a null or empty list hides the section.
     */
    @Override
    public void showFreeReport(HomeFreeReportResp homeFreeReportResp) {

        if (homeFreeReportResp.getFreeReportList() != null && homeFreeReportResp.getFreeReportList().size() > 0) {
            headerLayout.layoutFreeReport.setVisibility(View.VISIBLE);
            headerLayout.freeReportHolder.bindFreeReport(homeFreeReportResp.getFreeReportList().get(0));
        } else {
            headerLayout.layoutFreeReport.setVisibility(View.GONE);
        }

        // A null or zero ratio hides the forecast label; otherwise it shows a rounded percentage,
        // e.g. 0.734 gives 73.4 and the text "73%".
        if (homeFreeReportResp.getGoalRatio() != null && homeFreeReportResp.getGoalRatio() != 0) {
            headerLayout.tvLastDayForecast.setVisibility(View.VISIBLE);
            headerLayout.tvLastDayForecastPercent.setText(String.format("%.0f%%", homeFreeReportResp.getGoalRatio() * 100));
            headerLayout.tvLastDayForecast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click without a ratio URL does nothing, and only a page that is actually
                    // opened is tracked.
                    if (StringUtil.isEmpty(homeFreeReportResp.getRatioUrl())) {
                        return;
                    }
                    WebViewActivity.start(getActivity(), homeFreeReportResp.getRatioUrl());
                    EventTracker.onEvent(getActivity(), "昨日预测概率", "昨日预测概率");
                }
            });
        } else {
            headerLayout.tvLastDayForecast.setVisibility(View.GONE);

        }

    }

    /**
     * The model section is hidden for a null or empty result map, yet the helper receives the
     * response in either case.
     */
    @Override
    public void showModelList(HomeModelListResp homeModelListBeanResp) {
        if (homeModelListBeanResp.getResultMap() == null || homeModelListBeanResp.getResultMap().size() == 0) {
            headerLayout.exponentialModel.setVisibility(View.GONE);
        } else {
            headerLayout.exponentialModel.setVisibility(View.VISIBLE);
        }
        headerLayout.exponentialHelper.bindData(homeModelListBeanResp);
    }

    /**
     * A missing scheme hides the hot plan section and keeps the holder's previous scheme, which
     * the SchemeEvent handler still compares against.
     */
    @Override
    public void showHotScheme(HotSchemeResp hotSchemeResp) {
        SchemeBean scheme = hotSchemeResp.getSchemeBean();
        headerLayout.layoutHotPlan.setVisibility(scheme == null ? View.GONE : View.VISIBLE);
        if (scheme != null) {
            headerLayout.hotSchemeHolder.bindScheme(scheme);
        }
    }

    /**
     * A missing analysis hides its section without rebinding the holder.
     */
    @Override
    public void showMatchAnalysis(HomeMatchAnalysisResp matchAnalysisResp) {
        HomeMatchAnalysisBean bean = matchAnalysisResp.getMatchAnalyzeBean();
        headerLayout.layoutAnalysis.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        if (bean != null) {
            headerLayout.analysisLayout.bindAnalysis(bean);
        }
    }

    /**
     * The section is hidden for a null or empty list; the adapter gets the list in either case,
     * and that data is what findIndex searches for the voice listener.
     */
    @Override
    public void showExpertSay(ProfessorSpeakBallListResp speakBallListResp) {
        List<MatchListBean> list = speakBallListResp.getMatchListBeanList();
        headerLayout.layoutExpertSay.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        headerLayout.expertSayHolder.adapter.setNewData(list);
    }

    /**
     * Same pattern as showExpertSay; UpdateEvent and handleActivityResult later change these
     * items' alreadyChoice in place.
     */
    @Override
    public void showExcellentMatches(CareFullyMatchListResp careFullyMatchListResp) {
        List<MatchCareFullyBean> list = careFullyMatchListResp.getMatchCareFullyBeanList();
        headerLayout.layoutExcellentMatch.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        headerLayout.excellentMatchHolder.adapter.setNewData(list);
    }

    /**
     * The topic is shown only when it has a non-empty topic id, which the click handler in
     * HomeTodayTopicHelper passes on.
     */
    @Override
    public void showTopic(HomeIndexTopicResp topicResp) {
        boolean hasTopic = !StringUtil.isEmpty(topicResp.getTopicId());
        headerLayout.layoutTodayTopic.setVisibility(hasTopic ? View.VISIBLE : View.GONE);
        if (hasTopic) {
            headerLayout.topicHelper.bindTopic(topicResp);
        }
    }

    /**
     * Stores the presenter and attaches this view to it; called from onCreateView and from
     * loadHomeData when no presenter is set.
     */
    public void setPresenter(HomePresenter presenter) {
        this.homePresenter = presenter;
        presenter.attachView(this);
    }

    /**
     * Handled only while the page is visible. resultCode 3000 marks the excellent-match row chosen
     * and 3100 unchosen; the row comes from the KEY_DATA_POSITION extra, defaulting to 0, and a
     * position past the end is ignored.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);

        if (isPageVisible()) {
            if (resultCode == matchRequestCode || resultCode == matchRequestCode + 100) {
                int position = data.getIntExtra("KEY_DATA_POSITION", 0);
                if (position < headerLayout.excellentMatchHolder.adapter.getData().size()) {
                    headerLayout.excellentMatchHolder.adapter.getData().get(position).setAlreadyChoice(resultCode == matchRequestCode);
                    headerLayout.excellentMatchHolder.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 热门比赛
     */
    static class HotMatchLayout {

        @BindView(R.id.iv_left_group)
        ImageView ivLeftGroup;
        @BindView(R.id.tv_left_group)
        TextView tvLeftGroup;
        @BindView(R.id.iv_right_group)
        ImageView ivRightGroup;
        @BindView(R.id.tv_right_group)
        TextView tvRightGroup;
        @BindView(R.id.ll_game_info)
        LinearLayout llGameInfo;
        @BindView(R.id.btn_oppose)
        Button btnOppose;
        @BindView(R.id.btn_support)
        Button btnSupport;
        @BindView(R.id.ll_support_info)
        LinearLayout llSupportInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_left_support_number)
        TextView tvLeftSupportNumber;
        @BindView(R.id.tv_right_support_number)
        TextView tvRightSupportNumber;
        @BindView(R.id.tv_played_time)
        TextView tvPlayedTime;
        @BindView(R.id.ll_expert_talk)
        RelativeLayout llExpertTalk;
        @BindView(R.id.ib_play)
        ImageButton ibPlay;

        /**
         * The match shown on the card, null until bindMatch; every click handler needs it with a
         * non-empty id.
         */
        public MatchSupportBean matchSupport;
        /**
         * -1 for no vote yet, 0 for the home team, 1 for the guest team; set by bindMatch and
         * onSupportResult and used to refuse a second vote.
         */
        int supportChoice = -1;

        private final HomeFragment fragment;

        public HotMatchLayout(HomeFragment fragment, View view) {
            this.fragment = fragment;
            ButterKnife.bind(this, view);
        }

        /**
         * Game info and support info open the match detail. The two vote buttons first require
         * login, then refuse a second vote with a toast naming the side already chosen, else send
         * the vote: btn_oppose as type 1, btn_support as type 0. The button labels change only
         * once onSupportResult arrives.
         */
        @OnClick({R.id.ll_game_info, R.id.btn_oppose, R.id.ll_support_info, R.id.btn_support, R.id.ib_play})
        public void onViewClicked(View view) {
            LogUtil.d("view click:");
            // Clicks before bindMatch, or for a match without an id, are logged and ignored.
            if (matchSupport == null || TextUtils.isEmpty(matchSupport.getMatchId())) {
                LogUtil.e("match id is null");
                return;
            }

            if (view.getId() == R.id.btn_support || view.getId() == R.id.btn_oppose) {
                if (UserManage.redirectToLoginIfNeeded(fragment.getActivity())) {
                    return;
                }
            }

            String matchId = matchSupport.getMatchId();
            switch (view.getId()) {
                case R.id.ll_game_info:
                case R.id.ll_support_info:
                    fragment.openMatchDetail(matchSupport);
                    break;
                case R.id.btn_oppose: //反对
                    if (supportChoice == 0) {
                        ToastUtil.getInstance().show("您已经支持过了主队");
                        return;
                    } else if (supportChoice == 1) {
                        ToastUtil.getInstance().show("您已经支持过了客队");
                        return;
                    }
                    fragment.homePresenter.supportMatch(matchId, 1);
                    EventTracker.onEvent(fragment.getContext(), "none_bury_20180608_4", "首页比赛支持");
                    break;
                case R.id.btn_support: //支持
                    if (supportChoice == 0) {
                        ToastUtil.getInstance().show("您已经支持过了主队");
                        return;
                    } else if (supportChoice == 1) {
                        ToastUtil.getInstance().show("您已经支持过了客队");
                        return;
                    }
                    fragment.homePresenter.supportMatch(matchId, 0);
                    EventTracker.onEvent(fragment.getContext(), "none_bury_20180608_4", "首页比赛支持");
                    break;
                default:
                    break;
            }
        }

        /**
         * Support percentages are rounded by adding 0.5 before truncating, e.g. 2 home and 1 guest
         * supporters give 66.67 → 67% and 33.33 → 33%, while the two bars use the raw counts 2 and
         * 1 as layout weights.
         */
        public void bindMatch(HotMatchResp hotMatchResp) {

            final MatchSupportBean matchSupport = hotMatchResp.getMatchSupport();

            tvLeftGroup.setText(matchSupport.getHomeTeam());
            tvRightGroup.setText(matchSupport.getGuestTeam());
            int total = matchSupport.getHomeTeamCount() + matchSupport.getGuestTeamCount();
            tvLeftSupportNumber.setText((int) (matchSupport.getHomeTeamCount() * 100.0F / total + 0.5) + "%");
            tvRightSupportNumber.setText((int) (matchSupport.getGuestTeamCount() * 100.0F / total + 0.5) + "%");

            ViewGroup.LayoutParams params = tvLeftSupportNumber.getLayoutParams();
            // Weights are applied only when the label's params are LinearLayout params.
            if (params instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                linearParams.weight = matchSupport.getHomeTeamCount();
                tvLeftSupportNumber.setLayoutParams(linearParams);
            }

            params = tvRightSupportNumber.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                linearParams.weight = matchSupport.getGuestTeamCount();
                tvRightSupportNumber.setLayoutParams(linearParams);
            }

            ImageLoad.loadGameAvatar(ivLeftGroup.getContext(), matchSupport.getHomeIcon(), ivLeftGroup);
            ImageLoad.loadGameAvatar(ivRightGroup.getContext(), matchSupport.getGuestIcon(), ivRightGroup);

            // Support team values other than 0 or 1 keep supportChoice and the button texts for
            // the same match, and clear them for a new match.
            if (matchSupport.getSupportTeam() == 0) {
                supportChoice = 0;
                btnSupport.setText("已支持");
                btnOppose.setText("支持");
            } else if (matchSupport.getSupportTeam() == 1) {
                supportChoice = 1;
                btnSupport.setText("支持");
                btnOppose.setText("已支持");
            } else if (this.matchSupport == null || !TextUtils.equals(this.matchSupport.getMatchId(), matchSupport.getMatchId())) {
                supportChoice = -1;
                btnSupport.setText("支持");
                btnOppose.setText("支持");
            }

            // Stored only after the comparison above, which needs the previously bound match.
            this.matchSupport = matchSupport;

            // Each bind resets the play icon and the played-time label; the clip section is shown
            // only when the match has a voice URL.
            ibPlay.setImageResource(R.mipmap.icon_play_trans);
            tvPlayedTime.setText("");
            if (TextUtils.isEmpty(matchSupport.getVoiceUrl())) {
                llExpertTalk.setVisibility(View.GONE);
            } else {
                llExpertTalk.setVisibility(View.VISIBLE);
                // The listener captures the bean of this bind, so a later bind installs a new
                // listener for the new clip; the last argument is false, where the expert list
                // passes true for voice type 1.
                ibPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.playVoice(matchSupport.getMatchId(), matchSupport.getProfessorId(),
                                matchSupport.getVoiceUrl(), matchSupport.getListenThis(), false);
                    }
                });
            }
        }
    }

    /**
     * Binds the hot plan card from a SchemeBean: the user info area opens the expert's page, the
     * card root opens the scheme after a login check. scheme stays null until bindScheme, and
     * clicks before that are only logged.
     */
    static class HotSchemeViewHolder {
        @BindView(R.id.tv_left_group)
        TextView tvLeftGroup;
        @BindView(R.id.iv_left_group)
        ImageView ivLeftGroup;
        @BindView(R.id.layout_left_group)
        View layoutLeftGroup;
        @BindView(R.id.layout_middle_space)
        Space layoutMiddleSpace;
        @BindView(R.id.tv_right_group)
        TextView tvRightGroup;
        @BindView(R.id.iv_right_group)
        ImageView ivRightGroup;
        @BindView(R.id.layout_right_group)
        View layoutRightGroup;
        @BindView(R.id.iv_single_match_home_img)
        ImageView ivSingleMatchHomeImg;
        @BindView(R.id.iv_single_match_home_name)
        TextView ivSingleMatchHomeName;
        @BindView(R.id.iv_single_match_guest_img)
        ImageView ivSingleMatchGuestImg;
        @BindView(R.id.iv_single_match_guest_text)
        TextView ivSingleMatchGuestText;
        @BindView(R.id.ll_scheme_single_match)
        LinearLayout llSchemeSingleMatch;
        @BindView(R.id.ll_hot_match)
        LinearLayout llHotMatch;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_fabu_time)
        TextView tvFabuTime;
        @BindView(R.id.iv_user_avatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_user_slogan)
        TextView tvUserSlogan;
        @BindView(R.id.tv_seven_return_ratio_back)
        LinearLayout tvSevenReturnRatioBack;
        @BindView(R.id.tv_seven_return_ratio)
        TextView tvSevenReturnRatio;
        @BindView(R.id.tv_recently_result)
        TextView tvRecentlyResult;
        @BindView(R.id.tv_user_money)
        TextView tvUserMoney;
        @BindView(R.id.tv_user_money_unit)
        TextView tvUserMoneyUnit;
        @BindView(R.id.tv_recently_record)
        WJTextView tvRecentlyRecord;
        @BindView(R.id.tv_recently_record_has_analysis)
        TextView tvRecentlyRecordHasAnalysis;
        @BindView(R.id.tv_recently_result_label)
        TextView tvRecentlyResultLabel;
        @BindView(R.id.iv_analysis)
        ImageView ivAnalysis;
        @BindView(R.id.tv_not_return)
        TextView tvNotReturn;
        @BindView(R.id.ll_plan_root)
        LinearLayout llPlanRoot;
        @BindView(R.id.tv_view)
        WJTextView tvView;

        private HomeFragment fragment;
        SchemeBean scheme;

        HotSchemeViewHolder(HomeFragment fragment, View view) {
            ButterKnife.bind(this, view);

            this.fragment = fragment;
            GameInfoHolder left = new GameInfoHolder(layoutLeftGroup);
            GameInfoHolder right = new GameInfoHolder(layoutRightGroup);
        }

        /**
         * Opens the expert's page with the professor id and name taken from the bound scheme.
         */
        @OnClick(R.id.ll_user_info)
        void onExpertClick() {
            if (scheme == null) {
                LogUtil.w("schemeBean is null");
                return;
            }
            String professorId = scheme.getProfessorId();
            LogUtil.d("professorId:" + professorId);

            ProfessorDetailActivity.start(fragment.getActivity(), professorId, scheme.getProfessorName());
        }

        /**
         * Login is required before the scheme opens together with the current user info.
         */
        @OnClick(R.id.ll_plan_root)
        void onRootClick() {
            if (scheme == null) {
                LogUtil.w("schemeBean is null");
                return;
            }
            LogUtil.d("schemeId:" + scheme.getSchemeId());
            if (UserManage.redirectToLoginIfNeeded(fragment.getActivity())) {
                return;
            }

            SchemeUtil.openScheme(fragment.getActivity(), scheme, UserManage.getInstance().getUserInfo2());
        }

        /**
         * A null or non-positive price shows "免费" (free) and hides the unit, e.g. 0.0 is free
         * while 18.0 goes through StringUtil.formatNumber with the unit visible; the buy state is
         * drawn by SchemeUtil.
         */
        void bindScheme(SchemeBean scheme) {
            this.scheme = scheme;
            tvTitle.setText(scheme.getName());
            // Creation time as MM-dd HH:mm followed by " 发布" (published).
            tvFabuTime.setText(DateUtil.format(scheme.getCreateTime(), "MM-dd HH:mm") + " 发布");
            tvUsername.setText(scheme.getProfessorName());
            tvUserSlogan.setText(scheme.getSignature());
            tvRecentlyResult.setText(scheme.getRecentlyResult());
            ImageLoad.loadUserAvatar(fragment.getContext(), scheme.getProfessorHeadPicUrl(), ivUserAvatar, true);
            Double price = scheme.getPrice();
            boolean free = price == null || price <= 0;
            tvUserMoney.setText(free ? "免费" : StringUtil.formatNumber(price));
            tvUserMoneyUnit.setVisibility(free ? View.GONE : View.VISIBLE);
            SchemeUtil.refreshViewState(fragment.getContext(), scheme, tvView);
        }

        /**
         * Binds the match time and both team name and icon views inside one team layout.
         */
        static class GameInfoHolder {
            @BindView(R.id.tv_match_time)
            TextView tvMatchTime;
            @BindView(R.id.tv_left_group)
            TextView tvLeftGroup;
            @BindView(R.id.iv_left_group)
            ImageView ivLeftGroup;
            @BindView(R.id.tv_right_group)
            TextView tvRightGroup;
            @BindView(R.id.iv_right_group)
            ImageView ivRightGroup;

            GameInfoHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Binds the header view once and builds each section holder from its section layout;
     * ButterKnife.bind must run first, because each holder is given one of the bound layout views.
     * It also sets up the notice banner, the menu grid and the red model list.
     */
    static class HeaderLayout {
        private final HotMatchLayout hotMatchLayout;
        private final HotSchemeViewHolder hotSchemeHolder;
        private final HomeExpertSayHolder expertSayHolder;
        private final HomeTodayExcellentMatchHolder excellentMatchHolder;
        private final HomeTodayFreeReportHolder freeReportHolder;
        private final HomeModelExponentialModelHelper exponentialHelper;
        private final MatchAnalysisLayout analysisLayout;
        private final HomeTodayTopicHelper topicHelper;

        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.my_normal_gridview)
        GridView myNormalGridview;
        @BindView(R.id.layout_hot_match)
        View layoutHotMatch;
        @BindView(R.id.layout_hot_plan)
        View layoutHotPlan;
        @BindView(R.id.layout_analysis)
        View layoutAnalysis;
        @BindView(R.id.layout_expert_say)
        View layoutExpertSay;
        @BindView(R.id.layout_excellent_match)
        View layoutExcellentMatch;
        @BindView(R.id.layout_today_topic)
        View layoutTodayTopic;

        @BindView(R.id.layout_free_report)
        View layoutFreeReport;

        @BindView(R.id.layout_news)
        View layoutNews;
        @BindView(R.id.tv_notify)
        MarqueeView marqueeView;
        @BindView(R.id.layout_exponential_model)
        View exponentialModel;
        @BindView(R.id.tv_red_model_recycle_view)
        RecyclerView tvRedModelRecycleView;

        /**
         * Adapter of the red model list; created in initRedModelAdapter, which the constructor
         * calls last.
         */
        private BaseQuickAdapter<HomeRedModelBean, BaseViewHolder> redModelAdapter;
        @BindView(R.id.tv_last_day_forecast_percent)
        TextView tvLastDayForecastPercent;
        @BindView(R.id.tv_last_day_forecast)
        FrameLayout tvLastDayForecast;

        /**
         * Banner notices, null until setNotices; a banner click reads the notice at the clicked
         * position.
         */
        private List<NoticeBean> noticeList;

        private final HomeMenuAdapter menuAdapter;

        public HeaderLayout(HomeFragment fragment, View view) {
            ButterKnife.bind(this, view);
            hotMatchLayout = new HotMatchLayout(fragment, layoutHotMatch);
            hotSchemeHolder = new HotSchemeViewHolder(fragment, layoutHotPlan);
            analysisLayout = new MatchAnalysisLayout(fragment, layoutAnalysis);
            expertSayHolder = new HomeExpertSayHolder(fragment, layoutExpertSay);
            excellentMatchHolder = new HomeTodayExcellentMatchHolder(fragment, layoutExcellentMatch);
            topicHelper = new HomeTodayTopicHelper(fragment, layoutTodayTopic);
            freeReportHolder = new HomeTodayFreeReportHolder(fragment, layoutFreeReport);
            exponentialHelper = new HomeModelExponentialModelHelper(fragment, exponentialModel);
            // Banner images are loaded from the notice thumbnail URLs by GlideImageLoader and
            // advance every 3000 ms.
            banner.setImageLoader(new GlideImageLoader());
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);
            FragmentActivity activity = fragment.getActivity();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Banner positions line up with noticeList because setNotices adds one image
                    // per notice in the same order.
                    NoticeBean bean = noticeList.get(position);
                    if (JumpRouter.needsLogin(bean.getHrefType(), activity)) {
                        return;
                    }
                    EventTracker.onEvent(activity, "homeBanner", "首页banner");

                    JumpRouter.jump(activity, bean.getHref(), bean.getHrefType(), bean.getObjId());
                }
            });

            // A menu click checks needsLogin first, then jumps with an empty object id.
            menuAdapter = new HomeMenuAdapter(fragment.getContext(), new HomeMenuAdapter.OnMenuClickListener() {
                @Override
                public void onMenuClick(MenuBean bean) {
                    if (JumpRouter.needsLogin(bean.getHrefType(), activity)) {
                        return;
                    }
                    JumpRouter.jump(activity, bean.getHref(), bean.getHrefType(), "");
                }
            });

            myNormalGridview.setAdapter(menuAdapter);

            initRedModelAdapter(fragment);

        }

        /**
         * One row of the red model list: icon resource, title, description and the hot badge flag.
         */
        class HomeRedModelBean extends BaseEntity {
            private int img;
            private String title;
            private String desc;
            private boolean isHot;
        }

        /**
         * Builds the rows from three parallel arrays indexed together, skipping "每日极限" unless the
         * index team limit is on and "方案诊断" unless schemes are open; with both off four rows
         * remain. isHot uses the array index, so only "大数据报告" at index 0, which is never skipped,
         * carries the badge.
         */
        private void initRedModels(HomeFragment fragment) {
            int[] imgs = new int[]{R.mipmap.home_ai_big_data, R.mipmap.home_ai_forecast, R.mipmap.home_ai_cold,
                    R.mipmap.home_ai_odds_wave, R.mipmap.home_ai_scheme, R.mipmap.home_ai_day_limit};
            String[] titles = new String[]{"大数据报告", "全维预测", "冷门模型", "指数波动", "方案诊断", "每日极限"};
            String[] descs = new String[]{"通过对两只球队的过往、近期状态、赛事特征、局面分析、指数分析等维度，给出预测数据。",
                    "基于AI分析，竞彩全部玩法以及亚盘主流玩法给出预测结果。",
                    "根据两支球队历史战绩中的爆冷历史、指数波动情况、交易市场的资金流动情况等维度分析爆冷的概率。",
                    "根据这场比赛的赔率波动情况，同近10年全部比赛的赔率波动情况进行比对，根据相似的指数波动赛果来预测本场赛果。",
                    "从比赛本身打出概率、方案价值，选项搭配合理性，资金分配等维度对方案进行综合评估并给出意见。",
                    "近两日极限盘路的比赛",};

            List<HomeRedModelBean> items = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                if (!AppConfigHelper.isIndexTeamLimited() && "每日极限".equals(titles[i])) {
                    continue;
                }
                if ("方案诊断".equals(titles[i]) && !AppConfigHelper.isSchemeOpen()) {
                    continue;
                }

                HomeRedModelBean bean = new HomeRedModelBean();
                bean.img = imgs[i];
                bean.title = titles[i];
                bean.desc = descs[i];
                bean.isHot = i == 0;
                items.add(bean);
            }
            redModelAdapter.setNewData(items);
        }

        /**
         * Keeps the list for click lookup, collects the thumbnail URLs in the same order and
         * restarts the banner with them.
         */
        public void setNotices(List<NoticeBean> noticeBeanList) {
            this.noticeList = noticeBeanList;
            List<String> images = Lists.newArrayList();
            for (NoticeBean bean : noticeBeanList) {
                images.add(bean.getThumbPicUrl());
            }
            banner.setImages(images);
            banner.start();
        }

        /**
         * Creates the adapter, routes clicks by row title, attaches a vertical list to
         * tvRedModelRecycleView, and only then fills the rows, since initRedModels writes into
         * redModelAdapter.
         */
        public void initRedModelAdapter(HomeFragment fragment) {
            redModelAdapter = new BaseQuickAdapter<HomeRedModelBean, BaseViewHolder>(R.layout.item_home_red_model) {
                @Override
                protected void convert(BaseViewHolder helper, HomeRedModelBean item) {
                    helper.setImageResource(R.id.tv_red_model_img, item.img)
                            .setText(R.id.tv_red_model_text, item.title)
                            .setText(R.id.tv_red_model_desc, item.desc)
                            .setGone(R.id.tv_red_model_hot, item.isHot);
                }
            };
            redModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeRedModelBean bean = (HomeRedModelBean) adapter.getData().get(position);
                    FragmentActivity activity = fragment.getActivity();

                    // Routing goes by title text, so a title changed in initRedModels must change
                    // here too; "指数波动", "冷门模型", "大数据报告" and "全维预测" open ModelMatchListActivity
                    // with types 2, 1, 4 and 3, and "方案诊断" requires login first.
                    switch (bean.title) {
                        case "指数波动":
                            ModelMatchListActivity.start(activity, 2);
                            break;
                        case "投注分布":
                            TodayMatchListActivity.start(activity, 0);
                            break;
                        case "冷门模型":
                            ModelMatchListActivity.start(activity, 1);
                            break;
                        case "大数据报告":
                            ModelMatchListActivity.start(activity, 4);
                            break;
                        case "模型定制":
                            CustomModelActivity.startMe(activity);
                            break;
                        case "每日极限":
                            ModelDailyLimitActivity.startMe(activity);
                            break;
                        case "方案诊断":
                            if (UserManage.redirectToLoginIfNeeded(activity)) {
                                return;
                            }
                            SchemeEvaluationActivity.startMe(activity);
                            break;
                        case "全维预测":
                            ModelMatchListActivity.start(activity, 3);
                            break;
                    }
                }
            });

            // LinearLayoutManager without an orientation call lays the rows out vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
            tvRedModelRecycleView.setLayoutManager(layoutManager);
            tvRedModelRecycleView.setAdapter(redModelAdapter);

            initRedModels(fragment);
        }
    }

    /**
     * Banner image loader; path is cast to String because setNotices supplies thumbnail URL
     * strings.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoad.loadImage(context, (String) path, imageView);
        }
    }

    /**
     * Binds the free report card for one match; a click anywhere on the section tracks the event
     * and opens the event report for the match stored by bindFreeReport.
     */
    public static class HomeTodayFreeReportHolder {
        @BindView(R.id.home_free_report_home_img)
        ImageView homeFreeReportHomeImg;
        @BindView(R.id.home_free_report_home_name)
        TextView homeFreeReportHomeName;
        @BindView(R.id.home_free_report_guest_img)
        ImageView homeFreeReportGuestImg;
        @BindView(R.id.home_free_report_guest_name)
        TextView homeFreeReportGuestName;
        @BindView(R.id.home_free_report_match_time)
        TextView homeFreeReportMatchTime;

        private final HomeFragment fragment;
        private MatchSupportBean supportBean;

        public HomeTodayFreeReportHolder(HomeFragment fragment, View view) {
            this.fragment = fragment;
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(fragment.getActivity(), "今日免费报告", "今日免费报告");

                    EventReportActivity.start(fragment.getActivity(), supportBean.getMatchId());

                }
            });
        }

        /**
         * Stores the match for the click handler, then shows both team icons and names and the
         * match time as MM-dd HH:mm.
         */
        public void bindFreeReport(MatchSupportBean data) {
            this.supportBean = data;
            ImageLoad.loadGameAvatar(fragment.getContext(), data.getHomeIcon(), homeFreeReportHomeImg);
            ImageLoad.loadGameAvatar(fragment.getContext(), data.getGuestIcon(), homeFreeReportGuestImg);

            homeFreeReportHomeName.setText(data.getHomeTeam());
            homeFreeReportGuestName.setText(data.getGuestTeam());
            homeFreeReportMatchTime.setText(DateUtil.format(data.getMatchTimeStr(), "MM-dd HH:mm"));
        }
    }

    /**
     * Binds today's topic card; a click on the content area opens the topic detail for the id from
     * the last bindTopic.
     */
    public static class HomeTodayTopicHelper {
        @BindView(R.id.topic_detail_image)
        ImageView topicDetailImage;
        @BindView(R.id.topic_detail_mask)
        ImageView topicDetailMask;
        @BindView(R.id.topic_detail_title)
        TextView topicDetailTitle;
        @BindView(R.id.topic_detail_join_num)
        TextView topicDetailJoinNum;
        @BindView(R.id.topic_detail_bg)
        RelativeLayout topicDetailBg;
        @BindView(R.id.topic_detail_status)
        WJTextView topicDetailStatus;
        @BindView(R.id.topic_detail_summary)
        TextView topicDetailSummary;
        @BindView(R.id.topic_detail_content_bg)
        View topicDetailContentBg;

        @BindView(R.id.topic_detail_b)
        TextView topicDetailB;
        @BindView(R.id.topic_detail_star_b)
        ImageView topicDetailStarB;
        @BindView(R.id.topic_detail_b_per)
        WJTextView topicDetailBPer;
        @BindView(R.id.topic_detail_support_content)
        LinearLayout topicDetailSupportContent;

        @BindView(R.id.topic_detail_a)
        TextView topicDetailA;
        @BindView(R.id.topic_detail_star_a)
        ImageView topicDetailStarA;
        @BindView(R.id.topic_detail_a_per)
        WJTextView topicDetailAPer;
        @BindView(R.id.topic_detail_support_content_num)
        LinearLayout topicDetailSupportContentNum;

        private HomeIndexTopicResp topicResp;

        public HomeTodayTopicHelper(HomeFragment fragment, View view) {

            ButterKnife.bind(this, view);
            // The stars are tagged with their side, the same letters bindTopic compares with the
            // support type.
            topicDetailStarA.setTag("A");
            topicDetailStarB.setTag("B");

            topicDetailContentBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.start(fragment.getActivity(), topicResp.getTopicId(), true);
                }
            });
        }

        /**
         * Title, heat, summary, state and the A/B shares, e.g. 30 for A and 10 for B show 75% and 25%.
         */
        void bindTopic(HomeIndexTopicResp topicResp) {
            this.topicResp = topicResp;
            ImageLoad.loadImage(topicDetailImage.getContext(), topicResp.getPicUrl(), topicDetailImage);
            topicDetailTitle.setText(topicResp.getTitle());
            // Heat line: the join count followed by "人正在热议" (people discussing).
            topicDetailJoinNum.setText(topicResp.getJoinNum() + "人正在热议");
            topicDetailSummary.setText(topicResp.getSummary());
            // presentStatus 1 shows "·进行中" (ongoing); null or any other value shows "·已结束"
            // (ended).
            topicDetailStatus.setText(Integer.valueOf(1).equals(topicResp.getPresentStatus()) ? "·进行中" : "·已结束");
            topicDetailA.setText(topicResp.getQuestionA());
            topicDetailB.setText(topicResp.getQuestionB());
            int a = topicResp.getQuestionANum() == null ? 0 : topicResp.getQuestionANum();
            int b = topicResp.getQuestionBNum() == null ? 0 : topicResp.getQuestionBNum();
            // No votes gives 50/50; otherwise A is rounded and B is the remainder, so both add up
            // to 100, e.g. 1 and 2 give 33% and 67%.
            int aPer = a + b == 0 ? 50 : (int) (a * 100.0F / (a + b) + 0.5);
            topicDetailAPer.setText(aPer + "%");
            topicDetailBPer.setText((100 - aPer) + "%");
            // A star is selected only when the support type equals its letter; any other value
            // selects neither.
            topicDetailStarA.setSelected("A".equals(topicResp.getSupportType()));
            topicDetailStarB.setSelected("B".equals(topicResp.getSupportType()));
        }
    }

    /**
     * Lists today's excellent matches with odds, tags and a xuandan button; the more button
     * switches MainActivity to page 1.
     */
    static class HomeTodayExcellentMatchHolder {
        @BindView(R.id.home_export_say_more_btn)
        TextView homeExportSayMoreBtn;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * Also read and changed by HomeFragment's UpdateEvent handler and handleActivityResult,
         * which flip alreadyChoice on an item and redraw.
         */
        private BaseQuickAdapter<MatchCareFullyBean, BaseViewHolder> adapter;

        private final HomeFragment fragment;

        public HomeTodayExcellentMatchHolder(HomeFragment fragment, View view) {
            this.fragment = fragment;
            ButterKnife.bind(this, view);

            initAdapter();
        }

        public void initAdapter() {
            adapter = new BaseQuickAdapter<MatchCareFullyBean, BaseViewHolder>(R.layout.item_excellent_match_recomment) {
                @Override
                protected void convert(BaseViewHolder helper, MatchCareFullyBean item) {
                    // Match time is reparsed from yyyy-MM-dd HH:mm:ss into MM月dd日 HH:mm; if
                    // parsing fails the raw string is shown as it is.
                    String weekTime = item.getMatchTime();
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(weekTime);
                        weekTime = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Both odds strings are semicolon separated and used only with exactly three
                    // parts, otherwise the field stays blank; e.g. opOdds "0.95;0.5;0.85" shows
                    // 0.95   0.5   0.85, and for ypOdds the middle part is coloured and padded
                    // with non-breaking spaces.
                    String[] ypParts = item.getYpOdds().split(";");
                    String[] opParts = item.getOpOdds().split(";");

                    CharSequence yp = "";
                    if (ypParts.length == 3) {
                        yp = Html.fromHtml(ypParts[0] + "<font color='#FF370B'>&nbsp;&nbsp;&nbsp;" + ypParts[1] + "&nbsp;&nbsp;&nbsp;</font>  " + ypParts[2]);
                    }

                    String op = "";
                    if (opParts.length == 3) {
                        op = opParts[0] + "   " + opParts[1] + "   " + opParts[2];
                    }

                    // Weekday name from StringUtil followed by the session.
                    String turn = StringUtil.getWeekName(item.getWeek()) + item.getSession();
                    if (StringUtil.isEmpty(turn)) {
                        turn = "";
                    }

                    // The xuandan button and its background show only for items that can be
                    // chosen; an already chosen item gets the selected background, white text and
                    // "已选" (chosen), any other gets "+ 选单".
                    helper.setText(R.id.excellent_match_info, Html.fromHtml(weekTime + " <font color='" + ColorUtils.getLeagueColor(item.getLeagueName()) + "'>" + item.getLeagueName() + "</font>"))
                            .setText(R.id.excellent_match_home_name, item.getHomeTeamName())
                            .setText(R.id.excellent_match_guest_name, item.getVisitTeamName())
                            .setText(R.id.excellent_match_yp_odds, yp)
                            .setText(R.id.excellent_match_op_odds, op)
                            .setText(R.id.excellent_match_tag, item.getTag())
                            .setText(R.id.excellent_match_turn, turn)
                            .setText(R.id.excellent_match_desc, "详情：" + item.getCarefullDesc())
                            .setVisible(R.id.excellent_match_xuandan, item.isCanChoice())//can choice
                            .setVisible(R.id.excellent_match_xuandan_bg, item.isCanChoice())//can choice
                            .setBackgroundRes(R.id.excellent_match_xuandan, item.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                            .setTextColor(R.id.excellent_match_xuandan, Color.parseColor(item.isAlreadyChoice() ? "#ffffff" : "#999999"))
                            .setText(R.id.excellent_match_xuandan, item.isAlreadyChoice() ? "已选" : "+ 选单");

                    //set click listener
                    helper.addOnClickListener(R.id.excellent_match_xuandan_bg);

                    ImageView ivMatchHost = helper.getView(R.id.excellent_match_home_image);
                    ImageView ivMatchGuest = helper.getView(R.id.excellent_match_guest_image);
                    ImageLoad.loadGameAvatar(ivMatchHost.getContext(), item.getHomeTeamPic(), ivMatchHost);
                    ImageLoad.loadGameAvatar(ivMatchGuest.getContext(), item.getVisitTeamPic(), ivMatchGuest);

                    // Tag gradient by row: the first pair is set on every row and replaced at
                    // positions 1, 4, 7 and 2, 5, 8, so three styles repeat down the list; no
                    // header is added to this adapter, so the adapter position is the data index.
                    WJTextView tagTv = helper.getView(R.id.excellent_match_tag);
                    {
                        int start = Color.parseColor("#FF773D");
                        int end = Color.parseColor("#FF360A");

                        tagTv.setGradientColor(start, end);
                    }
                    if (helper.getAdapterPosition() % 3 == 1) {
                        int color1 = Color.parseColor("#0FBEF7");
                        int color2 = Color.parseColor("#0296F8");
                        tagTv.setGradientColor(color1, color2);
                    } else if (helper.getAdapterPosition() % 3 == 2) {
                        int color1 = Color.parseColor("#D564FE");
                        int color2 = Color.parseColor("#983EFF");

                        tagTv.setGradientColor(color1, color2);

                    }
                }
            };
            // A row click opens the match detail for that row's match id.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MatchCareFullyBean item = (MatchCareFullyBean) adapter.getData().get(position);

                    MatchDetailActivity.launch(fragment.getActivity(), item.getMatchId());
                }
            });

            // The xuandan button needs a login; an item already chosen opens
            // GameChoosePlayActivity, any other opens ShowMatchOddsDialog with type 1 and the row
            // position.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    MatchCareFullyBean item = (MatchCareFullyBean) adapter.getData().get(position);

                    switch (view.getId()) {
                        case R.id.excellent_match_xuandan_bg:
                            if (UserManage.redirectToLoginIfNeeded(fragment.getActivity())) {
                                return;
                            }
                            EventTracker.onEvent(fragment.getContext(), "match_xuandan", "比赛选单入口");
                            if (item.isAlreadyChoice()) {
                                GameChoosePlayActivity.start(fragment.getActivity(), item.getMatchId(), item.getHomeTeamName(), item.getVisitTeamName());
                                return;
                            }
                            new ShowMatchOddsDialog().show(fragment.getActivity(), item, 1, position);
                            break;

                        default:
                            break;
                    }
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        /**
         * Casts the host activity to MainActivity, so this holder works only inside it, and
         * switches to page 1.
         */
        @OnClick(R.id.home_export_say_more_btn)
        public void onViewClicked() {
            ((MainActivity) fragment.getActivity()).selectPage(1);
        }
    }

    /**
     * Horizontal list of expert voice clips; the tags set on each row are what the voice listener
     * and the mic animation look up.
     */
    static class HomeExpertSayHolder {
        @BindView(R.id.home_export_say_more_btn)
        TextView homeExportSayMoreBtn;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private final HomeFragment fragment;

        private BaseQuickAdapter<MatchListBean, BaseViewHolder> adapter;

        public HomeExpertSayHolder(HomeFragment fragment, View view) {

            this.fragment = fragment;
            ButterKnife.bind(this, view);

            initAdapter();
        }

        public void initAdapter() {
            adapter = new BaseQuickAdapter<MatchListBean, BaseViewHolder>(R.layout.item_layout_home_expert_say_item) {
                @Override
                protected void convert(BaseViewHolder helper, MatchListBean item) {

                    // Duration label: 45 gives 45'', 60 still gives 60'', and 75 gives 1'15''.
                    int second = item.getVoiceSecond();
                    String text = String.valueOf(second) + "''";
                    if (second > 60) {
                        text = second / 60 + "\'" + second % 60 + "\'\'";
                    }

                    int bgDrawable = R.mipmap.home_profess_say_bg_0;

                    // Backgrounds repeat in threes by adapter position: 0, 3, 6 use bg_0, 1, 4, 7
                    // use bg_1, and 2, 5, 8 use bg_2.
                    if (helper.getAdapterPosition() % 3 == 1) {
                        bgDrawable = R.mipmap.home_profess_say_bg_1;
                    } else if (helper.getAdapterPosition() % 3 == 2) {
                        bgDrawable = R.mipmap.home_profess_say_bg_2;
                    }
                    String type = item.getMatchVoiceType() == 1 ? "民间大神" : "认证专家";

                    helper.setText(R.id.home_export_say_team, item.getHomeTeamName() + " VS " + item.getGuestTeamName())
                            .setText(R.id.home_export_say_name, item.getProfessorName())
                            .setText(R.id.home_export_say_time, text)
                            .setText(R.id.home_export_say_type, type)
                            .setBackgroundRes(R.id.home_export_say_bg, bgDrawable);

                    ImageView ivHead = helper.getView(R.id.home_export_say_head_image);
                    ImageLoad.loadUserAvatar(ivHead.getContext(), item.getProfessorHeadPicUrl(), ivHead, true);

                    //1 民间大神说，其他为认证专家说
                    WJTextView tagTv = helper.getView(R.id.home_export_say_type);

                    if (item.getMatchVoiceType() == 1) {
                        int color1 = Color.parseColor("#0FBEF7");
                        int color2 = Color.parseColor("#0296F8");
                        tagTv.setGradientColor(color1, color2);
                    } else {
                        int color1 = Color.parseColor("#FF773D");
                        int color2 = Color.parseColor("#FF360A");
                        tagTv.setGradientColor(color1, color2);
                    }

                    // Clicks on home_export_say_voice reach the child click listener below, which
                    // starts playback.
                    helper.addOnClickListener(R.id.home_export_say_voice);

                    View wifi = helper.getView(R.id.home_export_say_wifi);
                    // Tags are rewritten on every bind, so a recycled row always carries its
                    // current clip URL for startPlayAnim and endPlayAnim, and "time_" + URL for
                    // onProgress.
                    wifi.setTag(item.getVoiceUrl());
                    View ivTime = helper.getView(R.id.home_export_say_time);
                    ivTime.setTag("time_" + item.getVoiceUrl());

                }
            };

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MatchListBean item = (MatchListBean) adapter.getData().get(position);

                    MatchDetailActivity.launch(fragment.getActivity(), item.getMatchId());
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    MatchListBean item = (MatchListBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.home_export_say_voice:
                            // Voice type 0 plays under the match id, any other type under the user
                            // voice id; the last argument is true only for type 1.
                            fragment.playVoice(item.getMatchVoiceType() == 0 ? item.getMatchId() : item.getUserVoiceId(),
                                    item.getProfessorId(), item.getVoiceUrl(), item.getListenThis(), item.getMatchVoiceType() == 1);
                            break;
                    }
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(adapter);
        }

        @OnClick(R.id.home_export_say_more_btn)
        public void onViewClicked() {
            // The more button jumps with link type 1 and no href or object id.
            JumpRouter.jump(fragment.getActivity(), null, 1, null);
        }
    }

    /**
     * Binds the analysis card: title, description and background image from one
     * HomeMatchAnalysisBean.
     */
    static class MatchAnalysisLayout {
        @BindView(R.id.lv_analysis_title)
        TextView lvAnalysisTitle;
        @BindView(R.id.lv_analysis_bg)
        ImageView lvAnalysisBg;
        @BindView(R.id.lv_analysis_content)
        TextView lvAnalysisContent;

        public MatchAnalysisLayout(HomeFragment fragment, View view) {
            ButterKnife.bind(this, view);
        }

        void bindAnalysis(HomeMatchAnalysisBean bean) {
            lvAnalysisTitle.setText(bean.getTitle());
            lvAnalysisContent.setText(bean.getDescription());
            ImageLoad.loadImage(lvAnalysisBg.getContext(), bean.getBgImgUrl(), lvAnalysisBg);
        }
    }
}
