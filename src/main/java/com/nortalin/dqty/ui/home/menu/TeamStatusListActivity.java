/*
 * Shows a refreshable vertical list of team status rows, each a match with the team's win, draw
 * and loss tally and a win count, and opens that match's detail screen when a row is tapped.
 * onCreate binds the views, sets up the refresh layout and the adapter, then starts a refresh. The
 * refresh delegate calls loadTeamStatusList, which sends the request off the main thread and hands
 * the response back on the main thread to showTeamStatusList. The refresh header and the adapter's
 * load-more footer are both stopped on success and on error, so neither stays in a loading state.
 */
package com.nortalin.dqty.ui.home.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.index.TeamStatusBean;
import com.nortalin.dqty.api.bean.resp.TeamStatusListResp;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamStatusListActivity extends BaseActivity  {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private int pageIndex;

    /**
     * Holds the rows currently shown; it is created in initRecyclerView and its data is replaced
     * in showTeamStatusList.
     */
    private BaseQuickAdapter<TeamStatusBean, BaseViewHolder> adapter;

    /**
     * Builds the row adapter and its click handler, lays the list out vertically with a line
     * divider, then attaches the adapter to the RecyclerView.
     */
    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<TeamStatusBean, BaseViewHolder>(R.layout.item_layout_team_status) {

            // Both formatters are fields of the anonymous adapter and are used only from convert,
            // which runs on the main thread while rows are bound.
            SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd HH:mm");

            @Override
            protected void convert(BaseViewHolder baseViewHolder, TeamStatusBean teamStatusBean) {
                // The match time is expected as full date-time text; if parsing fails for any
                // reason, the raw text is kept and shown unchanged.
                String time = teamStatusBean.getMatchTime();
                try {
                    time = shortDateFormat.format(fullDateFormat.parse(time));
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                // A dash is the fallback for any count that the result string does not supply.
                String w = "-";
                String d = "-";
                String l = "-";

                // result is "wins;draws;losses"
                try {
                    // A short or missing result leaves the remaining dashes in place: "3;1" fills
                    // wins and draws, then reading index 2 throws and losses stays "-", while a
                    // null result throws at once and all three stay "-".
                    String[] split = teamStatusBean.getResult().split(";");
                    w = split[0];
                    d = split[1];
                    l = split[2];
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                baseViewHolder.setText(R.id.tv_team_name, teamStatusBean.getTeamName());
                // The time and the league name share one line, separated by a space.
                baseViewHolder.setText(R.id.tv_game_time, time + " " + teamStatusBean.getLeagueName());
                baseViewHolder.setText(R.id.tv_game_teams, teamStatusBean.getHomeTeamName() + " VS " + teamStatusBean.getGuestTeamName());

                // Each count is followed by its label in its own color (red, blue, green), and
                // Html.fromHtml turns the markup into styled text.
                baseViewHolder.setText(R.id.tv_home_score, Html.fromHtml(w + "<font color='#FF576C'>" + "胜" + "</font>" +
                        d + "<font color='#2B8DFF'>" + "平" + "</font>" +
                        l + "<font color='#669E32'>" + "负" + "</font>"));


                // The win count sits inside a short sentence, with only the number colored red.
                baseViewHolder.setText(R.id.tv_guest_score, Html.fromHtml("赢盘<font color='#FF576C'>" + teamStatusBean.getWinCount() + "</font>次"));
                // Appending an empty string turns the status value into text, so setText receives
                // a String whatever the value's type.
                baseViewHolder.setText(R.id.tv_status, teamStatusBean.getStatusValue() + "");
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                LogUtil.d("click " + i);
                // The position is looked up in the adapter's own data, and the type check guards
                // the cast before the match id is passed to the detail screen.
                Object item = baseQuickAdapter.getData().get(i);
                if (item instanceof TeamStatusBean) {
                    MatchDetailActivity.launch(TeamStatusListActivity.this, ((TeamStatusBean) item).getMatchId());
                }
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Binding comes last, so the adapter is attached to a list that already has its layout
        // manager and divider.
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Installs the standard refresh header and a delegate whose begin-refresh callback reloads the
     * list. Returning false from the load-more callback tells the layout there is nothing more to
     * load, so paging is never started from here.
     */
    private void initRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                pageIndex = 1;
                loadTeamStatusList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }

        });
    }

    /**
     * Sends a default BaseReq; the call runs on the io scheduler and results arrive on the main
     * thread, so the callbacks can touch views. The subscription is registered through the base
     * activity's addSubscription.
     */
    private void loadTeamStatusList() {
        BaseReq teamStatusListReq = new BaseReq();

        addSubscription(Api.ins().getHomePageAPI().teamStatusList(teamStatusListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeamStatusListResp>() {

                    @Override
                    public void onNext(TeamStatusListResp resp) {
                        LogUtil.d("TeamStatusListResp:" + resp);
                        showTeamStatusList(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Stops the refresh header and the load-more footer so the list does not
                        // stay busy after a failed request; any exception thrown while doing so is
                        // only logged.
                        try {
                            refreshLayout.endRefreshing();
                            adapter.loadMoreComplete();
                        } catch (Exception e1) {
                            LogUtil.e(e1);
                        }
                    }

                    // Nothing happens on completion; all UI updates take place in onNext and
                    // onError.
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
        Intent intent = new Intent(context, TeamStatusListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_status_list);

        // Views must be bound before the init methods below, because they use recyclerView and
        // refreshLayout.
        ButterKnife.bind(this);
        initBackBtn();
        setTitle("球队状态榜");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        initRefreshLayout();
        initRecyclerView();

        // Starts the first load. The delegate set in initRefreshLayout receives the begin-refresh
        // callback, and the adapter already exists to receive the results.
        refreshLayout.beginRefreshing();
    }

    /**
     * Stops both loading indicators, sets the empty view so an empty list shows a placeholder, and
     * replaces the adapter's data with the response list.
     */
    private void showTeamStatusList(TeamStatusListResp resp) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
        adapter.setEmptyView(R.layout.item_layout_empty_view);
        adapter.setNewData(resp.getTeamStatusBeanList());
    }
}
