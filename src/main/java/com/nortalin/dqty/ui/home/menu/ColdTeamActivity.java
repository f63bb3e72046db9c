/*
 * Shows a pull-to-refresh list of matches fetched in one request from the home-page API, with no
 * paging. Each row shows the stronger team's name, the match time and league, both team names and
 * three counts: total strong games, games not won and upset rate. The row's match time is
 * reformatted for display. Pull-to-refresh calls requestUpSetTeamList, and a successful response
 * replaces the adapter data through showUpSetTeamList. Tapping a row opens the match detail screen
 * for that match id.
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
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.index.UpSetTeamBean;
import com.nortalin.dqty.api.bean.resp.index.UpSetTeamResp;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ColdTeamActivity extends BaseActivity{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    private BaseQuickAdapter<UpSetTeamBean, BaseViewHolder> adapter;

    private int page;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when ctx is not an Activity, because Android needs a new task to
     * start an activity from a non-activity context.
     */
    public static void startMe(Context ctx) {
        Intent intent = new Intent(ctx, ColdTeamActivity.class);
        boolean isFromActivity = (ctx instanceof Activity);
        if (!isFromActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_team);
        // Must follow setContentView so the bound views exist before the setup methods use them.
        ButterKnife.bind(this);
        initBackBtn();
        setTitle("假球榜");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        setupRefreshLayout();
        setupAdapter();

        // Fires the delegate's refresh callback, which makes the first request.
        refreshLayout.beginRefreshing();
    }

    private void setupRefreshLayout() {
        // The false argument turns off the layout's own load-more footer.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                page = 1;
                requestUpSetTeamList();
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
        adapter = new BaseQuickAdapter<UpSetTeamBean, BaseViewHolder>(R.layout.item_layout_cold_team) {

            // Both formats are created once per adapter and reused for every row; convert runs on
            // the UI thread during binding.
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd HH:mm");

            @Override
            protected void convert(BaseViewHolder helper, UpSetTeamBean upSetTeamBean) {
                String matchTime = upSetTeamBean.getMatchTime();
                // Turns "yyyy-MM-dd HH:mm:ss" text into "MM/dd HH:mm", dropping year and seconds.
                // If parsing fails, the exception is only logged and matchTime keeps its original
                // text, which is then shown unchanged.
                try {
                    Date date = parseFormat.parse(matchTime);
                    matchTime = displayFormat.format(date);
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                helper.setText(R.id.tv_team_name, upSetTeamBean.getStrongTeamName());//强队名称
                helper.setText(R.id.tv_game_time, matchTime + " " + upSetTeamBean.getLeagueName());
                helper.setText(R.id.tv_game_teams, upSetTeamBean.getHomeTeamName() + " VS " + upSetTeamBean.getGuestTeamName());
                // Appending "" makes a String, so setText takes the text overload and not the one
                // that reads an int as a string resource id.
                helper.setText(R.id.tv_strong_fight, upSetTeamBean.getTotalCount() + "");//强场
                helper.setText(R.id.tv_fail, upSetTeamBean.getNoWinCount() + "");//展示没有赢的次数
                helper.setText(R.id.tv_cold, upSetTeamBean.getUpsetRate() + "%");//冷门率
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("click " + position);
                // position indexes the adapter's current data; the instanceof check guards the
                // cast from the raw adapter type.
                Object item = adapter.getData().get(position);
                if (item instanceof UpSetTeamBean) {
                    UpSetTeamBean data = (UpSetTeamBean) item;
                    MatchDetailActivity.launch(ColdTeamActivity.this, data.getMatchId());
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line));
        recyclerView.addItemDecoration(itemDecoration);
        adapter.bindToRecyclerView(recyclerView);
        // The whole list arrives in one response, so load-more stays off.
        adapter.setEnableLoadMore(false);
    }

    private void requestUpSetTeamList() {
        addSubscription(Api.ins().getHomePageAPI()
                .upSetTeamList(new BaseReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpSetTeamResp>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and shown nowhere else; the list keeps its previous
                        // data.
                        LogUtil.e(e);
                        // Exceptions from stopping the indicators are only logged, so they do not
                        // escape the error callback.
                        try {
                            refreshLayout.endRefreshing();
                            adapter.loadMoreComplete();
                        } catch (Exception ex) {
                            LogUtil.e(ex);
                        }
                    }

                    @Override
                    public void onNext(UpSetTeamResp upSetTeamResp) {
                        LogUtil.d("upSetTeamResp:" + upSetTeamResp);
                        showUpSetTeamList(upSetTeamResp);
                    }
                }));
    }

    private void showUpSetTeamList(UpSetTeamResp upSetTeamResp) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();

        List<UpSetTeamBean> list = upSetTeamResp.getUpSetTeamBeanList();

        // Every successful response replaces the whole list.
        adapter.setNewData(list);
    }
}
