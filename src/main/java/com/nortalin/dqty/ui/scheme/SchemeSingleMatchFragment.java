/*
 * Shows a paged list of schemes from one of three sources chosen by the fragment arguments: one
 * professor, one match, or the latest schemes when neither id is set. A pull-down refresh resets
 * pageIndex to 1, and the adapter's load-more listener increments it. Both then call loadData,
 * which routes to the matching request, and every successful response goes through showSchemeData
 * on the main thread, while failures roll pageIndex back. In professor or match mode an offset
 * listener on a detail activity's app bar allows pull-down refresh only while the bar is fully
 * expanded, and onDestroyView removes it. EventBus events refresh the list on a tab change and
 * mark schemes as bought after a payment.
 */
package com.nortalin.dqty.ui.scheme;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.scheme.ProfessorRankingDtoBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeDtoBean;
import com.nortalin.dqty.api.bean.req.scheme.MatchSchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorSchemeListReq;
import com.nortalin.dqty.api.bean.req.scheme.SchemeListReq;
import com.nortalin.dqty.api.bean.resp.match.MatchSchemeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorSchemeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.SchemeListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.PositionEvent;
import com.nortalin.dqty.eventbus.RangeEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.CoordinatorLayoutEmptyFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rx.Subscriber;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 方案的ListFragment（指定教授、指定比赛或最新方案）.
 */
public class SchemeSingleMatchFragment extends CoordinatorLayoutEmptyFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null recyclerView and
     * refreshLayout, which is why callbacks check those fields before use.
     */
    Unbinder unbinder;

    private BaseMultiItemQuickAdapter<SchemeDtoBean, BaseViewHolder> adapter;
    /**
     * Read from KEY_SCHEME_LIST_TYPE with a default of 0. It is sent as the type for latest
     * schemes, mapped to a category of 1 or 0 for match and professor requests, and stamped onto
     * each loaded item.
     */
    private int schemeType;
    private String professorId;
    private String matchId;
    /**
     * Page of the last request: reset to 1 by refresh, raised before each load-more request and
     * lowered again when a later page fails.
     */
    private int pageIndex;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Kept with offsetListener so onDestroyView can remove exactly the listener that was added.
     */
    private AppBarLayout boundAppBar;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    private void setupRecyclerView() {
        // The second argument tells the adapter whether a professor id was given.
        adapter = new SchemeMatchAdapter(this, !StringUtil.isEmpty(professorId));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before loadData so the request asks for the next page; a failed request
                // undoes it.
                pageIndex++;
                loadData();
            }
        }, recyclerView);

        //底部透明View
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.DensityUtil.dp2px(getContext(), 40)
        );
        View view = new View(getContext());
        view.setLayoutParams(lp);
        adapter.setFooterView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupRefreshLayout() {
        // false turns off the refresh layout's own load-more view; paging runs through the
        // adapter's listener instead.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Page 1 makes showSchemeData replace the adapter data instead of appending to it.
                pageIndex = 1;
                loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Starts no request, leaving loading more to the adapter.
                return false;
            }
        });
    }

    private void loadData() {
        // A professor id wins over a match id. For example, an empty professor id with a set match
        // id goes to loadMatchSchemes, and both empty goes to loadSchemes.
        if (StringUtil.isEmpty(professorId)) {
            // 获取最新的方案
            if (StringUtil.isEmpty(matchId)) {
                loadSchemes();
            } else {
                loadMatchSchemes();
            }

        } else {
            // 获取指定教授的方案
            loadProfessorSchemes();
        }
    }

    /**
     * 获取某个比赛的方案
     */
    private void loadMatchSchemes() {
        MatchSchemeReq req = new MatchSchemeReq();
        req.setMatchId(matchId);
        req.setFrom(pageIndex);
        req.setSize(Integer.MAX_VALUE);
        // Category is 1 only when schemeType is 1; any other type, such as 2, sends 0.
        req.setSchemeCategory(schemeType == 1 ? 1 : 0);
        addSubscription(Api.ins().getSchemeAPI().matchSchemeList(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchSchemeListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e(throwable);
                        // Both indicators stop so neither keeps spinning after a failure. The null
                        // check covers a destroyed view, since unbind sets refreshLayout to null.
                        if (refreshLayout != null && adapter != null) {
                            refreshLayout.endRefreshing();
                            adapter.loadMoreComplete();
                        }
                        // Lets the next load-more ask for the same page again, e.g. 3 goes back to
                        // 2. Page 1 is left as it is.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(MatchSchemeListResp matchSchemeResp) {
                        LogUtil.d("matchSchemeResp:" + matchSchemeResp);
                        List<SchemeDtoBean> schemes = matchSchemeResp.getSchemeDtoList();
                        // Match responses pass no ranking list.
                        showSchemeData(schemes, null);
                    }
                }));
    }

    /**
     * 获取指定教授的方案
     */
    private void loadProfessorSchemes() {
        ProfessorSchemeListReq professorSchemeListReq = new ProfessorSchemeListReq();
        professorSchemeListReq.setUserId(UserManage.getInstance().getUserId2());
        professorSchemeListReq.setProfessorId(professorId);
        professorSchemeListReq.setSchemeCategory(schemeType == 1 ? 1 : 0);
        professorSchemeListReq.setFrom(pageIndex);
        // Size 10 matches the threshold in showSchemeData, so a full page keeps load-more on.
        professorSchemeListReq.setSize(10);

        addSubscription(Api.ins().getSchemeAPI().getProfessorSchemeList(professorSchemeListReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessorSchemeListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e(throwable);
                        // Server errors show their message to the user; other failures are only
                        // logged.
                        if (throwable instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) throwable).getMsg());
                        }
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                        }
                        adapter.loadMoreComplete();
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(ProfessorSchemeListResp resp) {
                        showSchemeData(resp.getSchemeDtoList(), null);

                        //广播方案类型统计数量，主要用来统计未公开方案的数量
                        if (!StringUtil.isEmpty(professorId)) {
                            // start is schemeType minus one, so schemeType 2 gives 1, and end
                            // carries the response's getNotStartTotal count.
                            RangeEvent event = new RangeEvent();
                            event.start = schemeType - 1;   //schemeType 和 显示的position是不一样的。
                            event.end = resp.getNotStartTotal();
                            EventBus.getDefault().post(event);
                        }
                    }
                }));
    }

    /**
     * 获取悬赏队列 和 最新方案数据
     */
    private void loadSchemes() {
        SchemeListReq req = new SchemeListReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setFrom(pageIndex);
        req.setSize(10);
        // Unlike the other two requests, schemeType is sent unchanged.
        req.setType(schemeType);
        addSubscription(Api.ins().getSchemeAPI().getSchemeList(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SchemeListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e(throwable);
                        if (throwable instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) throwable).getMsg());
                        }
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                        }
                        adapter.loadMoreComplete();
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                        }
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(SchemeListResp schemeResp) {
                        LogUtil.d("loadSchemeData resp:" + schemeResp);
                        // The only request that hands a ranking list to showSchemeData.
                        showSchemeData(schemeResp.getSchemeDtoList(), schemeResp.getRankingDtoList());
                    }
                }));
    }

    private void bindMatchAppBarListener() {
        // Any exception while binding is printed and ignored, which leaves the fragment without an
        // offset listener.
        try {
            FragmentActivity activity = getActivity();
            // Only a MatchDetailActivity host gets a listener; otherwise boundAppBar stays null,
            // which onDestroyView allows for.
            if (activity instanceof MatchDetailActivity) {
                MatchDetailActivity matchDetailActivity = (MatchDetailActivity) activity;
                boundAppBar = MatchDetailActivity.getAppBarLayout();
                offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        if (refreshLayout != null && recyclerView != null) {
                            // AppBarLayout reports 0 when fully expanded and a negative offset
                            // while collapsing, so e.g. -120 turns pull-down refresh off.
                            refreshLayout.setPullDownRefreshEnable(offset >= 0);
                        }
                    }
                };
                boundAppBar.addOnOffsetChangedListener(offsetListener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void bindProfessorAppBarListener() {
        try{
            // Needs both the activity instance and its appBar; until they exist, the method
            // reposts itself every 1000 ms.
            if (ProfessorDetailActivity.getInstance() != null && ProfessorDetailActivity.getInstance().appBar != null) {
                // Computed once and captured by the listener, so the same value is passed on every
                // app bar move.
                final int headerOffset = getHeaderOffset();
                boundAppBar = ProfessorDetailActivity.getInstance().appBar;
                offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        if (refreshLayout != null && recyclerView != null) {
                            refreshLayout.setPullDownRefreshEnable(offset >= 0);
                        }
                        applyHeaderOffset(appBarLayout, offset, headerOffset);
                    }
                };
                boundAppBar.addOnOffsetChangedListener(offsetListener);

            } else {
                // 教授详情页尚未就绪，稍后重试
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bindProfessorAppBarListener();
                    }
                }, 1000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getHeaderOffset() {
        // Stays 0 when neither id is set, or in match mode when the host is not a
        // MatchDetailActivity.
        int offset = 0;
        if (!StringUtil.isEmpty(professorId)) {
            int height = ProfessorDetailActivity.getHeaderHeight();
            Point point = ScreenUtil.getScreenSize(getContext());
            int toolbarHeight = DimensionUtil.DensityUtil.dp2px(getContext(), 157);
            // Example: screen height 1920, the 157 dp converting to 471 px and a header of 600
            // give 1920 - 471 - 600 = 849.
            offset = point.y - toolbarHeight - height;

        } else if (!StringUtil.isEmpty(matchId)) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MatchDetailActivity) {
                int headerHeight = ((MatchDetailActivity) activity).getHeaderTop();
                Point point = ScreenUtil.getScreenSize(getContext());
                int toolbarHeight = DimensionUtil.DensityUtil.dp2px(getContext(), 44);
                // Match mode subtracts a 44 dp toolbar and the activity's getHeaderTop value
                // instead.
                offset = point.y - toolbarHeight - headerHeight;
            }
        }

        return offset;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheme_single_match, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments must come from newInstance or newMatchInstance, since getArguments() is used
        // without a null check.
        schemeType = this.getArguments().getInt("KEY_SCHEME_LIST_TYPE", 0);
        professorId = this.getArguments().getString("KEY_PROFESSOR_ID");
        matchId = this.getArguments().getString("KEY_MATCH_ID");


        // The refresh delegate and the adapter must exist before beginRefreshing, because its
        // callback calls loadData, which uses both and the ids read above.
        setupRefreshLayout();
        setupRecyclerView();
        // First load: the refresh callback sets pageIndex to 1 and calls loadData.
        refreshLayout.beginRefreshing();

        // 监听上缘滑动事件
        if (!StringUtil.isEmpty(professorId)) {
            bindProfessorAppBarListener();
        } else if (!StringUtil.isEmpty(matchId)) {
            bindMatchAppBarListener();
        }

        // Needed for the two @Subscribe handlers below to receive events.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the app bar from calling back into this fragment after its view is gone. Clearing
        // the fields afterwards makes a repeat call skip the removal.
        if (boundAppBar != null && offsetListener != null) {
            boundAppBar.removeOnOffsetChangedListener(offsetListener);
        }
        boundAppBar = null;
        offsetListener = null;
        // Nulls recyclerView and refreshLayout; calling it twice throws.
        unbinder.unbind();
    }

    /**
     * 切换到对应的主Tab时，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabChangedEvent(PositionEvent positionEvent) {
        // Refreshes only when this fragment is visible and the event position is 3.
        if (this.isFragmentVisible() && positionEvent.position == 3) {
            if (refreshLayout != null) {
                refreshLayout.beginRefreshing();
            }
        }
    }

    /**
     * 会员购买成功后,本地刷新数据
     *
     * @param schemeEvent {@link SchemeEvent}事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVIPPayEvent(SchemeEvent schemeEvent) {
        LogUtil.d("SchemePayEvent event:" + schemeEvent);
        // Only successful events with a non-empty scheme id are handled.
        if (schemeEvent.isSuccess() && !TextUtils.isEmpty(schemeEvent.getSchemeId())) {
            boolean mark = false;
            for (SchemeDtoBean item : adapter.getData()) {
                // Every item with that id is marked, not just the first, and the list is redrawn
                // only if at least one matched.
                if (schemeEvent.getSchemeId().equals(item.getSchemeId())) {
                    item.setBuyThis(true);
                    mark = true;
                }
            }
            if (mark) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setEmptyVisible(boolean visible) {
        if (visible) {
            // true hands the adapter to the inherited showEmptyView.
            showEmptyView(adapter);
        } else {
            adapter.removeAllHeaderView(); //删除空页面
        }
    }

    /**
     * Leaves KEY_MATCH_ID unset, so matchId reads as null and the list shows either a professor's
     * schemes or the latest ones.
     */
    public static SchemeSingleMatchFragment newInstance(int schemeListType, String professorId) {
        SchemeSingleMatchFragment fragment = new SchemeSingleMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SCHEME_LIST_TYPE", schemeListType);
        bundle.putString("KEY_PROFESSOR_ID", professorId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * If professorId is non-empty, it still wins over matchId in loadData.
     */
    public static SchemeSingleMatchFragment newMatchInstance(int schemeListType, String professorId, String matchId) {
        SchemeSingleMatchFragment fragment = new SchemeSingleMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SCHEME_LIST_TYPE", schemeListType);
        bundle.putString("KEY_PROFESSOR_ID", professorId);
        bundle.putString("KEY_MATCH_ID", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On page 1 the adapter data is replaced; later pages are appended. Each item is stamped with
     * schemeType first. A batch of 10 or more passes true to adapter.setEnableLoadMore and a shorter batch passes
     * false. An empty page 1 passes null, while an empty later page only passes false. Any
     * exception is logged and swallowed.
     */
    private void showSchemeData(List<SchemeDtoBean> schemes, List<ProfessorRankingDtoBean> rankingList) {
        try {
            // Stopping both indicators first makes them end even when the batch is empty.
            refreshLayout.endRefreshing();
            adapter.loadMoreComplete();

            if (schemes != null && schemes.size() > 0) {
                for (SchemeDtoBean dto : schemes) {
                    dto.setSchemeListType(schemeType);
                }
                if (pageIndex == 1) {
                    adapter.setNewData(schemes);
                } else {
                    adapter.addData((Collection) schemes);
                }
                // For example, a load-more page of 7 is appended and turns load-more off, while 10
                // keeps it on for the next page.
                if (schemes.size() >= 10) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                if (pageIndex == 1) {
                    adapter.setNewData((List) null);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }

            //指定教授或比赛时切换空页面，否则设置空布局
            if (!StringUtil.isEmpty(professorId) || !StringUtil.isEmpty(matchId)) {
                setEmptyVisible(adapter.getData().size() == 0);
            } else {
                adapter.setEmptyView(R.layout.item_layout_empty_view);
            }

        } catch (Exception ex) {
            LogUtil.e(ex);
        }
    }


    /**
     * Holds the two header views that SchemeSingleMatchFragment$RankingHeaderHolder_ViewBinding
     * fills by id and clears on unbind.
     */
    public static class RankingHeaderHolder {
        @BindView(R.id.header_recycle_view)
        RecyclerView headerRecycleView;
        @BindView(R.id.god_arena_header_back)
        LinearLayout godArenaHeaderBack;
    }
}
