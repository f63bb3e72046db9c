/*
 * Shows a paged, pull-to-refresh list of matches, mixing match rows with notice/ad rows and, for
 * one list kind, a single separator row. Refresh, tab and visibility events set page back to 1 and
 * call loadMatchList, which resolves the saved filter and passes it to loadMatches. loadMatches
 * sends the request, and handleMatchListResp replaces or appends rows, adds the separator, turns
 * load-more on or off and splices in notices. Row taps open match details or route ads, and child
 * taps follow or unfollow a match or start a selection. EventBus events and activity results
 * update flags on rows already loaded, all through the shared fields page, separatorAdded,
 * matchType, matchListResp and noticeBeans.
 */
package com.nortalin.dqty.ui.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBaseBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.req.match.MatchListReq;
import com.nortalin.dqty.api.bean.req.match.UserFavoriteMatchReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.bean.resp.match.MatchListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.PositionEvent;
import com.nortalin.dqty.eventbus.ProgressEvent;
import com.nortalin.dqty.eventbus.RefreshEvent;
import com.nortalin.dqty.eventbus.TabEvent;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.ColorUtils;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.NotificationsUtils;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameListFragment extends BaseFragment {

    /**
     * Views are bound by ButterKnife in onCreateView, and the returned unbinder is released in
     * onDestroyView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.match_list_filter_btn)
    Button matchListFilterBtn;
    @BindView(R.id.match_list_type_btn)
    Button matchListTypeBtn;
    @BindView(R.id.push_prompt_view)
    View pushPromptView;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    Unbinder unbinder;

    /**
     * 1-based page index sent as the request's from value. Load-more increments it, every reload
     * resets it to 1, and a failed load of a later page steps it back so the same page is asked
     * for again.
     */
    private int page = 1;
    /**
     * Rows asked for per page: 20 in debug builds and 30 otherwise. A response shorter than this
     * marks the last page and turns load-more off.
     */
    private int pageSize = Api.ins().isDebug() ? 20 : 30;
    /**
     * Indexed by the item's week value 1 to 7, giving a weekday label. Index 0 is empty, and any
     * other value falls back to the session text alone.
     */
    private String[] weekNames = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Notice rows from the latest notice response. They are kept so they can be spliced in again
     * after each page of matches arrives.
     */
    private List<NoticeBean> noticeBeans;
    /**
     * Item type 0 is a match row (MatchListBean), 1 is a notice row (NoticeBean) and 2 is a
     * separator row (a plain MatchListBaseBean).
     */
    private BaseMultiItemQuickAdapter<MatchListBaseBean, BaseViewHolder> adapter;

    /**
     * Read from the arguments in onCreateView. The request status is showType + 1. Only 0 loads
     * notices and checks the push prompt, only 2 gets the separator, and 2 and 3 need a logged-in
     * user.
     */
    private int showType = 0;
    private boolean isVoiceCollect = false; //是否是符合语音的比赛
    /**
     * Computed when the field is initialised, while showType is still 0, so it holds 2000 whatever
     * showType the arguments later set.
     */
    private int requestCodeBase = showType + 2000;
    /**
     * Keeps the separator to one insertion per list load. It is cleared together with page = 1 on
     * refresh, on the tab event and on visibility.
     */
    private boolean separatorAdded;
    /**
     * Latest match response. bindMatchItem reads its voice total, and it is stored before any rows
     * are added, so it is set whenever a row binds.
     */
    private MatchListResp matchListResp;
    /**
     * Filter index 0 to 3 last passed to loadMatches. bindMatchItem uses value 2 to build the
     * issue/serial turn text.
     */
    private int matchType = 1;         //比赛类型 0：全部 1：竞彩 2：胜负彩 3：北单

    /**
     * Builds the multi-type adapter, wires row taps, child taps and load-more, adds a blank footer
     * and attaches a vertical layout manager. recyclerView must already be bound, because the
     * load-more listener is registered against it.
     */
    private void setupAdapter() {
        adapter = new BaseMultiItemQuickAdapter<MatchListBaseBean, BaseViewHolder>(Lists.newArrayList()) {

            {
                // Each item type is mapped to its row layout. The type a bean reports through
                // getItemType picks the layout and the branch in convert.
                addItemType(0, R.layout.item_game_list);
                addItemType(1, R.layout.item_match_list_ad);
                addItemType(2, R.layout.item_end_sep_line);
            }

            @Override
            protected void convert(BaseViewHolder helper, MatchListBaseBean item) {
                // Type 0 binds through bindMatchItem and type 1 loads the notice thumbnail. Type 2
                // needs no binding because its layout is static.
                if (item.getItemType() == 0) {
                    bindMatchItem(helper, (MatchListBean) item);
                } else if (item.getItemType() == 1) {
                    NoticeBean noticeBean = (NoticeBean) item;
                    ImageView imageView = helper.getView(R.id.ad_image);
                    ImageLoad.loadImage(getActivity(), noticeBean.getThumbPicUrl(), imageView);
                } else if (item.getItemType() == 2) {

                }
            }
        };
        // 点击比赛进入详情，点击广告跳转
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtil.d("onItemClick ()");
            // The position is checked against the adapter's item count before the data list is
            // indexed.
            if (position >= adapter.getItemCount()) return;
            if (AppUtil.canClick()) {
                MatchListBaseBean baseBean = (MatchListBaseBean) adapter.getData().get(position);
                // Match rows open the detail screen by match id. Notice rows are routed by their
                // href, href type and object id, and separator rows do nothing.
                if (baseBean.getItemType() == 0) {
                    MatchListBean matchListBean = (MatchListBean) baseBean;
                    MatchDetailActivity.launch(getActivity(), matchListBean.getMatchId());
                } else if (baseBean.getItemType() == 1) {
                    NoticeBean ad = (NoticeBean) baseBean;
                    JumpRouter.jump(getActivity(), ad.getHref(), ad.getHrefType(), ad.getObjId());
                }
            }
        });
        // 关注、选单
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LogUtil.d("onItemChildClick");
            if (position >= adapter.getItemCount()) return;
            MatchListBaseBean baseBean = (MatchListBaseBean) adapter.getData().get(position);
            if (baseBean.getItemType() == 0) {
                MatchListBean matchListBean = (MatchListBean) baseBean;
                if (view.getId() == R.id.game_attention_btn) {//关注
                    // When redirectToLoginIfNeeded returns true, the tap is dropped and no follow
                    // state changes.
                    if (UserManage.redirectToLoginIfNeeded(getActivity()))
                        return;
                    // The flag is flipped locally before the request is sent, and the new value is
                    // passed on as isFollow. toggleFavorite sets it back to the old value if the
                    // request fails.
                    matchListBean.setFocusOn(!matchListBean.isFocusOn());
                    toggleFavorite(matchListBean, (ImageView) view, matchListBean.isFocusOn());
                } else if (view.getId() == R.id.game_match_xuandan_bg) {//选单
                    if (UserManage.redirectToLoginIfNeeded(getActivity()))
                        return;
                    EventTracker.onEvent(getContext(), "match_xuandan", "比赛选单入口");

                    // 此场比赛已选过单了，直接进入选单
                    if (matchListBean.isAlreadyChoice()) {
                        GameChoosePlayActivity.launch(getContext(), matchListBean.getMatchId(),
                                matchListBean.getHomeTeamName(), matchListBean.getGuestTeamName());
                        return;
                    }

                    // A match with no selection yet opens the odds dialog, and the adapter
                    // position of the row is handed to it.
                    new ShowMatchOddsDialog().show(getActivity(), matchListBean, 1, position);
                }
            }
        });
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                // page is advanced before the load, and onError in loadMatches steps it back if
                // that page fails.
                page++;
                loadMatchList();
            }
        }, recyclerView);
        // Load-more starts when this many rows remain below the visible ones: 10 in debug builds,
        // 15 otherwise.
        adapter.setPreLoadNumber(Api.ins().isDebug() ? 10 : 15);

        // An empty 85dp footer view is added below the last row.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.DensityUtil.dp2px(getContext(), 85));
        View footerView = new View(getContext());
        footerView.setLayoutParams(layoutParams);
        adapter.setFooterView(footerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The refresh header only drives pull-to-refresh. Starting a refresh resets page and
     * separatorAdded before reloading, so the response replaces the whole list.
     */
    private void setupRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        BGARefreshLayout.BGARefreshLayoutDelegate delegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                page = 1;
                separatorAdded = false;
                loadMatchList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false leaves paging to the adapter's own load-more listener.
                return false;
            }
        };
        refreshLayout.setDelegate(delegate);
    }

    /**
     * Notice i is inserted at index i + its sort value. A notice is skipped if it is already in
     * the list (found by contains), has no ext data, or its target index is not below the current
     * row count. Example: with 30 rows, sorts 3 and 5 put the first notice at 3 and the second at
     * 1 + 5 = 6. With 4 rows, the second one waits until more rows load.
     */
    private void insertNoticeItems() {
        if (noticeBeans != null && noticeBeans.size() > 0) {
            for (int i = 0; i < noticeBeans.size(); i++) {
                NoticeBean noticeBean = noticeBeans.get(i);
                if (adapter.getData().contains(noticeBean)) continue;
                NoticeBean.NoticeBeanExtData extDataBean = noticeBean.getExtDataBean();
                if (extDataBean != null && i + extDataBean.getSort() < adapter.getData().size()) {
                    adapter.addData(i + extDataBean.getSort(), noticeBean);
                }
            }
        }
    }

    /**
     * 加载广告、公告
     */
    public void loadNoticeList() {
        // Notices are loaded only for showType 0, using notice type 5.
        if (showType != 0) return;
        NoticeListReq req = new NoticeListReq();
        req.setType(5);
        addSubscription(Api.ins().getHomePageAPI().getNoticeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(NoticeListResp noticeListResp) {
                        LogUtil.d("NoticeListResp" + noticeListResp.toString());
                        // If no match rows exist yet, nothing fits an index, so the notices are
                        // placed when handleMatchListResp calls insertNoticeItems again.
                        noticeBeans = noticeListResp.getNoticeBeanList();
                        insertNoticeItems();
                    }
                }));
    }

    /**
     * 比赛列表
     */
    public void loadMatchList() {
        // The helper's static index and name are the defaults, and a saved filter setting
        // overrides them.
        int matchPositionFilterType = GameFilterHelper.typeIndex;
        String matchTypeFilterType = GameFilterHelper.typeName;
        String matchSettingInfo = TokenCache.getIns().getFilterMatchSetting();
        String matchGamePositionFiltering = null;
        // 保存的筛选格式为 "类型_筛选列表" 或 "类型"
        if (!StringUtil.isEmpty(matchSettingInfo)) {
            String[] types = matchSettingInfo.split("_");
            if (types.length == 2) {
                matchGamePositionFiltering = types[1];
                matchTypeFilterType = types[0];
            } else if (types.length == 1) {
                matchTypeFilterType = types[0];
                matchGamePositionFiltering = types[0];
            }
        }
        // The four category keywords map to indexes 0 to 3, the same meaning as matchType. The
        // later if/else chain wins over the first check, and a name with none of the keywords
        // keeps GameFilterHelper.typeIndex.
        if (matchTypeFilterType.contains("全部")) matchPositionFilterType = 0;
        if (matchTypeFilterType.contains("竞彩")) {
            matchPositionFilterType = 1;
        } else if (matchTypeFilterType.contains("胜负彩")) {
            matchPositionFilterType = 2;
        } else if (matchTypeFilterType.contains("北单")) {
            matchPositionFilterType = 3;
        }

        loadMatches(matchGamePositionFiltering, matchPositionFilterType);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the arguments are read, which requires the arguments set by
        // newInstance. setupAdapter must run before beginRefreshing, because the refresh delegate
        // calls loadMatches, and that returns early while adapter is null.
        View view = inflater.inflate(R.layout.fragment_game_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        showType = getArguments().getInt("showType");
        isVoiceCollect = getArguments().getBoolean("isVoiceCollect");
        topBack.setVisibility(isVoiceCollect ? View.GONE : View.VISIBLE);
        EventBus.getDefault().register(this);
        setupRefreshLayout();
        setupAdapter();
        refreshLayout.beginRefreshing();
        topBack.setVisibility(View.GONE);
        // This runs in parallel with the first match load. Whichever response arrives last,
        // notices are placed once rows exist.
        loadNoticeList();  //请求列表广告
        return view;
    }

    @Override
    public void onDestroy() {
        // Only showType 0 reports page destroy, matching the showType 0 check in onResume.
        if (showType == 0) {
            NotificationsUtils.onPageDestroy(getActivity(), "MatchList");
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 主页tab切换时，自动刷新赛程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabChangedEvent(PositionEvent event) {
        // Only position 1 on a live page reloads. page and separatorAdded are reset first so the
        // response replaces the list instead of appending to it.
        if (isPageAlive() && event.position == 1) {
            separatorAdded = false;
            page = 1;
            loadMatchList();
        }
    }

    /**
     * 接受筛选确认的事件 ，刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent event) {
        LogUtil.d("UpdateMatchListFilter Event");
        // Starting the refresh runs the delegate, which resets page and separatorAdded. The cached
        // card list is cleared as well.
        refreshLayout.beginRefreshing();
        TokenCache.getIns().saveCardGameList(null);  //确认筛选后，清除token中的卡片数据
    }

    /**
     * 检查是否关闭了推送权限
     */
    @Override
    public void onResume() {
        super.onResume();
        if (showType == 0) {
            NotificationsUtils.checkPushPrompt(getActivity(), "MatchList", pushPromptView);
        }
    }

    /**
     * viewPage切换显示赛事时自动刷新比赛
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView. loadMatches then only records matchType and
        // returns, because adapter is still null, so no request is sent without views.
        if (isVisibleToUser) {
            separatorAdded = false;
            page = 1;
            loadMatchList();
        }
    }

    /** 双击tab滑动到顶部 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        LogUtil.d("TabbarDoubleClick Event");
        if (isPageAlive() && event.index == 1) {
            // Only tab index 1 scrolls, and only while the page is alive.
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Both values are read back from the arguments in onCreateView.
     */
    public static GameListFragment newInstance(int showType, boolean isVoiceCollect) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putBoolean("isVoiceCollect", isVoiceCollect);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 更新已选单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        LogUtil.d("TabbarDoubleClick Event");
        // A code of 0 changes nothing. A code of 1 marks the match as chosen, and any other
        // nonzero code clears the mark. event.title carries the match id being compared.
        if (event.code != 0) {
            // A position of -1, past the end or on a row that is not a match falls back to
            // searching by match id. Only the first matching row is updated.
            if (event.position == -1 || event.position >= adapter.getData().size()
                    || !(adapter.getData().get(event.position) instanceof MatchListBean)) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    MatchListBaseBean item = adapter.getData().get(i);
                    if (item instanceof MatchListBean) {
                        MatchListBean bean = (MatchListBean) item;
                        if (bean.getMatchId().equals(event.title)) {
                            bean.setAlreadyChoice(event.code == 1);
                            break;
                        }
                    }
                }
                // The whole list is redrawn, even when no row matched the id.
                adapter.notifyDataSetChanged();
            } else {
                MatchListBaseBean item = adapter.getData().get(event.position);
                // The row at the given position is updated only when its id still matches. It is
                // cast to a match row, which the check above ensures.
                if (event.title.equals(((MatchListBean) item).getMatchId())) {
                    ((MatchListBean) item).setAlreadyChoice(event.code == 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @SuppressLint("Range")
    private void bindMatchItem(BaseViewHolder helper, MatchListBean item) {
        // The start time is reformatted from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm". If parsing
        // fails, the raw string is kept, and a null or empty value becomes "".
        String startTime = item.getMatchTime();
        String halfScore = item.getHalfScore();
        try {
            if (startTime != null) startTime = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (StringUtil.isEmpty(startTime)) {
            startTime = "";
        }
        if (StringUtil.isEmpty(item.getHalfScore())) {
            halfScore = "";
        }
        String turn;
        // Example: week 3 gives weekNames[3] + " " + session. A null week, 0, or a value of 8 or
        // more gives the session alone.
        if (item.getWeek() != null && item.getWeek() > 0 && item.getWeek() < weekNames.length) {
            turn = weekNames[item.getWeek()] + " " + item.getSession();
        } else {
            turn = item.getSession();
        }
        // The issue/serial text is used only when no turn text was produced, the row has a lottery
        // entity and the current filter index is 2.
        if (StringUtil.isEmpty(turn) && item.getSfcEntityBean() != null && matchType == 2) {
            turn = "第" + item.getSfcEntityBean().getIssueNo() + "期" + " 第" + item.getSfcEntityBean().getSerialNum() + "场";
        }

        boolean isPlaying = false; // 比赛状态为1或2时视为进行中
        if (item.getMatchStatus() == 1
                || item.getMatchStatus() == 2) {
            isPlaying = true;
        }

        item.getYpOdds().contains(";");//enabledPankou
        item.getOpOdds().contains(";");//enabledOdds

        // Each odds string is split on ';' and shown only when it has exactly three parts,
        // otherwise the text is blank. Example: "a;b;c" shows a, then b highlighted with padded
        // non-breaking spaces, then c. The other string is joined with three spaces.
        String[] pankouList = item.getYpOdds().split(";");
        String[] oddsList = item.getOpOdds().split(";");

        CharSequence pankouSpanned = "";
        if (pankouList.length == 3) {
            pankouSpanned = Html.fromHtml(pankouList[0]
                    + "<font color='#FF370B'>&nbsp;&nbsp;&nbsp;" + pankouList[1] + "&nbsp;&nbsp;&nbsp;</font>  " + pankouList[2]);
        }

        String oddsSpanned = "";
        if (oddsList.length == 3) {
            oddsSpanned = oddsList[0] + "   " + oddsList[1] + "   " + oddsList[2];
        }

        item.getMatchStatus().intValue();

        // In this holder, setGone(id, flag) shows the view when flag is true and removes it
        // otherwise. Card counts therefore appear only while playing and when nonzero, and the
        // voice-quota view only in voice mode. Score text falls back to "VS" in grey when empty.
        helper.setImageResource(R.id.game_attention_btn, item.isFocusOn() ? R.mipmap.addention : R.mipmap.unaddention)
                .setText(R.id.game_league_name, item.getLeagueName())
                .setTextColor(R.id.game_league_name, ColorUtils.colorForName(item.getLeagueName()))
                .setText(R.id.game_start_time, startTime)
                .setText(R.id.game_match_half_score, halfScore)//半场比分
                .setText(R.id.game_match_turn, turn)//轮次
                .setText(R.id.game_match_home_name, item.getHomeTeamName())
                .setText(R.id.game_match_guest_name, item.getGuestTeamName())
                .setText(R.id.game_match_home_red, item.getHomeRedCardNum() + "")
                .setText(R.id.game_match_home_yellow, item.getHomeYellowCardNum() + "")
                .setText(R.id.game_match_guest_red, item.getGuestRedCardNum() + "")
                .setText(R.id.game_match_guest_yellow, item.getGuestYellowCardNum() + "")
                .setGone(R.id.game_match_home_red, isPlaying && item.getHomeRedCardNum() != 0)
                .setGone(R.id.game_match_home_yellow, isPlaying && item.getHomeYellowCardNum() != 0)
                .setGone(R.id.game_match_guest_red, isPlaying && item.getGuestRedCardNum() != 0)
                .setGone(R.id.game_match_guest_yellow, isPlaying && item.getGuestYellowCardNum() != 0)
                .setBackgroundRes(R.id.game_match_xuandan, item.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                .setText(R.id.game_match_xuandan, item.isAlreadyChoice() ? "已选" : "+ 选单")
                .setTextColor(R.id.game_match_xuandan, Color.parseColor(item.isAlreadyChoice() ? "#ffffff" : "#999999"))
                .setVisible(R.id.game_match_xuandan, false)
                .setVisible(R.id.game_match_xuandan_bg, false)
                .setVisible(R.id.tv_professor, item.isHasVoice())
                .setText(R.id.game_match_score, !StringUtil.isEmpty(item.getMatchScore()) ? item.getMatchScore() : "VS")
                .setTextColor(R.id.game_match_score, !StringUtil.isEmpty(item.getMatchScore()) ?
                        Color.parseColor("#ff753b") : Color.parseColor("#999999"))
                .setText(R.id.game_match_progress, item.getTiming())
                .setTextColor(R.id.game_match_progress, isPlaying ? Color.parseColor("#ff753b") : Color.parseColor("#999999"))
                .setText(R.id.game_match_pankou, pankouSpanned)
                .setText(R.id.game_match_odds, oddsSpanned)
                .setVisible(R.id.game_match_pankou, AppConfigHelper.isSchemeOpen())
                .setVisible(R.id.game_match_odds, AppConfigHelper.isSchemeOpen())
                .setGone(R.id.game_match_voice_num, isVoiceCollect)
        ;
        // Registering these child ids is what makes their taps reach setOnItemChildClickListener.
        // These two ids are the only ones that listener handles.
        helper.addOnClickListener(R.id.game_attention_btn);
        helper.addOnClickListener(R.id.game_match_xuandan_bg);
        if (isVoiceCollect) {
            WJTextView voiceNumText = helper.getView(R.id.game_match_voice_num);
            // A quota of 0 shows the full label with a warm gradient. Otherwise it shows
            // used/total, where used is total minus quota: a total of 10 with quota 3 shows
            // "7/10".
            if (item.getVoiceQuota() == 0) {
                voiceNumText.setText("名额已满");
                voiceNumText.setGradientColor(Color.parseColor("#FF773D"), Color.parseColor("#FF360A"));
            } else {
                voiceNumText.setText(matchListResp.getLimitVoiceTotal() - item.getVoiceQuota() + "/" + matchListResp.getLimitVoiceTotal());
                voiceNumText.setGradientColor(Color.parseColor("#0FBEF7"), Color.parseColor("#0296F8"));
            }
        }
    }

    /**
     * matchType is stored before the adapter check, so a later bind uses the latest filter even
     * when no request is sent.
     */
    public void loadMatches(String matchGamePositionFiltering, int matchGameTypeFilter) {
        this.matchType = matchGameTypeFilter;
        if (this.adapter == null) return;
        // A logged-out user on showType 2 or 3 gets an empty list and the refresh spinner stopped,
        // without a request.
        if (!UserManage.isLoggedIn() && (showType == 2 || showType == 3)) {  //未登录时清空列表，不发请求
            adapter.setNewData(new ArrayList<>());
            refreshLayout.endRefreshing();
            return;
        }
        MatchListReq req = new MatchListReq();
        // The status sent is showType + 1, the from value is the current page, and the size is
        // pageSize.
        req.setStatus(showType + 1);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setFrom(page);
        req.setSize(pageSize);
        req.setType(matchGameTypeFilter + 1); //赛事类型筛选 1：全部  2：竞彩  3：胜负彩  4：北单
        req.setFilterList(matchGamePositionFiltering); //过滤筛选字段

        //此处添加是否需要查询语音投注的判定
        if (isVoiceCollect) {
            // Voice mode always sends type 1 and no league list, whatever filter was resolved.
            req.setType(1);
            req.setLeagueList(null);
            addSubscription(Api.ins().getMatchAPI().getStartVoiceMatchList(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MatchListResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e);
                            refreshLayout.endRefreshing();
                            // Only a failed later page is rolled back and reported to load-more. A
                            // failed first page leaves the current rows as they are.
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            }
                            // The server message toast is shown only while the page is alive and
                            // the error is a ServerError.
                            if (!isPageAlive()) return;
                            if (e instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            }
                        }

                        @Override
                        public void onNext(MatchListResp matchListResp) {
                            LogUtil.d("matchListResp:" + matchListResp);
                            handleMatchListResp(matchListResp);
                        }
                    }));
        } else {
            addSubscription(Api.ins().getMatchAPI().getMatchList(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MatchListResp>() {

                        @Override
                        public void onNext(MatchListResp matchListResp) {
                            LogUtil.d("matchListResp:" + matchListResp);
                            handleMatchListResp(matchListResp);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e);
                            refreshLayout.endRefreshing();
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }));
        }
    }

    /**
     * Stores the response, ends the spinner, sets the empty view and completes the load-more
     * cycle. Page 1 clears every row, including notices and the separator, before adding; later
     * pages append.
     */
    private void handleMatchListResp(MatchListResp matchListResp) {
        this.matchListResp = matchListResp;
        if (refreshLayout != null) refreshLayout.endRefreshing();
        adapter.setEmptyView(R.layout.item_layout_empty_view);
        adapter.loadMoreComplete();
        List<MatchListBean> matchListBeans = matchListResp.getMatchListBeans();
        int mSize = matchListBeans.size();
        LogUtil.d("matchListResp size: " + mSize);
        if (page == 1) {
            adapter.setNewData((List) null);
            adapter.addData((Collection) matchListBeans);
        } else {
            adapter.addData((Collection) matchListBeans);
        }

        //添加分隔符
        if (showType == 2) {
            // The separator goes before the first match row with a non-empty score, searching the
            // whole list. Example: if rows 0 to 4 have no score and row 5 does, the separator
            // takes index 5 and the match moves to 6. If no scored row exists yet, a later page
            // can still add it.
            if (!separatorAdded) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    MatchListBaseBean baseBean = adapter.getData().get(i);
                    if (baseBean instanceof MatchListBean) {
                        if (!StringUtil.isEmpty(((MatchListBean) baseBean).getMatchScore())) { //已有比分
                            separatorAdded = true;
                            MatchListBaseBean bean = new MatchListBaseBean();
                            bean.setItemShowType(2);
                            adapter.addData(i, bean);
                            break;
                        }
                    }
                }
            }
        }

        // Example with a page size of 30: 12 rows returned turns load-more off, while exactly 30
        // keeps it on until a shorter page arrives.
        if (mSize < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }

        // Notices are spliced in again after every page, because page 1 drops them and more rows
        // open up higher insertion indexes.
        insertNoticeItems();
    }

    /**
     * 比赛关注、取消关注
     */
    private void toggleFavorite(MatchListBean matchListBean, ImageView ivAttention, boolean isFollow) {
        // isFollow is the flag value already set by the tap handler. The request type is 0 to
        // follow and 1 to unfollow.
        LogUtil.d("isFollow:" + isFollow);
        EventTracker.onEvent(getContext(), "none_bury_20180608_3", "比赛列表关注");
        UserFavoriteMatchReq req = new UserFavoriteMatchReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setType(isFollow ? 0 : 1);
        req.setMatchId(matchListBean.getMatchId());
        addSubscription(Api.ins().getMatchAPI().userFavoriteMatch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 恢复点击前的关注状态
                        matchListBean.setFocusOn(!isFollow);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        } else {
                            ToastUtil.getInstance().show("关注失败");
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        LogUtil.d("baseResp:" + baseResp);

                        matchListBean.setFocusOn(isFollow);
                        adapter.notifyDataSetChanged();

                        //缓存更新了的关注状态
                        List<MatchCardBean> cardGameList = TokenCache.getIns().getCardGameList();
                        if (cardGameList != null && cardGameList.size() != 0) {
                            for (int i = 0; i < cardGameList.size(); i++) {
                                MatchCardBean bean = cardGameList.get(i);
                                if (bean.getMatchId().equals(matchListBean.getMatchId())) {
                                    bean.setFocusOn(isFollow);
                                }
                            }
                            TokenCache.getIns().saveCardGameList(cardGameList);
                        }

                        //刷新关注列表
                        RefreshEvent refreshEvent = new RefreshEvent();
                        // The event asks list position 2 to refresh, carrying the new follow
                        // state.
                        refreshEvent.position = 2;
                        refreshEvent.refreshing = isFollow;
                        refreshEvent.hasMore = true;
                        EventBus.getDefault().post(refreshEvent);
                    }
                }));
        // The notification check runs right after subscribing, without waiting for the follow
        // result.
        if (isFollow) {
            //关注
            NotificationsUtils.checkNotificationEnabled(getActivity(), "AttentionMatch");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isPageAlive()) return;
        // The resultCode, not the requestCode, is compared with requestCodeBase (2000) and 2100. A
        // result of 8000 reloads from page 1, and any other value does nothing.
        if (resultCode != requestCodeBase && resultCode != requestCodeBase + 100) {
            if (resultCode == 8000) {
                page = 1;
                loadMatchList();
            }
            return;
        }

        // 2000 marks the row as chosen and 2100 clears the mark. Both set the row as followed.
        boolean choicePartTwo = resultCode == requestCodeBase;
        // The row index comes from the result extra and defaults to 0. An index not below the row
        // count reloads page 1 instead of updating a row.
        int itemposition = data.getIntExtra("KEY_DATA_POSITION", 0);
        if (itemposition < adapter.getData().size()) {
            MatchListBean itemData = (MatchListBean) adapter.getData().get(itemposition);
            itemData.setAlreadyChoice(choicePartTwo);
            itemData.setFocusOn(true);
            adapter.notifyDataSetChanged();
        } else {
            page = 1;
            loadMatchList();
        }
    }

}
