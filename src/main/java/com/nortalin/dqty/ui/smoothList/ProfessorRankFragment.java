/*
 * Displays a paged ranking list of professors for one list type and handles reloads, paging and
 * errors. Pull-down refresh, retry and becoming visible all reset pageIndex to 1 and call
 * loadData. Load-more raises pageIndex first. showResult then either replaces the list or appends
 * to it, depending on pageIndex, so that counter is the state the request and the response handler
 * share. Once a GodHeaderDataPreparedEvent arrives, the fragment follows the arena app bar and
 * allows pull-down refresh only while that bar is fully expanded.
 */
package com.nortalin.dqty.ui.smoothList;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.nortalin.dqty.api.bean.commonBean.scheme.ProfessorBean;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorTopInfoReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorTopInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.GodHeaderDataPreparedEvent;
import com.nortalin.dqty.ui.common.CoordinatorLayoutEmptyFragment;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Both bound views become null after onDestroyView unbinds them, which is why the async callbacks
 * check refreshLayout before using it.
 */
public class ProfessorRankFragment extends CoordinatorLayoutEmptyFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;


    /**
     * Sent as the request's "from" value. Starts at 1, is reset to 1 on pull-down refresh and on
     * retry, and goes up by one on each load-more and back down if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Read from the "LIST_TYPE" argument in onCreateView. It is sent as the request's top type and
     * picks the record text colour in getListColor.
     */
    private int listType; //列表类型

    /**
     * Taken from the latest response and put in front of each item's head picture path when a row
     * is bound.
     */
    private String picPrefix;
    private BaseQuickAdapter<ProfessorBean, BaseViewHolder> adapter;
    Unbinder unbinder;
    /**
     * The app bar that offsetListener is attached to, kept so the listener can be detached before
     * a new one is added and in onDestroyView.
     */
    private AppBarLayout listenedAppBar;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Stores listType under "LIST_TYPE", the key onCreateView reads back, so the fragment must be
     * built through this method.
     */
    public static ProfessorRankFragment newInstance(int listType) {
        ProfessorRankFragment fragment = new ProfessorRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LIST_TYPE", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initAdapter() {
        //为每个条目绑定专家数据
        adapter = new BaseQuickAdapter<ProfessorBean, BaseViewHolder>(R.layout.item_professor_rank) {
            @Override
            protected void convert(BaseViewHolder helper, ProfessorBean item) {

                // Adapter positions start at 0, so rank is position + 1. Positions 0 to 2 are the
                // top three; for example, position 2 gives rank 3.
                boolean isTopThree = helper.getAdapterPosition() + 1 <= 3;

                // setGone takes a visible flag. Top-three rows show the rank icon and hide the
                // "NO.x" label, and every later row does the reverse.
                helper.setText(R.id.professor_rank_user_name, item.getName())
                        .setText(R.id.professor_rank_radio, item.getRecentlyResult())
                        .setVisible(R.id.professor_rank_radio, !StringUtil.isEmpty(item.getRecentlyResult()))
                        .setImageResource(R.id.professor_rank_image, getRankIcon(helper.getAdapterPosition() + 1))
                        .setGone(R.id.professor_rank_youdan, item.isScheme())
                        .setText(R.id.professor_rank_desc, item.getDescription())
                        .setText(R.id.professor_rank_num, "NO." +  (helper.getAdapterPosition() + 1))
                        .setGone(R.id.professor_rank_num, !isTopThree)
                        .setGone(R.id.professor_rank_image, isTopThree)
                        .setTextColor(R.id.professor_rank_radio, getListColor());

                ((TextView)helper.getView(R.id.professor_rank_num)).setTextSize(helper.getAdapterPosition() + 1 > 99 ? 11 : 12);    //排名为三位数时字号缩小为11sp

                // The avatar URL is picPrefix followed by the item's head picture path, so
                // picPrefix must be set before rows bind; showResult sets it before handing over
                // the data.
                ImageView avatarIv = helper.getView(R.id.professor_rank_user_image);
                ImageLoad.loadUserAvatar(ProfessorRankFragment.this.getContext(),
                        picPrefix + item.getHeadPicUrl(), avatarIv, true);
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly, so it must match the list
                // shown.
                ProfessorBean professorBean = (ProfessorBean) adapter.getData().get(position);
                ProfessorDetailActivity.start(getActivity(), professorBean.getProfessorId(),
                        professorBean.getName());
            }
        });
        // pageIndex goes up before the request, so loadData asks for the next page; onError lowers
        // it again if the request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


    //加载刷新动画
    private void initRefreshLayout() {
        // The false flag builds the refresh header without the layout's own load-more, since
        // paging comes from the adapter's load-more listener.
        BGANormalRefreshViewHolder refreshViewHolder =
                new BGANormalRefreshViewHolder(this.getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                pageIndex = 1;
                loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false leaves the layout's load-more unused.
                return false;
            }
        });
    }


    /**
     * Builds the request from the current pageIndex with a page size of 20 and the list type, so
     * callers must set pageIndex before calling.
     */
    private void loadData() {

        ProfessorTopInfoReq topInfoReq = new ProfessorTopInfoReq();
        topInfoReq.setFrom(pageIndex);
        topInfoReq.setSize(20);
        topInfoReq.setTopType(listType);

        // The request runs on the IO scheduler, and the response is handled on the Android main
        // thread, where the views can be touched.
        addSubscription(Api.ins().getExpertsAPI().getProfessorTopList(topInfoReq)
                .subscribeOn(Schedulers.io())  //后台线程请求，主线程回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessorTopInfoResp>() {
                    @Override public void onCompleted() {

                    }
                    // Turns the failure back into an unchanged paging state and an error screen,
                    // then stops both the refresh and the load-more indicators.
                    @Override public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Undoes the load-more step. For example, page 2 fails, pageIndex goes
                        // back to 1, and the next load-more asks for page 2 again; page 1 is never
                        // lowered.
                        if (pageIndex > 1) pageIndex--;
                        if (e instanceof ServerError) {
                            ServerError error = (ServerError) e;
                            // Only the toast depends on visibility; showServerError runs for
                            // hidden fragments too.
                            if (ProfessorRankFragment.this.isFragmentVisible()) {
                                //仅仅显示可见Fragment的Toast
                                ToastUtil.getInstance().show(error.getMsg());
                            }
                            ProfessorRankFragment.this.showServerError(error);
                        } else {
                            ProfessorRankFragment.this.showNetworkError();
                        }
                    //停止刷新
                    if (refreshLayout != null) refreshLayout.endRefreshing();
                        // Without this the adapter would stay in its loading-more state after a
                        // failure.
                        adapter.loadMoreComplete();
                    }
                    @Override public void onNext(ProfessorTopInfoResp resp) {
                        showResult(resp);

                    }
                }));

    }

    /**
     * Polls every 1000 ms until GodArenaFragment.currentInstance and its appBar both exist, then
     * attaches a single offset listener to that app bar.
     */
    private void listenAppBarOffset() {
        GodArenaFragment instance = GodArenaFragment.currentInstance;
        if (instance == null || instance.appBar == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //AppBar尚未就绪，稍后重试
                    listenAppBarOffset();
                }
            }, 1000);
            return;
        }
        // Computed once and captured by the listener, so later header height changes are not seen
        // until this method runs again.
        final int contentHeight = getContentHeight();
        // Detaches the earlier listener so repeated header events do not stack listeners on the
        // app bar.
        if (listenedAppBar != null && offsetListener != null) {
            listenedAppBar.removeOnOffsetChangedListener(offsetListener);
        }
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (refreshLayout != null && recyclerView != null) {
                    // An AppBarLayout offset is 0 when fully expanded and negative while
                    // collapsing, so pull-down refresh works only at the top.
                    refreshLayout.setPullDownRefreshEnable(verticalOffset >= 0);
                }
                onAppBarOffsetChanged(appBarLayout, verticalOffset, contentHeight);
            }
        };
        listenedAppBar = instance.appBar;
        listenedAppBar.addOnOffsetChangedListener(offsetListener);
    }

    /**
     * Screen height minus 157 dp minus the arena header height. For example, a 1920 px screen at
     * density 3 (471 px) with a 600 px header gives 849.
     */
    @Override
    public int getContentHeight() {
        int headerHeight = GodArenaFragment.getHeaderHeight();
        return ScreenUtil.getScreenSize(getContext()).y - DensityUtil.dp2px(getContext(), 157) - headerHeight;
    }

    //请求成功回调数据展示Ui
    public void showResult(ProfessorTopInfoResp resp) {

        // Stops the refresh and load-more indicators before the data changes, for both the first
        // page and later pages.
        showContent();
        if (refreshLayout != null) refreshLayout.endRefreshing();
        adapter.loadMoreComplete();

        picPrefix = resp.getPicPrefix();
        List<ProfessorBean> professorBeanList =resp.getProfessorBeanList();

        // Page 1 replaces the whole list, whether from refresh, retry or visibility, while later
        // pages are appended.
        if (pageIndex == 1) {
            adapter.setNewData(professorBeanList);
        } else {
            // The cast to Collection goes to addData, which appends, unlike the first-page call
            // above.
            adapter.addData((Collection<ProfessorBean>) professorBeanList);
        }
        // Load-more stays on for any page of 10 or more rows, although a page holds 20. For
        // example, a page of 12 keeps it on; a later page of 0, or a null list, turns it off.
        if (professorBeanList != null && professorBeanList.size() >= 10) {
            //返回条数不少于10条时允许加载更多
            adapter.setEnableLoadMore(true);
        } else {
            //否则关闭加载更多
            adapter.setEnableLoadMore(false);
        }

        //设置数据集为空提示和列表数据集
        setEmptyState(adapter.getData().size() == 0);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_professor_rank, container, false);

        // Binding comes first because initStatusView and initAdapter use recyclerView and
        // refreshLayout.
        unbinder = ButterKnife.bind(this, view);

        // Arguments exist only when the fragment comes from newInstance; otherwise getArguments
        // returns null here.
        listType = getArguments().getInt("LIST_TYPE");

        //状态视图初始化，处理数据为空、网络请求失败以及失败后重新加载
        initStatusView(recyclerView, new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                pageIndex = 1;
                loadData();
            }
        });

        initRefreshLayout();

        initAdapter();

        //注册事件总线
        EventBus.getDefault().register(this);

        // First request, for page 1, once the adapter and refresh layout are ready to take the
        // result.
        loadData();

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView and refreshLayout to null, so callbacks arriving later must not use
        // them without checking.
        unbinder.unbind();
        if (listenedAppBar != null && offsetListener != null) {
            listenedAppBar.removeOnOffsetChangedListener(offsetListener);
            listenedAppBar = null;
            offsetListener = null;
        }
    }

    /**
     * Runs on the main thread. It rechecks the empty state and attaches the app-bar listener,
     * which the fragment does only in response to this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GodHeaderDataPreparedEvent event) {
        LogUtil.d("GodHeaderDataPrepared Event");
        setEmptyState(adapter.getData().size() == 0);

        //监听AppBarLayout偏移
        listenAppBarOffset();
    }

    /**
     * Restarts from page 1, so the list is reloaded rather than appended to.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            pageIndex = 1;
            loadData();
        }

    }


    /**
     * An empty list goes to the base empty view; otherwise every header view is removed from the
     * adapter.
     */
    public void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            showEmptyView(adapter);
        } else {
            adapter.removeAllHeaderView();
        }
    }

    //获取不同排名图标
    private int getRankIcon(int rank) {
        // Ranks 1 and 2 get their own icons, and every other rank falls to the third icon, which
        // rows below rank 3 keep hidden.
        int image;
        switch (rank) {
            case 1:
                image = R.mipmap.professor_rank_icon_1;
                break;
            case 2:
                image = R.mipmap.professor_rank_icon_2;
                break;
            default:
                image = R.mipmap.professor_rank_icon_3;
                break;
        }
        return image;
    }

    //获取近期战绩文字颜色
    private int getListColor() {
        // A listType of 2 picks the first colour; every other value picks the second.
        if (listType == 2) {
            return Color.parseColor("#36AE23");
        }
        return Color.parseColor("#FF4133");
    }



}
