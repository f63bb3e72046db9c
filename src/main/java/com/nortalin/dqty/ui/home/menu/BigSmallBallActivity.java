/*
 * Shows a pull-to-refresh list of matches from the match API. Each row features one team's current
 * over/under streak and that team's historical best. On pull-to-refresh, page goes back to 1 and
 * requestMatchLimitData fires. The response is filtered in place, dropping matches whose featured
 * streak is 0 or 1, and then passed to showMatchLimitData. That method stops both loading
 * indicators and either replaces or appends the adapter data depending on page. The featured team
 * is picked by the same rule in the filter and in the row binder: the home entry when isMain is 1,
 * otherwise the guest entry.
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

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BigSmallBallActivity extends BaseActivity{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private BaseQuickAdapter<MatchLimitDataBean,BaseViewHolder> adapter;

    /**
     * Starts at 1; refresh resets it to 1 and the load-more listener adds one. The request built
     * here carries only dataType, so page only decides whether showMatchLimitData replaces or
     * appends.
     */
    private int page = 1;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when ctx is not an Activity, because Android needs a new task to
     * start an activity from a non-activity context.
     */
    public static void startMe(Context ctx) {
        Intent intent = new Intent(ctx, BigSmallBallActivity.class);
        boolean isFromActivity = (ctx instanceof Activity);
        if (!isFromActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_small_ball);
        // Must follow setContentView so the bound recyclerView and refreshLayout fields exist
        // before the setup methods use them.
        ButterKnife.bind(this);
        initBackBtn();
        setTitle("大小球极限");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        setupRefreshLayout();
        setupAdapter();

        // The delegate is already installed, so this immediate refresh goes through
        // onBGARefreshLayoutBeginRefreshing and makes the first request.
        refreshLayout.beginRefreshing();
    }

    private void setupRefreshLayout() {
        // The false argument turns off the layout's own load-more footer; paging is left to the
        // adapter's load-more listener.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(viewHolder);

        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                page = 1;
                requestMatchLimitData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false tells the layout that no load-more is in progress.
                return false;
            }
        });
    }

    private void setupAdapter() {
        // Each row shows the featured team. With isMain 1 only the entry with isHome 1 qualifies;
        // otherwise only entries with isHome not 1 do. If several entries qualify, the last one
        // wins.
        adapter = new BaseQuickAdapter<MatchLimitDataBean, BaseViewHolder>(R.layout.item_layout_big_small_ball) {
            @Override
            protected void convert(BaseViewHolder helper, MatchLimitDataBean matchLimitDataBean) {
                String gameTime = DateUtil.formatTime(matchLimitDataBean.getMatchTime()) + " " + matchLimitDataBean.getLeagueName();
                boolean hasHome = matchLimitDataBean.getIsMain() == 1 ? true: false;
                String teamName = "";
                String gameTeams = "";
                String ballSize = "";
                String history = "";
                boolean lineGreen = false;
                String bigSmallBallLabel = "";
                String homeTeamName = "";
                String guestTeamName = "";
                for (TeamLimitDataBean teamLimitDataBean: matchLimitDataBean.getTeamLimitDataBeans()) {
                    boolean isHome = teamLimitDataBean.getIsHome() == 1 ? true: false;
                    if (isHome || !hasHome) {
                        if ((isHome && hasHome) || (!isHome && !hasHome)) {
                            teamName = teamLimitDataBean.getTeamName();
                            int bigBall = teamLimitDataBean.getDxqBig();
                            int smallBall = teamLimitDataBean.getDxqSmall();
                            // Ties go to the over side. Example: dxqBig 5, dxqSmall 2 and
                            // dxqBigHistory 4 give ballSize "5", history "4" and a visible
                            // tv_more_than_history, because 5 > 4.
                            if (bigBall >= smallBall) {
                                // The "" + prefix makes a String, so setText takes the text
                                // overload and not the one that reads an int as a string resource
                                // id.
                                ballSize = "" + bigBall;
                                history = "" + teamLimitDataBean.getDxqBigHistory();
                                lineGreen = (bigBall > teamLimitDataBean.getDxqBigHistory()) ? true : false;
                                bigSmallBallLabel = "连续大球";
                            } else {
                                ballSize = "" + smallBall;
                                history = "" + teamLimitDataBean.getDxqSmallHistory();
                                lineGreen = (smallBall > teamLimitDataBean.getDxqSmallHistory()) ? true : false;
                                bigSmallBallLabel = "连续小球";
                            }
                        }
                    }
                    // Team names are collected from every entry, whether or not it was featured.
                    // The last home and last guest entries win, and if there are none the text is
                    // just " VS ".
                    if (isHome) {
                        homeTeamName = teamLimitDataBean.getTeamName();
                    } else {
                        guestTeamName = teamLimitDataBean.getTeamName();
                    }
                }
                gameTeams = homeTeamName + " VS " + guestTeamName;
                helper.setText(R.id.tv_team_name, teamName)
                        .setText(R.id.tv_game_time, gameTime)
                        .setText(R.id.tv_game_teams, gameTeams)
                        .setText(R.id.tv_big_ball, ballSize)
                        .setText(R.id.tv_big_small_ball_label, bigSmallBallLabel)
                        .setText(R.id.tv_history_top, history)
                        .setVisible(R.id.tv_more_than_history, lineGreen);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("click " + position);

                // position indexes the adapter's current data, which holds only MatchLimitDataBean
                // items; the instanceof check guards the cast from the raw adapter type.
                Object item = adapter.getData().get(position);
                if (item instanceof MatchLimitDataBean) {
                    MatchLimitDataBean data = (MatchLimitDataBean) item;
                    MatchDetailActivity.launch(BigSmallBallActivity.this, data.getMatchId());
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Swaps the default divider for the app's line drawable before the decoration is attached.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line));
        recyclerView.addItemDecoration(itemDecoration);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                // Moves to the next page before the request, so the response is appended rather
                // than replacing the list.
                page += 1;
                requestMatchLimitData();
            }
        }, recyclerView);
    }

    private void requestMatchLimitData() {

        MatchLimitDataReq req = new MatchLimitDataReq();
        // Only the data type is sent; there is no page or size in the request.
        req.setDataType(2);
        addSubscription(Api.ins()
                .getMatchAPI()
                .matchLimitDatas(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchLimitDatasResp>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Both indicators are stopped so neither the pull spinner nor the
                        // load-more footer stays active after a failure. Only ServerError gets a
                        // toast; other errors are only logged.
                        refreshLayout.endRefreshing();
                        adapter.loadMoreComplete();
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(MatchLimitDatasResp matchLimitDatasResp) {
                        LogUtil.d("matchLimitDatasResp:" + matchLimitDatasResp);
                        //去掉连续次数为0或1的比赛
                        Iterator<MatchLimitDataBean> iterator = matchLimitDatasResp.getMatchLimitDataBeans().iterator();
                        while (iterator.hasNext()) {
                            MatchLimitDataBean matchLimitDataBean = iterator.next();
                            boolean hasHome = matchLimitDataBean.getIsMain() == 1 ? true: false;
                            // Stays -1 when no entry qualifies as featured, so such matches are
                            // kept. Example: big 1 and small 0 give 1 and the match is removed;
                            // big 0 and small 3 give 3 and it stays.
                            int bigBallCount = -1;
                            for (TeamLimitDataBean teamLimitDataBean: matchLimitDataBean.getTeamLimitDataBeans()) {
                                boolean isHome = teamLimitDataBean.getIsHome() == 1 ? true: false;
                                if (isHome || !hasHome) {
                                    if ((isHome && hasHome) || (!isHome && !hasHome)) {
                                        bigBallCount = teamLimitDataBean.getDxqBig();
                                        int smallBallCount = teamLimitDataBean.getDxqSmall();
                                        // The empty branch keeps the big count when it is at least
                                        // the small count; otherwise the small count replaces it,
                                        // as in the row binder.
                                        if (bigBallCount >= smallBallCount) {

                                        } else {
                                            bigBallCount = smallBallCount;
                                        }
                                    }
                                }
                            }
                            if (bigBallCount == 0 || bigBallCount == 1) {
                                iterator.remove();
                            }
                        }
                        // The filtered list is the response's own list, changed in place.
                        showMatchLimitData(matchLimitDatasResp.getMatchLimitDataBeans());
                    }
                }));
    }

    private void showMatchLimitData(List<MatchLimitDataBean> matchLimitDataBeans) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();

        // The empty-view layout shows when the resulting data is empty.
        adapter.setEmptyView(R.layout.item_layout_empty_view);

        // Page 1 goes through setNewData; later pages pass a Collection cast to addData, which
        // appends.
        if (page == 1) {
            adapter.setNewData(matchLimitDataBeans);
        } else {
            adapter.addData((Collection) matchLimitDataBeans);
        }
        // Load-more is switched off after every response, so the list stays at what this response
        // delivered.
        adapter.setEnableLoadMore(false);
    }
}
