/*
 * Shows the list of schemes for one match inside GameDetailsActivity. onCreateView binds the
 * views, reads the match id from the arguments, sets up the refresh layout and the adapter, then
 * starts a refresh whose delegate calls loadScheme, which sends the request on the io scheduler
 * and handles the reply on the main thread. Scheme events from EventBus mark matching list items
 * as bought. A listener on the host activity's app bar allows pull-down refresh only while the bar
 * is fully expanded, and passes each offset on together with the minimum footer height.
 */
package com.nortalin.dqty.ui.game.details;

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
import com.nortalin.dqty.api.bean.req.scheme.MatchSchemeReq;
import com.nortalin.dqty.api.bean.resp.MatchSchemeResp;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.CoordinatorLayoutEmptyFragment;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.smoothList.GamePlanAdapter;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ScreenUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import rx.Subscriber;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 方案预测
 */
public class GamePlanFragment extends CoordinatorLayoutEmptyFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Created in initAdapter; onVIPPayEvent reads its data, which is why EventBus registration
     * comes after initAdapter.
     */
    private BaseQuickAdapter<SchemeBean, BaseViewHolder> adapter;


    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Empty until onCreateView reads the MATCH_ID argument; the adapter and every refresh use the
     * value read there.
     */
    private String matchId = "";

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

    /**
     * Needs recyclerView already bound, so it runs after ButterKnife.bind. Taps on a whole row do
     * nothing; only taps on child views act, chosen by view id.
     */
    private void initAdapter() {
        adapter = new GamePlanAdapter(getActivity(), matchId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's data list, so it must match the
                // list the adapter is showing.
                SchemeBean schemeBean = (SchemeBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.plan_info) {
                    String professorId = schemeBean.getProfessorId();
                    LogUtil.d("professorId:" + professorId);

                    ProfessorDetailActivity.start(getActivity(),professorId, schemeBean.getProfessorName());
                }
                // This is a separate check, not an else branch, but a single view id can match
                // only one of the two.
                if (id == R.id.tv_view || id == R.id.iv_view) {
                    // A true result means the user was sent to log in, so the scheme is not
                    // opened.
                    if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                        return;
                    }
                    //支付检查
                    SchemeUtil.openScheme(getActivity(), schemeBean, UserManage.getInstance().getUserInfo2());
                }


            }
        });
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //布局管理
        recyclerView.setLayoutManager(layoutManager);
        // bindToRecyclerView attaches this adapter to the list.
        adapter.bindToRecyclerView(recyclerView);
    }

    private void initRefreshLayout() {
        // The false argument turns off the load-more footer; only pull-down refresh is used.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");

                // Each refresh reloads the full list for the current matchId.
                loadScheme(matchId);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false tells the layout that no load-more is under way.
                return false;
            }
        });
    }


    Unbinder binding;

    private AppBarLayout.OnOffsetChangedListener appBarListener;

    @Override
    public int getFootMinHeight() {

        // Screen height minus 45 dp minus the header height. For example, with a 1920 px screen,
        // density 3 (45 dp is 135 px) and a 600 px header, the result is 1920 - 135 - 600 = 1185
        // px.
        int contentHeight = GameDetailsActivity.getHeaderHeight();

        int screenHeight = ScreenUtil.getScreenSize(getContext()).y;

        return screenHeight - DensityUtil.dp2px(getContext(), 45.0F) - contentHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_plan, container, false);
        binding = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // getArguments() must not be null here; a missing key leaves matchId null.
        matchId = arguments.getString("MATCH_ID");

        initRefreshLayout();
        initAdapter();
        // The delegate is set before this call, so starting the refresh calls loadScheme(matchId)
        // right away.
        refreshLayout.beginRefreshing();

        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        addAppBarListener();

        return view;
    }

    /**
     * Polls every 1000 ms until the host instance and its app bar exist, then registers once.
     * footMin is computed at that moment and reused for every offset.
     */
    private void addAppBarListener() {
        if (GameDetailsActivity.instance != null && GameDetailsActivity.instance.appBar != null) {

            int footMin = getFootMinHeight();

            appBarListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Both views are nulled by unbind, so offsets arriving after onDestroyView
                    // skip the toggle.
                    if (refreshLayout != null && recyclerView != null) {
                        // An offset of 0 means the bar is fully expanded; any negative
                        // (collapsing) offset turns pull-down refresh off, so the list cannot
                        // refresh while the header is scrolling.
                        refreshLayout.setPullDownRefreshEnable(verticalOffset >= 0);
                    }
                    onAppBarOffsetChanged(appBarLayout, verticalOffset, footMin);
                }
            };
            GameDetailsActivity.instance.appBar.addOnOffsetChangedListener(appBarListener);
        } else {
            // the host activity's app bar is not ready yet, retry later
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addAppBarListener();
                }
            }, 1000);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView and refreshLayout are null, which the listener and onError both
        // check for.
        binding.unbind();
        // The host or its app bar may already be gone; the listener is only removed if it was
        // registered and the bar still exists.
        if (appBarListener != null && GameDetailsActivity.instance != null && GameDetailsActivity.instance.appBar != null) {
            GameDetailsActivity.instance.appBar.removeOnOffsetChangedListener(appBarListener);
        }
        appBarListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVIPPayEvent(SchemeEvent event) {
        LogUtil.d("SchemePayEvent event:" + event);
        // Failed events and events without a scheme id change nothing.
        if (event.isSuccess() && !TextUtils.isEmpty(event.getSchemeId())) {
            boolean b = false;
            // Every item with a matching id is marked; b records whether any matched, so the list
            // is redrawn only when something changed.
            for (SchemeBean item : adapter.getData()) {
                if (event.getSchemeId().equals(item.getSchemeId())) {
                    item.setBuyThis(true);
                    b = true;
                }
            }
            if (b) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void loadScheme(String matchId) {
        MatchSchemeReq matchSchemeReq = new MatchSchemeReq();
        matchSchemeReq.setMatchId(matchId);
        matchSchemeReq.setFrom(1);
        // Asking for page 1 with size Integer.MAX_VALUE requests every scheme of the match in one
        // call; only types 1 and 8 are asked for.
        matchSchemeReq.setSize(Integer.MAX_VALUE);
        matchSchemeReq.setTypeList(Lists.newArrayList(1, 8));

        // The request runs on the io scheduler and its callbacks on the main thread, so the view
        // work in onError runs on the UI thread; the subscription goes to addSubscription.
        addSubscription(Api.ins().getSchemeAPI().matchScheme(matchSchemeReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchSchemeResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // The view may already be destroyed when the error arrives; if not, the
                        // refresh and load-more indicators are stopped.
                        if (refreshLayout != null && adapter != null) {
                            refreshLayout.endRefreshing();
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(MatchSchemeResp resp) {

                        LogUtil.d("matchSchemeResp:" + resp);
                    }
                }));
    }

}
