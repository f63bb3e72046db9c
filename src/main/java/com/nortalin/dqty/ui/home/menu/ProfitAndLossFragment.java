/*
 * Shows one paged list of trading profit and loss for the sort type passed in the "PAGE" argument.
 * onCreateView binds views, sets up the refresh layout and the adapter, then begins refreshing. A
 * pull resets pageFrom to 1 and a scroll to the end increments it; both call loadData, which
 * requests ten items for sortType and pageFrom. Responses arrive on the main thread and are stored
 * in lastResp, whose data type the row binder uses to pick which fields to show. showResult then
 * replaces or appends rows and decides whether more pages may load.
 */
package com.nortalin.dqty.ui.home.menu;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.MatchExchangeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.req.ProfitAndLossReq;
import com.nortalin.dqty.api.bean.resp.ProfitAndLossResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfitAndLossFragment extends BaseFragment {
    /**
     * Kept so that onDestroyView can clear the bound views.
     */
    Unbinder unbinder;
    private int sortType;
    /**
     * One-based page index sent as "from". Refresh, load-more and the response callbacks all share
     * it and use it to drop or roll back stale requests.
     */
    private int pageFrom = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    private BaseQuickAdapter<MatchExchangeBean, BaseViewHolder> adapter;
    /**
     * The response most recently accepted in onNext. onNext sets it before showResult adds rows,
     * so convert can read its data type.
     */
    private ProfitAndLossResp lastResp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profit_and_loss, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The sort type comes from the bundle that newInstance writes.
        sortType = getArguments().getInt("PAGE");

        setupRefreshLayout();
        setupAdapter();

        // Called last, after the delegate and adapter exist, so the refresh callback can reach
        // both.
        refreshLayout.beginRefreshing();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings when the view goes away; the fragment instance can outlive its
        // view.
        unbinder.unbind();
    }

    private void setupAdapter() {
        adapter = new BaseQuickAdapter<MatchExchangeBean, BaseViewHolder>(R.layout.item_layout_profit_and_loss) {

            @Override
            protected void convert(BaseViewHolder helper, MatchExchangeBean item) {
                MatchBean matchBean = item.getMatchBean();
                String name = matchBean.getLeagueName() + " " + DateUtil.formatTime(matchBean.getMatchTime());
                String team1Name = matchBean.getHomeTeamNameShow();
                String team3Name = matchBean.getGuestTeamNameShow();

                String oddsStr = null;
                String team1Price = null, team2Price = null, team3Price = null;
                // Data type 2 selects the Jc closing fields, and any other value selects the Bf
                // fields. The same choice is made again for counts and profit below.
                if (lastResp.getDataType() == 2) {
                    oddsStr = item.getJcClosingTheDealOdds();
                }
                else {
                    oddsStr = item.getBfClosingTheDealPrice();
                }
                // Each field is a semicolon list of home, draw and away values. Anything other
                // than exactly three parts leaves all three cells null, so they show empty:
                // "1.9;3.3" splits into two and fills nothing. A string with no ";" also fills
                // nothing.
                if (oddsStr.contains(";")) {
                    String[] parts = oddsStr.split(";");
                    if (parts.length == 3) {
                        team1Price = parts[0];
                        team2Price = parts[1];
                        team3Price = parts[2];
                    }
                }

                String numStr = null;
                String team1Num = null, team2Num = null, team3Num = null;
                if (lastResp.getDataType() == 2) {
                    numStr = item.getJcClosingTheDealSaveNum();
                } else {
                    numStr = item.getBfClosingTheDealNum();
                }
                // The same three-part rule applies to the trade counts.
                if (numStr.contains(";")) {
                    String[] parts = numStr.split(";");
                    if (parts.length == 3) {
                        team1Num = parts[0];
                        team2Num = parts[1];
                        team3Num = parts[2];
                    }
                }

                String profitAndLossStr = null;
                String team1ProfitAndLoss = null, team2ProfitAndLoss = null, team3ProfitAndLoss = null;
                if (lastResp.getDataType() == 2) {
                    profitAndLossStr = item.getJcClosingTheDealProfitAndLoss();
                } else {
                    profitAndLossStr = item.getBfClosingTheDealProfitAndLoss();
                }
                // The same rule applies to profit and loss; these three values also decide the
                // colouring below.
                if (profitAndLossStr.contains(";")) {
                    String[] parts = profitAndLossStr.split(";");
                    if (parts.length == 3) {
                        team1ProfitAndLoss = parts[0];
                        team2ProfitAndLoss = parts[1];
                        team3ProfitAndLoss = parts[2];
                    }
                }

                // The middle column has a fixed name, since it stands for the draw rather than a
                // team.
                helper.setText(R.id.tv_name, name)
                        .setText(R.id.tv_team1_name, team1Name)
                        .setText(R.id.tv_team1_price, team1Price)
                        .setText(R.id.tv_team1_business, team1Num)
                        .setText(R.id.tv_team1_profit_loss, team1ProfitAndLoss)
                        .setText(R.id.tv_team2_name, "平局")
                        .setText(R.id.tv_team2_price, team2Price)
                        .setText(R.id.tv_team2_business, team2Num)
                        .setText(R.id.tv_team2_profit_loss, team2ProfitAndLoss)
                        .setText(R.id.tv_team3_name, team3Name)
                        .setText(R.id.tv_team3_price, team3Price)
                        .setText(R.id.tv_team3_business, team3Num)
                        .setText(R.id.tv_team3_profit_loss, team3ProfitAndLoss)
                ;
                // A negative value is detected by its leading "-" in the string, not by parsing.
                // Those cells get R.color.ping, and the others keep the layout's colour.
                ColorStateList color1 = defaultColor(helper, R.id.tv_team1_profit_loss);
                ColorStateList color2 = defaultColor(helper, R.id.tv_team2_profit_loss);
                ColorStateList color3 = defaultColor(helper, R.id.tv_team3_profit_loss);
                // Rows are recycled, so each branch must set a colour. Without the else branch, a
                // view that once showed a negative value would keep R.color.ping for a later
                // positive one.
                if (team1ProfitAndLoss != null && team1ProfitAndLoss.startsWith("-")) {
                    helper.setTextColor(R.id.tv_team1_profit_loss, getResources().getColor(R.color.ping));
                } else {
                    ((TextView) helper.getView(R.id.tv_team1_profit_loss)).setTextColor(color1);
                }
                if (team2ProfitAndLoss != null && team2ProfitAndLoss.startsWith("-")) {
                    helper.setTextColor(R.id.tv_team2_profit_loss, getResources().getColor(R.color.ping));
                } else {
                    ((TextView) helper.getView(R.id.tv_team2_profit_loss)).setTextColor(color2);
                }
                if (team3ProfitAndLoss != null && team3ProfitAndLoss.startsWith("-")) {
                    helper.setTextColor(R.id.tv_team3_profit_loss, getResources().getColor(R.color.ping));
                } else {
                    ((TextView) helper.getView(R.id.tv_team3_profit_loss)).setTextColor(color3);
                }
            }
        };
        // Row clicks are only logged.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("click " + position);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Bound before setOnLoadMoreListener, which is given the same recyclerView.
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                // Moves to the next page before requesting it. If that request fails, onError
                // steps pageFrom back so the next attempt retries the same page.
                pageFrom++;
                loadData();
            }
        }, recyclerView);
    }

    /**
     * Returns the TextView's colour as first seen, stored as a tag keyed by the view id itself.
     * The first call records the layout colour before any setTextColor runs, and later calls
     * return that record, so recycled rows can be restored. View.setTag requires a resource id as
     * key, which viewId is.
     */
    private ColorStateList defaultColor(BaseViewHolder helper, int viewId) {
        TextView view = helper.getView(viewId);
        if (view.getTag(viewId) == null) {
            view.setTag(viewId, view.getTextColors());
        }
        return (ColorStateList) view.getTag(viewId);
    }

    /**
     * Stores sortType under "PAGE" in the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static ProfitAndLossFragment newInstance(int sortType) {

        ProfitAndLossFragment pageFragment = new ProfitAndLossFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE", sortType);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    private void setupRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this.getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // A pull restarts from page 1, so showResult replaces the list rather than
                // appending to it.
                pageFrom = 1;
                loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false means the layout's own load-more never starts; paging is driven
                // by the adapter's load-more listener instead.
                return false;
            }
        });
    }

    private void loadData() {
        LogUtil.d("indexPage:" + sortType);

        ProfitAndLossReq req = new ProfitAndLossReq();
        req.setSortType(sortType);
        req.setFrom(pageFrom);
        // The page size of 10 matches the threshold in showResult: a full page keeps loading
        // enabled, and a shorter one ends it.
        req.setSize(10);
        // Records which page this request was for, since pageFrom can change before the response
        // arrives if the user refreshes or scrolls again.
        final int requestPage = pageFrom;
        addSubscription(Api.ins().getPredictorAPI().profitAndLoss(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfitAndLossResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Steps back only if no newer request has moved pageFrom and it is past
                        // page 1. A failed page-3 load with pageFrom still 3 returns it to 2; a
                        // failed page 1 stays at 1.
                        if (requestPage == pageFrom && pageFrom > 1) {
                            pageFrom--;
                        }
                        // A ServerError carries a message that is shown to the user; other
                        // failures are only logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        refreshLayout.endRefreshing();
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onNext(final ProfitAndLossResp resp) {
                        LogUtil.d("profitAndLossResp:" + resp);
                        // A response for a page that is no longer current is dropped. For example,
                        // page 2 arriving after a pull has reset pageFrom to 1 is not appended to
                        // the fresh data.
                        if (requestPage != pageFrom) {
                            return;
                        }
                        lastResp = resp;
                        showResult(resp.getMatchExchangeBeanList());
                    }
                }));
    }

    private void showResult(List<MatchExchangeBean> matchExchangeBeanList) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();

        // The empty layout appears when the adapter ends up with no rows.
        adapter.setEmptyView(R.layout.item_layout_empty_view);
        // Page 1 replaces the data with adapter.setNewData. Later pages cast to raw Collection and
        // append with addData.
        if (pageFrom == 1) {
            adapter.setNewData(matchExchangeBeanList);
        } else {
            adapter.addData((Collection) matchExchangeBeanList);
        }
        // Ten or more rows means another page may exist; fewer calls loadMoreEnd so no further
        // pages are requested. For example, 10 rows keep loading enabled and 7 rows end it.
        if (matchExchangeBeanList.size() >= 10) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
        }
    }


}
