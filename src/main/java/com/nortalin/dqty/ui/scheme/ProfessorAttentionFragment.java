/*
 * Shows the experts a user follows in a pull-to-refresh list, with a header grid of recommended
 * experts above it. The header can be paged through in batches, and its experts can be followed or
 * unfollowed. A refresh starts on creation, when the fragment becomes visible, or on a
 * ReservedEventE; it resets to page 1 and calls loadData, which sends three independent requests.
 * Recommendations go into the header, the follow list goes into the main list, and the scheme
 * count is broadcast as a CountEvent. A login event calls loadData directly, keeping the current
 * page. The header holder reads and writes this fragment's pageIndex and totalCount and calls back
 * into loadRecommendProfessors and followOrCancel. After a successful follow change, both lists
 * and the count are updated locally with no refetch.
 */
package com.nortalin.dqty.ui.scheme;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.RecommendProfessorBean;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorFollowOrCancelReq;
import com.nortalin.dqty.api.bean.req.scheme.RecommendProfessorListReq;
import com.nortalin.dqty.api.bean.resp.scheme.GetFollowListResp;
import com.nortalin.dqty.api.bean.resp.scheme.GetRecommendProfessorListResp;
import com.nortalin.dqty.api.bean.resp.scheme.GetSchemeCountNumberResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.CountEvent;
import com.nortalin.dqty.eventbus.LoginSuccess;
import com.nortalin.dqty.eventbus.ReservedEventE;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.NotificationsUtils;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfessorAttentionFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Main list adapter for followed experts. Its rows use the same RecommendProfessorBean type as
     * the header grid, so experts followed from the header can be appended here directly.
     */
    private BaseQuickAdapter<RecommendProfessorBean, BaseViewHolder> adapter;
    private ProfessorAttentionHeaderHolder headerHolder;
    /**
     * Inflated once for each view creation and attached as the main adapter's header row. Its
     * visibility depends on the recommendation total.
     */
    private View headerView;
    /**
     * 1-based batch number for recommendations. Each pull refresh resets it to 1, and the header's
     * change button moves it forward or wraps it back.
     */
    private int pageIndex = 1;
    public static final Integer pageSize = 4;
    /**
     * Total number of recommendations from the last successful response. It is 0 until a response
     * arrives, so the change button wraps straight back to page 1.
     */
    private int totalCount = 0;
    /**
     * Seed sent with each recommendation request, an int from 1 to 200 inclusive. For example, a
     * Math.random() value of 0.999 gives 200.8, which truncates to 200.
     */
    private int randNumber;
    /**
     * Last known scheme count. followOrCancel adds to or subtracts from it before broadcasting the
     * new value.
     */
    private int schemeCount = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professor_attention, container, false);
        // Binding must come before initRefreshLayout and initRecyclerView, because both use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);

        // The header is inflated with no parent so it can be given to the adapter as a header
        // view. The holder binds its views and builds its grid adapter right away.
        headerView = View
                .inflate(getContext(), R.layout.fragment_professor_attention_header, null);
        headerHolder = new ProfessorAttentionHeaderHolder(headerView, this);

        initRefreshLayout();
        initRecyclerView();
        // Starts the first load through the delegate set in initRefreshLayout, which resets
        // pageIndex and calls loadData.
        refreshLayout.beginRefreshing();
        // Subscribes this fragment to LoginSuccess and ReservedEventE on the default bus.
        EventBus.getDefault().register(this);
        randNumber = (int) (Math.random() * 200 + 1);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView and refreshLayout to null, so later visibility changes and
        // ReservedEventE handling skip the refresh.
        unbinder.unbind();
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<RecommendProfessorBean, BaseViewHolder>(R.layout.item_professor_attention) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendProfessorBean item) {
                int optionalSchemeNumber = item.getOptionalSchemeNumber();
                // The recent result is visible only when it is non-empty, and the streak badge
                // only when the best streak is 5 or more. The description is grey when the expert
                // has no schemes on sale; otherwise it shows the count in the highlight colour.
                helper
                        .setText(R.id.item_professor_attention_user_name, item.getNickName())
                        .setText(R.id.item_professor_attention_goal_count, item.getRecentlyResult())
                        .setGone(R.id.item_professor_attention_goal_count,
                                !StringUtil.isEmpty(item.getRecentlyResult()))
                        .setText(R.id.item_professor_attention_auth,
                                "最高" + item.getContinueHit() + "连红")
                        .setGone(R.id.item_professor_attention_auth, item.getContinueHit() >= 5)
                        .setText(R.id.item_professor_attention_desc,
                                optionalSchemeNumber == 0 ? "暂无方案"
                                        : optionalSchemeNumber + "条在售方案")
                        .setTextColor(R.id.item_professor_attention_desc,
                                Color.parseColor(optionalSchemeNumber == 0 ? "#666666" : "#EE5453"));


                ImageView imageView = helper.getView(R.id.item_professor_attention_head_image);
                ImageLoad.loadUserAvatar(imageView.getContext(), item.getHeadPicUrl(), imageView,
                        true);
            }
        };
        // Opens the detail screen for the tapped followed expert, passing its id and nickname.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendProfessorBean professorBean = (RecommendProfessorBean) adapter
                        .getItem(position);
                ProfessorDetailActivity.start(getActivity(), professorBean.getProfessorId(),
                        professorBean.getNickName());
            }
        });
        // The recommendation header scrolls with the list as its first row.
        adapter.setHeaderView(headerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        // The false argument turns off load-more in the refresh view holder.
        BGANormalRefreshViewHolder refreshViewHolder =
                new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Each pull refresh restarts recommendations at page 1, which also draws a new
                // random seed.
                pageIndex = 1;
                loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false starts no load-more; the followed list is loaded in one request.
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccess messageEvent) {
        LogUtil.d("LoginSuccess");
        // Reloads all three parts after login without resetting pageIndex, so the follow list and
        // scheme count leave their logged-out empty state.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventE messageEvent) {

        LogUtil.d("ProfessorAttentionChanged");
        // refreshLayout is null before the view is created and after it is destroyed; in that case
        // this skips refreshing.
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView, while refreshLayout is still null,
        // so a refresh starts only once the view exists.
        if (isVisibleToUser && refreshLayout != null) {
            LogUtil.d("setUserVisibleHint setUserVisibleHint");
            refreshLayout.beginRefreshing();
        }
    }

    private void loadData() {
        // The three requests run independently with no ordering between their responses. Either of
        // the first two can end the refresh spinner.
        loadRecommendProfessors();
        loadFollowList();
        loadSchemeCount();
    }


    /**
     * 加载 推荐专家列表
     */
    private void loadRecommendProfessors() {
        RecommendProfessorListReq req = new RecommendProfessorListReq();
        req.setFrom(pageIndex);
        req.setSize(pageSize);
        req.setUserId(UserManage.getInstance().getUserId2());
        // a new random seed is drawn whenever the first page is requested
        if (pageIndex == 1) {
            randNumber = (int) (Math.random() * 200 + 1);
        }
        req.setRandNumber(randNumber);
        addSubscription(Api.ins().getSchemeAPI().getRecommendProfessorList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRecommendProfessorListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GetRecommendProfessorListResp data) {
                        refreshLayout.endRefreshing();
                        showRecommendList(data);

                        // The header is hidden when fewer than 4 recommendations exist in total: a
                        // total of 3 hides it, and 4 shows it.
                        headerView.setVisibility(data.getTotalCount() < 4 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError exception = (ServerError) e;
                            // Server error code 3998 is logged but not shown to the user. Other
                            // server errors are toasted. Both paths still call endRefreshing() on the refresh
                            // layout.
                            if (!"3998".equals(exception.getErrorCode())) {
                                ToastUtil.getInstance().show(exception.getMsg());
                            }
                        }
                        refreshLayout.endRefreshing();
                    }
                }));
    }

    private void showRecommendList(GetRecommendProfessorListResp resp) {
        // totalCount feeds the change button's wrap check, and the list replaces the header grid's
        // contents.
        totalCount = resp.getTotalCount();
        headerHolder.setProfessors(resp.getRecommendProfessorBeanList());
    }

    /**
     * 加载关注
     */
    private void loadFollowList() {

        // When logged out, the followed list is cleared locally with no request, and only the
        // recommendation response ends the spinner.
        if (!UserManage.isLoggedIn()) {
            adapter.setNewData(new ArrayList<>());
            return;
        }
        BaseReq req = new BaseReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getSchemeAPI().getFollowList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetFollowListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GetFollowListResp data) {
                        // This also ends the spinner, so whichever of this response and the
                        // recommendation response arrives first stops it.
                        refreshLayout.endRefreshing();
                        showFollowList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError exception = (ServerError) e;
                            if (!"3998".equals(exception.getErrorCode())) {
                                ToastUtil.getInstance().show(exception.getMsg());
                            }
                        }
                        refreshLayout.endRefreshing();
                    }
                }));
    }

    private void loadSchemeCount() {

        // When logged out, a count of 0 is broadcast with no request.
        if (!UserManage.isLoggedIn()) {
            updateSchemeCount(0);
            return;
        }
        BaseReq req = new BaseReq();
        req.setUserId(UserManage.getInstance().getUserId2());

        addSubscription(Api.ins().getSchemeAPI().getSchemeCountNumber(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSchemeCountNumberResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GetSchemeCountNumberResp data) {

                        // Replaces the local count and broadcasts it again. If the request fails,
                        // the previous count stays.
                        updateSchemeCount(data.getSchemeCountNumber());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError exception = (ServerError) e;
                        }

                    }
                }));
    }

    /**
     * Stores the count and posts it as a CountEvent on the default bus for any subscriber.
     */
    public void updateSchemeCount(int schemeCount) {
        this.schemeCount = schemeCount;
        CountEvent countEvent = new CountEvent();
        countEvent.count = schemeCount;
        EventBus.getDefault().post(countEvent);
    }

    private void showFollowList(GetFollowListResp resp) {
        // Replaces the followed list completely with the server's list.
        adapter.setNewData(resp.getFollowProfessorBeanList());
    }


    /**
     * Binds the header's recommendation grid and its two buttons. Loading and follow actions are
     * passed to the owning fragment, whose pageIndex and totalCount it reads and writes directly.
     */
    public static class ProfessorAttentionHeaderHolder {

        @BindView(R.id.unattention_recycle_view)
        RecyclerView unattentionRecycleView;
        @BindView(R.id.unattention_change)
        TextView unattentionChange;
        @BindView(R.id.unattention_add_all)
        TextView unattentionAddAll;
        private ProfessorAttentionFragment fragment;
        private BaseQuickAdapter<RecommendProfessorBean, BaseViewHolder> adapter;


        public ProfessorAttentionHeaderHolder(View view, ProfessorAttentionFragment fragment) {
            // Binding must happen before initAdapter, which sets up the bound grid view.
            ButterKnife.bind(this, view);
            this.fragment = fragment;
            initAdapter();
        }

        @OnClick({R.id.unattention_add_all, R.id.unattention_change})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.unattention_add_all:
                    // Collects the experts in the current batch that are not yet followed and
                    // follows them all in one request. If every expert is already followed, a
                    // toast is shown and nothing is sent.
                    List<RecommendProfessorBean> list = new ArrayList<>();
                    for (RecommendProfessorBean item : adapter.getData()) {
                        if (!item.isFocusOn()) {
                            list.add(item);
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtil.getInstance().show("没有未关注的专家，请换一批试试");
                        return;
                    }
                    fragment.followOrCancel(list, 1);
                    break;
                case R.id.unattention_change:
                    // Moves to the next batch only while its start is still below the total,
                    // otherwise wraps to page 1. Example with totalCount 10: page 2 checks
                    // 4*2=8<10 and goes to page 3. Page 3 checks 4*3=12, which is not below 10, so
                    // it returns to page 1.
                    if (pageSize * fragment.pageIndex < fragment.totalCount) {
                        fragment.pageIndex++;
                    } else {
                        fragment.pageIndex = 1;
                    }
                    // Requests the chosen page with the same seed. If the page wrapped to 1,
                    // loadRecommendProfessors draws a new seed first.
                    fragment.loadRecommendProfessors();
                    break;
            }
        }

        private void initAdapter() {
            adapter = new BaseQuickAdapter<RecommendProfessorBean, BaseViewHolder>(
                    R.layout.item_professor_attention_header) {

                @Override
                protected void convert(BaseViewHolder helper, RecommendProfessorBean item) {

                    // Button text and colours reflect the followed state: grey text on light grey
                    // when followed, white on orange when not.
                    boolean isFocusOn = item.isFocusOn();
                    String recentlyResult = item.getRecentlyResult();
                    helper
                            .setText(R.id.item_attention_result_right, recentlyResult)
                            .setGone(R.id.item_attention_result_right,
                                    !StringUtil.isEmpty(recentlyResult))
                            .setText(R.id.item_attention_user_name, item.getNickName())
                            .setText(R.id.item_attention_btn, isFocusOn ? "已关注" : "关注")
                            .setTextColor(R.id.item_attention_btn,
                                    Color.parseColor(isFocusOn ? "#999999" : "#FFFFFF"));

                    WJTextView wjTextView = helper.getView(R.id.item_attention_btn);
                    wjTextView.setSolidColor(Color.parseColor(isFocusOn ? "#DAD7D7" : "#FFB012"));
                    ImageView imageView = helper.getView(R.id.item_attention_header_img);
                    ImageLoad.loadUserAvatar(imageView.getContext(), item.getHeadPicUrl(),
                            imageView, true);

                    // The listener is replaced on each bind so it captures the current item. It
                    // reads isFocusOn at click time, so the same button switches between follow
                    // (1) and cancel (0) as the state changes.
                    wjTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<RecommendProfessorBean> list = new ArrayList<RecommendProfessorBean>();
                            list.add(item);
                            fragment.followOrCancel(list, item.isFocusOn() ? 0 : 1);
                        }
                    });
                }
            };

            // Opens the detail screen for the tapped recommended expert.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RecommendProfessorBean professorBean = (RecommendProfessorBean) adapter
                            .getItem(position);
                    ProfessorDetailActivity.start(fragment.getActivity(),
                            professorBean.getProfessorId(), professorBean.getNickName());
                }
            });
            // Four columns, so a full batch of pageSize 4 fits in one row.
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 4);
            unattentionRecycleView.setLayoutManager(layoutManager);
            unattentionRecycleView.setAdapter(adapter);
        }

        private void refreshAdapter() {
            // Redraws the grid after followOrCancel has changed the items' followed flags in
            // place.
            adapter.notifyDataSetChanged();
        }

        private void setProfessors(List<RecommendProfessorBean> professors) {
            // Replaces the grid contents with the new batch.
            adapter.setNewData(professors);
        }

    }

    /**
     * 取消或关注
     *
     * @param status 1 关注，0 取消
     */
    private void followOrCancel(final List<RecommendProfessorBean> datas, final int status) {
        // If redirectToLoginIfNeeded returns true, nothing is sent.
        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
            return;
        }
        // Only the professor ids are sent; the beans themselves are updated after the request
        // succeeds.
        List<String> profesIds = new ArrayList<>();
        for (RecommendProfessorBean item : datas) {
            profesIds.add(item.getProfessorId());
        }

        ProfessorFollowOrCancelReq req = new ProfessorFollowOrCancelReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setStatus(status);
        req.setProfessorIds(profesIds);
        // The loading indicator is hidden on both success and error.
        showLoading();
        addSubscription(Api.ins().getSchemeAPI().professorFollowOrCancel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        hideLoading();
                        // The beans passed in are changed in place, so the header grid shows the
                        // new state when refreshAdapter redraws it. For example, following two
                        // experts with 3 and 2 schemes from a count of 5 broadcasts 10; cancelling
                        // the one with 3 then gives 7.
                        int addSchemeCount = 0;
                        for (RecommendProfessorBean item : datas) {
                            if (status == 1) {
                                item.setFocusOn(true);
                                addSchemeCount += item.getOptionalSchemeNumber();
                            } else {
                                item.setFocusOn(false);
                                addSchemeCount -= item.getOptionalSchemeNumber();
                            }
                        }
                        updateSchemeCount(schemeCount + addSchemeCount);
                        headerHolder.refreshAdapter();

                        // Followed experts are appended to the main list. Cancelled ones are
                        // removed from its data by equals, and then the whole list is redrawn.
                        if (status == 1) {
                            adapter.addData((Collection<RecommendProfessorBean>) datas);
                        } else {
                            adapter.getData().removeAll(datas);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError exception = (ServerError) e;
                            // Every server error message is toasted here, including code 3998.
                            ToastUtil.getInstance().show(exception.getMsg());
                        }
                        hideLoading();
                    }
                }));
        // Runs as soon as the request is queued rather than after it succeeds, and only when
        // following.
        if (status == 1) {
            NotificationsUtils.checkNotificationEnabled(getActivity(), "AttentionProfessor");
        }
    }


}
