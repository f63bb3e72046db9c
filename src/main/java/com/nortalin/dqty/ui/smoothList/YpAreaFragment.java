/*
 * Shows a paged list of schemes fetched from the scheme API, with pull-to-refresh and load-more. A
 * refresh or becoming visible sets page to 1 and replaces the list, load-more increments page and
 * appends, and a failed request steps page back, so page is the state these paths share. EventBus
 * handlers mark bought schemes, redraw after a VIP change, and, once the header data is ready, set
 * the empty state and attach to the app bar of GodArenaFragment.currentInstance. onCreateView must
 * bind the views before initRefreshLayout and initAdapter run, because both use the bound fields.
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
import com.nortalin.dqty.eventbus.GodHeaderDataPreparedEvent;
import com.nortalin.dqty.eventbus.OpenVipSuccessEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.CoordinatorLayoutEmptyFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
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

/**
 * 教授专区
 */
public class YpAreaFragment extends CoordinatorLayoutEmptyFragment {

    /**
     * Bound by ButterKnife in onCreateView and set to null by unbind in onDestroyView, which is
     * why the async callbacks null-check refreshLayout.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Created in initAdapter; its data holds every page loaded since the last page-1 response.
     */
    private BaseQuickAdapter<SchemeBean, BaseViewHolder> schemeAdapter;


    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 1-based page number sent as the request's from value; load-more raises it before the request
     * and onError lowers it again, but never below 1.
     */
    private int page = 1;

    /**
     * Posts the delayed retries of bindAppBarOffset; cleared at the start of each call and in
     * onDestroyView, so at most one retry is pending.
     */
    private final Handler retryHandler = new Handler();

    /**
     * Kept with offsetListener so the listener can be removed before rebinding and when the view
     * is destroyed.
     */
    private AppBarLayout boundAppBar;

    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * The load-more listener is given recyclerView, so this must run after the views are bound.
     */
    private void initAdapter(){
        schemeAdapter = new GamePlanAdapter(getActivity(),"");
        schemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("onItemClick ()");
                SchemeBean schemeBean = (SchemeBean) adapter.getData().get(position);

            }
        });
        schemeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("onItemChildClick");
                SchemeBean schemeBean = (SchemeBean) adapter.getData().get(position);
                // Only the tv_view child is handled; if the login check redirects, the scheme is
                // not opened.
                switch (view.getId()){
                    case R.id.tv_view:
                        if (UserManage.redirectToLoginIfNeeded(getActivity())){
                            return;
                        }
                        SchemeUtil.openScheme(getActivity(),schemeBean,UserManage.getInstance().getUserInfo2());
                        break;
                }
            }
        });

        schemeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so loadSchemeData asks for the next page; onError
                // undoes this if the request fails.
                page++;
                loadSchemeData();
            }
        }, recyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(schemeAdapter);
    }

    private void initRefreshLayout(){
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down resets page to 1 so the response replaces the list. The layout's own load-more
        // returns false, which leaves paging to the adapter's load-more listener.
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                page=1;
                loadSchemeData();
            }
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }

    private void loadSchemeData(){
        ProfessorSupportSchemeListReq req = new ProfessorSupportSchemeListReq();
        req.setSchemeType(8);
        req.setQueryDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        req.setUserId(UserManage.getInstance().getUserId2());
        // The size of 10 matches the full-page test in handleSchemeResponse, which decides whether
        // load-more stays enabled.
        req.setFrom(page);
        req.setSize(10);

        // The request runs on the io scheduler, and the results are delivered on the main thread
        // because the callbacks touch views and the adapter.
        addSubscription(Api.ins().getSchemeAPI().professorSupportSchemeList(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProfessorSupportSchemeListResp>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ProfessorSupportSchemeListResp professorSupportSchemeListResp) {
                LogUtil.d("loadSchemeData resp:"+professorSupportSchemeListResp);
                handleSchemeResponse(professorSupportSchemeListResp);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
                // Rolling back lets the next load-more ask for the same page again; for example, a
                // failed page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                if (e instanceof ServerError) {
                    ToastUtil.getInstance().show(((ServerError) e).getMsg());
                }
                // The response can arrive after onDestroyView has unbound the views.
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                }
                // Ends the load-more footer so another load-more can fire later.
                schemeAdapter.loadMoreComplete();
            }
        }));
    }

    /**
     * The app bar belongs to GodArenaFragment.currentInstance. Until it and its appBar exist, this
     * retries once a second. Each call that gets past the check replaces the listener added before.
     */
    private void bindAppBarOffset(){
        // Drops any retry already queued, so repeated calls do not stack timers.
        retryHandler.removeCallbacksAndMessages(null);
        GodArenaFragment gaf = GodArenaFragment.currentInstance;
        if(gaf==null|| gaf.appBar ==null){
            // header not ready yet, try again later
            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindAppBarOffset();
                }
            }, 1000);
            return;
        }
        // Computed once at binding time and captured by the listener below.
        final int availableHeight = getAvailableHeight();
        if (boundAppBar != null) {
            boundAppBar.removeOnOffsetChangedListener(offsetListener);
        }
        boundAppBar = GodArenaFragment.currentInstance.appBar;
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The listener is removed in onDestroyView, and unbind there sets both fields to
                // null.
                if (refreshLayout != null && recyclerView != null) {
                    // Pull-down refresh is enabled only while the offset is 0 or more, that is,
                    // while the app bar is fully expanded; a collapsed bar at -120 disables it.
                    refreshLayout.setPullDownRefreshEnable(verticalOffset >= 0);
                }
                // Passes the offset and the captured height on to the base class handler.
                onAppBarOffsetChanged(appBarLayout, verticalOffset,availableHeight);
            }
        };
        boundAppBar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public int getAvailableHeight() {
        int headerHeight = GodArenaFragment.getHeaderHeight();
        // Screen height minus 113dp minus the header height; for example, a 1920 px screen at
        // density 3 with a 600 px header gives 1920 - 339 - 600 = 981.
        int availableHeightOnScreen = ScreenUtil.getScreenSize(getContext()).y- DensityUtil.dp2px(getContext(),113)-headerHeight;
        return availableHeightOnScreen;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_yp_area, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initRefreshLayout();
        initAdapter();
        // Starts the refresh delegate, which loads page 1.
        refreshLayout.beginRefreshing();
        // Registers the three @Subscribe handlers below.
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerView and refreshLayout, which the callbacks check for.
        unbinder.unbind();
        // Stops any pending retry and detaches the offset listener so neither one reaches the
        // destroyed view.
        retryHandler.removeCallbacksAndMessages(null);
        if (boundAppBar != null) {
            boundAppBar.removeOnOffsetChangedListener(offsetListener);
            boundAppBar = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchemeEvent event) {
        LogUtil.d("SchemePayEvent Event");
        boolean needUpdate = false;
        String planId = event.getSchemeId();
        // Only successful events with a non-empty id count. Every item with that id is flagged,
        // including duplicates, and the list is redrawn only if at least one matched.
        if (!TextUtils.isEmpty(planId)&&event.isSuccess()) {
            List<SchemeBean> list = schemeAdapter.getData();
            for (SchemeBean schemeBean : list) {
                if (planId.equals(schemeBean.getSchemeId())) {
                    schemeBean.setBuyThis(true);
                    needUpdate = true;
                }
            }
            if (needUpdate) {
                schemeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, page 1 is reloaded.
        if(isVisibleToUser) {
            page = 1;
            loadSchemeData();
        }
    }

    public void setEmptyState(boolean list_empty){
        if(list_empty){
            showEmptyView(schemeAdapter);
            return;
        }
        schemeAdapter.removeAllHeaderView();
    }

    private void handleSchemeResponse(ProfessorSupportSchemeListResp response) {
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
        schemeAdapter.loadMoreComplete();
        List<SchemeBean> schemeBeans = response.getSchemeBeanList();
        // A full page of 10 items keeps load-more on; a short page, such as 7 items, is treated as
        // the last one.
        if (schemeBeans.size() >= 10) {
            schemeAdapter.setEnableLoadMore(true);
        } else {
            schemeAdapter.setEnableLoadMore(false);
        }
        if(page==1){
            schemeAdapter.setNewData(schemeBeans);
        }else{
            // The cast goes to addData, which appends, unlike the setNewData call
            // used for page 1.
            schemeAdapter.addData((Collection<SchemeBean>) schemeBeans);
        }
        // The empty state is judged on all loaded data, not just on this page.
        setEmptyState(schemeAdapter.getData().size()==0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenVipSuccessEvent event) {
        LogUtil.d("OpenVipSuccess Event");
        // update vip status , just update adapter
        schemeAdapter.notifyDataSetChanged();
    }

    /**
     * The empty state and the app bar binding both wait for this event, since they depend on the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GodHeaderDataPreparedEvent event) {
        LogUtil.d("GodHeaderDataPrepared Event");
        setEmptyState(schemeAdapter.getData().size()==0);
        bindAppBarOffset();
    }
}
