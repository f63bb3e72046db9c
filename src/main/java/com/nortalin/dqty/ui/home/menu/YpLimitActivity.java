/*
 * Shows a refreshable list of matches in which one team of each match is on a yp winning or losing
 * run, and opens match details when a row is tapped. onCreate binds the views, sets up the refresh
 * layout and the adapter, then begins a refresh; both the refresh delegate and the adapter's
 * load-more listener call loadMatchLimitData, which fetches data type 1 off the main thread. Back
 * on the main thread, onNext removes matches whose run is 0 or 1 and passes the rest to
 * showMatchLimitList, which also switches load-more off. convert and the filter choose the row's
 * team the same way, from the match's isMain flag.
 */
package com.nortalin.dqty.ui.home.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.MatchLimitDataReq;
import com.nortalin.dqty.api.bean.resp.MatchLimitDataBean;
import com.nortalin.dqty.api.bean.resp.MatchLimitDatasResp;
import com.nortalin.dqty.api.bean.resp.TeamLimitDataBean;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YpLimitActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Holds the filtered matches; it is built in initRecyclerView and its data is replaced in
     * showMatchLimitList.
     */
    private BaseQuickAdapter<MatchLimitDataBean, BaseViewHolder> adapter;

    /**
     * Builds the adapter with row binding and click handling, lays the list out vertically with a
     * divider, attaches the adapter, then registers a load-more listener.
     */
    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<MatchLimitDataBean, BaseViewHolder>(R.layout.item_layout_yp_limit) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, MatchLimitDataBean matchLimitDataBean) {
                String gameTime = DateUtil.formatTime(matchLimitDataBean.getMatchTime()) + " " + matchLimitDataBean.getLeagueName();
                // These empty strings are what a row shows when no team in the match is on the
                // selected side.
                String teamName = "";

                String yp = "";
                String history = "";
                String breakRate = "";
                String breakState = "";

                // An isMain of 1 selects the home team; any other value selects the guest team.
                boolean isMain = matchLimitDataBean.getIsMain() == 1;
                String homeTeamName = "";
                String guestTeamName = "";

                // Every team is visited. The team on the selected side supplies the run fields,
                // and each team also fills the home or guest name for the VS line. If several
                // teams match the selected side, the last one wins.
                for (TeamLimitDataBean bean : matchLimitDataBean.getTeamLimitDataBeans()) {
                    boolean isHome = bean.getIsHome() == 1;
                    // the team the row is about: home team when isMain, otherwise the guest team
                    if ((isHome && isMain) || (!isHome && !isMain)) {
                        teamName = bean.getTeamName();

                        int ypLoss = bean.getYpLoss();
                        int ypWin = bean.getYpWin();

                        // The larger run is shown, and a tie goes to the winning run: ypWin 4 with
                        // ypLoss 4 shows 4 and the winning label, while ypWin 2 with ypLoss 5
                        // shows 5 and the losing label.
                        if (ypWin >= ypLoss) {
                            yp = ypWin + "";
                            history = bean.getYpWinHistory() + "";
                            breakRate = bean.getYpWinHistory() + "";
                            breakState = "连赢";
                        } else {
                            yp = ypLoss + "";
                            history = bean.getYpLossHistory() + "";
                            breakRate = bean.getYpLossHistory() + "";
                            breakState = "连输";
                        }
                    }

                    // A team whose isHome is anything other than 1 is treated as the guest.
                    if (isHome) {
                        homeTeamName = bean.getTeamName();
                    } else {
                        guestTeamName = bean.getTeamName();
                    }
                }

                String gameVs = homeTeamName + " VS " + guestTeamName;

                baseViewHolder.setText(R.id.tv_team_name, teamName);
                baseViewHolder.setText(R.id.tv_game_time, gameTime);
                baseViewHolder.setText(R.id.tv_game_teams, gameVs);

                baseViewHolder.setText(R.id.tv_failed, yp);
                baseViewHolder.setText(R.id.tv_recently_3_years, history);
                baseViewHolder.setText(R.id.tv_break_rate, breakRate);
                baseViewHolder.setText(R.id.tv_win_fail, breakState);
                // The "more than history" marker is hidden on every row of this list.
                baseViewHolder.setVisible(R.id.tv_more_than_history, false);
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                LogUtil.d("click " + i);
                // The type check guards the cast before the match id is passed to
                // MatchDetailActivity.
                Object item = baseQuickAdapter.getData().get(i);
                if (item instanceof MatchLimitDataBean) {
                    MatchDetailActivity.launch(YpLimitActivity.this, ((MatchLimitDataBean) item).getMatchId());
                }
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter.bindToRecyclerView(recyclerView);
        // The listener is tied to this RecyclerView's scrolling, and each trigger sends the same
        // request as a refresh. showMatchLimitList turns load-more off once a result has been
        // shown.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");

                loadMatchLimitData();
            }
        }, recyclerView);
    }

    /**
     * Installs the refresh header; the begin-refresh callback reloads the list. Returning false
     * from the layout's load-more callback tells it there is nothing more to load, which leaves
     * paging to the adapter's listener.
     */
    private void initRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                loadMatchLimitData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }

        });
    }

    private void loadMatchLimitData() {
        // Only the data type is set before sending; every other field of the request keeps its
        // default.
        MatchLimitDataReq matchLimitDataReq = new MatchLimitDataReq();
        matchLimitDataReq.setDataType(1);

        addSubscription(Api.ins().getMatchAPI().matchLimitDatas(matchLimitDataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchLimitDatasResp>() {

                    @Override
                    public void onNext(MatchLimitDatasResp resp) {
                        LogUtil.d("matchLimitDatasResp:" + resp);

                        // drop matches whose streak for the relevant team is only 0 or 1
                        Iterator<MatchLimitDataBean> iterator = resp.getMatchLimitDataBeans().iterator();
                        while (iterator.hasNext()) {
                            MatchLimitDataBean matchLimitDataBean = iterator.next();

                            // -1 marks a match with no team on the selected side. Such a match is
                            // kept, because only values 0 and 1 are removed.
                            int yp = -1;
                            boolean isMain = matchLimitDataBean.getIsMain() == 1;
                            for (TeamLimitDataBean bean : matchLimitDataBean.getTeamLimitDataBeans()) {
                                boolean isHome = bean.getIsHome() == 1;
                                // This uses the same side selection as convert, so the filter
                                // tests the run that the row will display.
                                if ((isHome && isMain) || (!isHome && !isMain)) {
                                    yp = bean.getYpLoss();
                                    int ypWin = bean.getYpWin();
                                    // yp ends as the larger of the two runs: ypWin 1 with ypLoss 0
                                    // gives 1 and the match is dropped, while ypWin 0 with ypLoss
                                    // 3 gives 3 and the match stays.
                                    if (ypWin > yp) {
                                        yp = ypWin;
                                    }
                                }
                            }

                            if (yp == 0 || yp == 1) {
                                iterator.remove();
                            }
                        }

                        showMatchLimitList(resp.getMatchLimitDataBeans());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // A ServerError carries a message for the user, which is shown as a toast;
                        // any other error is only logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // Stops both loading indicators so the screen does not stay busy after a
                        // failure.
                        refreshLayout.endRefreshing();
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }


    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, YpLimitActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yp_limit);

        // Views must be bound before initRefreshLayout and initRecyclerView, because both use the
        // bound fields.
        ButterKnife.bind(this);
        initBackBtn();
        setTitle("盘路榜");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        initRefreshLayout();
        initRecyclerView();

        // Triggers the first load through the delegate. The adapter already exists by this point,
        // so the results have somewhere to go.
        refreshLayout.beginRefreshing();
    }

    /**
     * Ends both loading states, sets the empty-view placeholder, replaces the data, and disables
     * load-more so that scrolling to the end of the list no longer triggers another request.
     */
    private void showMatchLimitList(List<MatchLimitDataBean> matchLimitDataBeans) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
        adapter.setEmptyView(R.layout.item_layout_empty_view);
        adapter.setNewData(matchLimitDataBeans);
        adapter.setEnableLoadMore(false);
    }
}
