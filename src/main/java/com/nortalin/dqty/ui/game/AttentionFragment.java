/*
 * Shows the user's followed matches as a pull-to-refresh list that loads 10 items per page, with
 * rows that open match details and a checkbox to follow or unfollow. A pull to refresh, the tab
 * becoming visible, or a VIP or ReservedEventC event resets page to 1 and reloads. The adapter's
 * load-more listener fetches the next page, and the shared page counter moves on only after a full
 * page arrives. Updated matches from the event bus replace rows with the same id. The follow
 * checkbox updates its label at once and is set back if the server call fails.
 */
package com.nortalin.dqty.ui.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.req.match.MatchListReq;
import com.nortalin.dqty.api.bean.req.match.UserFavoriteMatchReq;
import com.nortalin.dqty.api.bean.resp.match.MatchListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.MatchEvent;
import com.nortalin.dqty.eventbus.ReservedEventC;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * 我的比赛的 关注页
 */

public class AttentionFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Created in setupRecyclerView; loads and event handlers all read it, so it must exist before
     * the first load runs.
     */
    private BaseQuickAdapter<MatchListBean, BaseViewHolder> adapter;

    /**
     * Page number sent as the request's from value. It starts at 1, resets to 1 on every refresh,
     * and goes up by one after each full page, e.g. from 1 to 2 after a first page of 10 items.
     */
    private int page = 1;


    private String weekString[] = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Connects row taps to the detail screen, follow-checkbox taps to followMatch, and scrolling
     * to the end of the list to the next page load.
     */
    private void setupRecyclerView() {
        adapter = new GameAdapter(getContext());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("onItemClick ()");
                MatchListBean matchListBean = (MatchListBean) adapter.getData().get(position);
                MatchDetailActivity.launch(getActivity(),matchListBean.getMatchId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("onItemChildClick");
                final MatchListBean matchListBean = (MatchListBean) adapter.getData().get(position);
                // Only the follow checkbox is handled, and it is cast only after the instanceof
                // check. Its isChecked value already shows the state after the tap, so it is
                // passed on as the wanted follow state.
                if (view.getId() == R.id.cb_follow) {
                    if (!(view instanceof CheckBox)) {
                        return;
                    }
                    // A user who is not logged in is sent to login, and no follow request is made
                    // for this tap.
                    if(UserManage.redirectToLoginIfNeeded(getActivity())){
                        return;
                    }
                    followMatch(matchListBean, (CheckBox) view, ((CheckBox) view).isChecked());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number was already advanced when the last full page arrived, so this
                // request fetches the next 10 items.
                loadAttentionMatches(false);
            }
        }, recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupRefreshLayout() {
        BGANormalRefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Resetting page to 1 first makes the response replace the list instead of
                // appending to it.
                page = 1;
                loadAttentionMatches(false);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returns false so the refresh layout does not start its own load-more; paging
                // runs only through the adapter's load-more listener.
                return false;
            }
        });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_attention, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The delegate and the adapter must both be set up before beginRefreshing. That call runs
        // the delegate, and the load it starts calls adapter methods straight away.
        setupRefreshLayout();
        setupRecyclerView();
        refreshLayout.beginRefreshing();

        // Registration is needed for the three onMessageEvent handlers below to receive events on
        // the main thread.
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; the null check in setUserVisibleHint relies on
        // this.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MatchEvent event) {
        String json = JsonUtils.toJson(event);
        LogUtil.d("event:" + json);

        List<MatchListBean> data = this.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MatchListBean bean = data.get(i);
            MatchListBean eventMatch = event.getMatch();
            String matchId = eventMatch.getMatchId();
            // Each row with a matching id is replaced by the event's own object, so the new data
            // takes effect on the notifyDataSetChanged call below.
            if (bean.getMatchId().equals(matchId)) {
                data.set(i, eventMatch);
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // refreshLayout is null before onCreateView binds the views and after onDestroyView clears
        // them, so in those cases the hint does not start a load.
        if (isVisibleToUser && refreshLayout != null) {
            page = 1;
            loadAttentionMatches(false);
        }

    }

    /**
     * Requests one page of 10 matches for the current page value. The flag allows a response to be
     * skipped when the list has not changed in length.
     */
    private void loadAttentionMatches(final boolean isVisibleToUserAgain) {
        // Set on every call, so an empty result shows the empty layout rather than a blank list.
        adapter.setEmptyView(R.layout.item_layout_empty_view);

        MatchListReq matchListReq = new MatchListReq();
        // Status 3 selects the matches for this list, and the user id limits them to the current
        // user.
        matchListReq.setStatus(3);
        matchListReq.setUserId(UserManage.getInstance().getUserId2());
        matchListReq.setFrom(page);
        matchListReq.setSize(10);

        addSubscription(Api.ins().getMatchAPI().getMatchList(matchListReq)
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
                        // Marks the load-more as failed, so the adapter's footer shows the failed
                        // state instead of a loading spinner.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(MatchListResp matchListResp) {
                        LogUtil.d("matchListResp:" + matchListResp);
                        refreshLayout.endRefreshing();
                        adapter.loadMoreComplete();
                        List<MatchListBean> matchListBeans = matchListResp.getMatchListBeans();
                        int size = matchListBeans.size();
                        // When the flag is set and the new page has as many items as the list
                        // already shows, the response is dropped and the list is left as it is.
                        if(size == adapter.getData().size() && isVisibleToUserAgain){
                            return;
                        }
                        LogUtil.d("matchListResp size: " + size);
                        // A page of exactly 10 may have more after it, so load-more stays on and
                        // page goes up. A shorter page is the last one. For example, pages of 10
                        // and then 4 give 14 rows, and page stays at 2.
                        if (size == 10) {
                            if (page == 1) {
                                adapter.setNewData(matchListBeans);
                            } else {
                                adapter.addData(matchListBeans);
                            }
                            adapter.setEnableLoadMore(true);
                            page++;
                        } else if (size < 10) {
                            if (page == 1) {
                                adapter.setNewData(matchListBeans);
                            } else {
                                adapter.addData(matchListBeans);

                            }
                            // Turns load-more off so scrolling to the end asks for no further
                            // pages until the next refresh.
                            adapter.setEnableLoadMore(false);
                        }
                    }
                }));


    }


    /**
     * Sends a follow request (type 0) or an unfollow request (type 1) for one match. The checkbox
     * label changes at once, and the server result sets the final state.
     */
    private void followMatch(final MatchListBean bean, final CheckBox checkBox, final boolean isFollow) {
        LogUtil.d("isFollow:" + isFollow);
        EventTracker.onEvent(getContext(), "none_bury_20180608_3", "比赛列表关注");


        UserFavoriteMatchReq userFavoriteMatchReq = new UserFavoriteMatchReq();
        userFavoriteMatchReq.setUserId(UserManage.getInstance().getUserId2());
        userFavoriteMatchReq.setType(isFollow ? 0 : 1);
        userFavoriteMatchReq.setMatchId(bean.getMatchId());

        // The label is changed before the request so the tap shows at once; both callbacks set it
        // again from the checkbox state.
        if (isFollow) {
            checkBox.setText("已关注");
        } else {
            checkBox.setText("关注");
        }

        addSubscription(Api.ins().getMatchAPI().userFavoriteMatch(userFavoriteMatchReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        } else {
                            ToastUtil.getInstance().show("关注失败");
                        }

                        // Puts the checkbox back to its state before the tap. For example, a
                        // failed follow leaves it unchecked with the label 关注.
                        checkBox.setChecked(!isFollow);

                        if(checkBox.isChecked()){
                            checkBox.setText("已关注");
                        }else {
                            checkBox.setText("关注");
                        }

                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        LogUtil.d("baseResp:" + baseResp);

                        checkBox.setChecked(isFollow);

                        // Stores the new state in the row's bean so that the row shows the same
                        // checkbox state when it is bound again.
                        bean.setFocusOn(isFollow);

                        if(checkBox.isChecked()){
                            checkBox.setText("已关注");
                        }else {
                            checkBox.setText("关注");
                        }


                    }
                }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipPayEvent event) {
        LogUtil.d("VIPPayEvent Event");
        // Starts a full refresh through the delegate, which sets page to 1 and replaces the list.
        refreshLayout.beginRefreshing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventC event) {
        LogUtil.d("OpenVipSuccess Event");
        refreshLayout.beginRefreshing();
    }


}
