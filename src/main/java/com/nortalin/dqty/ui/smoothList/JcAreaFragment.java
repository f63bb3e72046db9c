/*
 * Shows a paged list of SchemeBean items, 10 per request, in a RecyclerView wrapped by a
 * pull-to-refresh layout. Pull-to-refresh and becoming visible reset the shared page counter to 1,
 * and the adapter's load-more listener advances it; every path calls loadSchemeData, whose
 * main-thread result goes to bindSchemeList, which replaces the list on page 1 and appends on
 * later pages. On failure the counter is rolled back. EventBus events redraw rows, mark bought
 * schemes and, once a header is ready, attach an AppBar offset listener that allows pull-down
 * refresh only while the bar is fully expanded. onCreateView must bind the views before the init
 * methods, which use them.
 */
package com.nortalin.dqty.ui.smoothList;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorSupportSchemeListReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorSupportSchemeListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.ReservedEventC;
import com.nortalin.dqty.eventbus.ReservedEventD;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.CoordinatorLayoutEmptyFragment;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rx.Subscriber;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JcAreaFragment extends CoordinatorLayoutEmptyFragment {


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * recyclerView and refreshLayout; that is why callbacks check refreshLayout for null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private BaseQuickAdapter<SchemeBean, BaseViewHolder> adapter;

    /**
     * Binding happens in the constructor through the matching _ViewBinding class, so the fields
     * are usable as soon as it returns.
     */
    static class HeaderViewHolder {
        @BindView(R.id.iv_user2_avatar)
        ImageView ivUser2Avatar;
        @BindView(R.id.iv_huang2)
        ImageView ivHuang2;
        @BindView(R.id.tv_username2)
        TextView tvUsername2;
        @BindView(R.id.iv_user1_avatar)
        ImageView ivUser1Avatar;
        @BindView(R.id.iv_huang1)
        ImageView ivHuang1;
        @BindView(R.id.tv_username1)
        TextView tvUsername1;
        @BindView(R.id.iv_user3_avatar)
        ImageView ivUser3Avatar;
        @BindView(R.id.iv_huang3)
        ImageView ivHuang3;
        @BindView(R.id.tv_username3)
        TextView tvUsername3;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ExpertsViewHolder {
        @BindView(R.id.iv_user_avatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_user_slogan)
        TextView tvUserSlogan;
        @BindView(R.id.tv_user_money)
        TextView tvUserMoney;
        @BindView(R.id.tv_user_money_unit)
        TextView tvUserMoneyUnit;
    }

    static class MatchInfoViewHolder {
        @BindView(R.id.iv_left_group)
        ImageView ivLeftGroup;
        @BindView(R.id.tv_left_group)
        TextView tvLeftGroup;
        @BindView(R.id.iv_right_group)
        ImageView ivRightGroup;
        @BindView(R.id.tv_right_group)
        TextView tvRightGroup;
    }

    /**
     * Needs recyclerView already bound, so it runs only after ButterKnife.bind in onCreateView.
     */
    private void initAdapter() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_smooth_list_recommend_header, null);
        HeaderViewHolder viewHolder = new HeaderViewHolder(headerView);

        // Starts with no data; items arrive later through setNewData or addData in bindSchemeList.
        adapter = new GamePlanAdapter(getActivity(), null);
        // 条目点击事件
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            LogUtil.d("onItemClick ()");
            SchemeBean bean = (SchemeBean) adapter.getData().get(position);
        });
        // 内部item点击事件
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            LogUtil.d("onItemChildClick");
            SchemeBean bean = (SchemeBean) adapter.getData().get(position);
            // A tap on the plan info area opens the detail screen of the scheme's professor,
            // passing both id and name.
            if (view.getId() == R.id.plan_info) {
                String professorId = bean.getProfessorId();
                LogUtil.d("professorId:" + professorId);
                ProfessorDetailActivity.launch(getActivity(), professorId, bean.getProfessorName());
            }

            // The view button requires login; when redirectToLoginIfNeeded returns true the
            // handler stops without opening the scheme.
            if (view.getId() == R.id.tv_view) {
                // 判断是否登录
                if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                    return;
                }
                SchemeUtil.openScheme(getActivity(), bean, UserManage.getInstance().getUserInfo2());
            }
        });
        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request; onError moves it back, so a failed
            // load-more retries the same page next time.
            page++;
            loadSchemeData();
        }, recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The delegate's refresh callback resets paging to page 1. Its load-more callback returns
     * false, so the layout runs no load-more of its own and paging comes only from the adapter's
     * listener.
     */
    private void initRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                page = 1;
                loadSchemeData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }

    /**
     * One-based page index sent as "from"; it is shared by refresh, load-more, visibility changes,
     * bindSchemeList and the error rollback.
     */
    private int page = 1;

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 加载方案数据
     */
    private void loadSchemeData() {
        // Builds a request for scheme type 1 with today's date in yyyy-MM-dd, the current user id,
        // page and size 10; for example, page 3 asks with from=3, size=10. The call runs on the io
        // scheduler and delivers on the main thread, so onNext and onError may touch views.
        ProfessorSupportSchemeListReq req = new ProfessorSupportSchemeListReq();
        req.setSchemeType(1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        req.setQueryDate(format.format(new Date()));
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setFrom(page);
        req.setSize(10);
        addSubscription(Api.ins()
                .getSchemeAPI()
                .professorSupportSchemeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessorSupportSchemeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ProfessorSupportSchemeListResp professorSupportSchemeListResp) {
                        LogUtil.d("loadSchemeData resp:" + professorSupportSchemeListResp);
                        bindSchemeList(professorSupportSchemeListResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only ServerError messages are shown to the user; every other error is
                        // just logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                        }
                        // For example, a failed page 2 drops back to 1 so the next load-more asks
                        // for page 2 again; page 1 never goes below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Ends the adapter's loading state so load-more can fire again after a
                        // failure.
                        adapter.loadMoreComplete();
                    }
                }));
    }

    /**
     * true attaches the empty view through the base class; false removes every header view from
     * the adapter.
     */
    public void showEmptyView(boolean show) {
        if (show) {
            attachEmptyView(adapter);
        } else {
            adapter.removeAllHeaderView();
        }
    }


    /**
     * Order matters: views are bound, then the refresh layout and adapter are set up, then
     * beginRefreshing triggers the delegate, which loads page 1. Registering with EventBus enables
     * the three onMessageEvent handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jc_area, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRefreshLayout();
        initAdapter();
        refreshLayout.beginRefreshing();

        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Ends both refresh and load-more states first so the spinners stop whatever the result. The
     * response list is expected to be non-null, since its size is read directly.
     */
    private void bindSchemeList(ProfessorSupportSchemeListResp resp) {
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
        adapter.loadMoreComplete();
        adapter.setEmptyView(R.layout.item_layout_empty_view);
        List<SchemeBean> schemeBeanList = resp.getSchemeBeanList();

        int size = schemeBeanList.size();
        // A full page suggests more may exist: 10 items enables load-more, 7 disables it.
        if (size >= 10) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }

        // Page 1 replaces the whole list, so a refresh drops old items; later pages append.
        if (page == 1) {
            adapter.setNewData(schemeBeanList);
        } else {
            adapter.addData((Collection) schemeBeanList);
        }

        // Decided from the adapter's total after the merge, not from this page, so an empty later
        // page keeps earlier items visible.
        showEmptyView(adapter.getData().size() == 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads from the first page each time the fragment becomes visible.
        if (isVisibleToUser) {
            // Resetting to page 1 makes bindSchemeList replace the data rather than append it.
            page = 1;
            loadSchemeData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("onStart onStart onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume onResume onResume");
    }

    /**
     * Redraws every row from the data already held, without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventC event) {
        LogUtil.d("OpenVipSuccess Event");
        adapter.notifyDataSetChanged();
    }

    /**
     * On a successful event with a non-empty id, every bean with that id is marked as bought,
     * duplicates included; rows are redrawn only when at least one matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchemeEvent event) {
        LogUtil.d("SchemePayEvent Event");
        String schemeId = event.getSchemeId();

        boolean hit = false;
        if (!TextUtils.isEmpty(schemeId) && event.isSuccess()) {
            for (SchemeBean bean : adapter.getData()) {
                if (schemeId.equals(bean.getSchemeId())) {
                    bean.setBuyThis(true);
                    hit = true;
                }
            }
            if (hit) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Recomputes the empty view from the current data, then attaches the AppBar listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventD event) {
        LogUtil.d("GodHeaderDataPrepared Event");
        showEmptyView(adapter.getData().size() == 0);

        // 设置AppBar的监听
        addAppBarListener();
    }

    /**
     * Hold the currently registered AppBar and listener so a repeat call removes the old listener
     * before adding a new one instead of stacking them.
     */
    private AppBarLayout listenedAppBar;
    private AppBarLayout.OnOffsetChangedListener appBarListener;

    /**
     * 增加AppBar偏移量变更监听，AppBar尚未就绪时1秒后重试
     */
    private void addAppBarListener() {
        if (GodArenaFragment.currentInstance == null ||
                (GodArenaFragment.currentInstance.appBar) == null) {
            new Handler().postDelayed(this::addAppBarListener, 1000);
            return;
        }

        int headerOffset = getHeaderOffset();
        if (listenedAppBar != null && appBarListener != null) {
            listenedAppBar.removeOnOffsetChangedListener(appBarListener);
        }
        listenedAppBar = GodArenaFragment.currentInstance.appBar;
        appBarListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (refreshLayout != null && recyclerView != null) {
                    // An AppBarLayout reports offset 0 when fully expanded and negative values
                    // while collapsing, so pull-down refresh is allowed only at the fully expanded
                    // position.
                    if (offset >= 0) {
                        refreshLayout.setPullDownRefreshEnable(true);
                    } else {
                        refreshLayout.setPullDownRefreshEnable(false);
                    }
                }

                // Forwards each offset to the base class together with the header offset captured
                // when the listener was made.
                onAppBarOffsetChanged(appBarLayout, offset, headerOffset);
            }
        };
        listenedAppBar.addOnOffsetChangedListener(appBarListener);
    }

    /**
     * Screen height minus 157 dp minus the arena header height; for example, a 1920 px screen, 157
     * dp converting to 471 px and a 600 px header give 849.
     */
    @Override
    public int getHeaderOffset() {
        int layoutHeight = GodArenaFragment.getHeaderHeight();
        return ScreenUtil.getScreenSize(getContext()).y - DimensionUtil.DensityUtil.dp2px(getContext(), 157.0F) - layoutHeight;
    }
}
