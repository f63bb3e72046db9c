/*
 * Lists one day's matches for the module chosen by the KEY_SOURCE extra and opens that module's
 * model for a tapped match. onCreate sets up the adapter, load-more and retry, then loadMatches
 * requests page pageIndex and hands the reply to showPage. pageIndex is the shared paging state:
 * load-more raises it before a request, a failed later page lowers it back, and retry resets it to
 * 1. buildReq, showPage, bindMatchRow and openModel are static and package-visible, and
 * SchemeEvaluationActivity reuses bindMatchRow for its rows.
 */
package com.nortalin.dqty.ui.homefunc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.TodayMatchBean;
import com.nortalin.dqty.api.bean.req.match.MatchTodayListReq;
import com.nortalin.dqty.api.bean.resp.match.MatchTodayListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Today's matches of one model module (MatchAPI.getTodayMatchList, source 0 投注分布, 1 冷门判断,
 * 2 指数波动, 3 全方位预测), 20 a page. A row opens that model for the match (openModel).
 */
public class TodayMatchListActivity extends BaseActivity {
    /**
     * Also the short-page test in showPage, where a page with fewer rows than this ends loading
     * more.
     */
    static final int PAGE_SIZE = 20;
    /**
     * Indexed by source, so a source outside 0 to 3 gets the generic title 今日比赛.
     */
    private static final String[] SOURCE_TITLES = {"投注分布", "冷门判断", "指数波动", "全方位预测"};

    private int source;
    private int pageIndex = 1;
    private BaseQuickAdapter<TodayMatchBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_match_list);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        source = getIntent().getIntExtra("KEY_SOURCE", 0);
        // Source 4, which openModel handles, has no entry here and is titled 今日比赛.
        setTitle(source >= 0 && source < SOURCE_TITLES.length ? SOURCE_TITLES[source] : "今日比赛");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.today_match_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<TodayMatchBean, BaseViewHolder>(R.layout.item_today_match) {
            @Override
            protected void convert(BaseViewHolder helper, TodayMatchBean item) {
                bindMatchRow(helper, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                TodayMatchBean item = adapter.getItem(position);
                if (item != null) {
                    // Passes this screen's source, so with source 0 the tap opens the match detail
                    // through openModel's default case.
                    openModel(TodayMatchListActivity.this, source, item.getMatchId());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that loadMatches fetches the next page; onError
                // lowers it again if that page fails.
                pageIndex++;
                loadMatches();
            }
        }, recyclerView);
        adapter.bindToRecyclerView(recyclerView);

        initStatusView(recyclerView, new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoading();
                // Retry always restarts from page 1, which is the only page whose failure shows
                // the retry view.
                pageIndex = 1;
                loadMatches();
            }
        });
        showLoading();
        loadMatches();
    }

    private void loadMatches() {
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // the adapter and status views are updated.
        addSubscription(Api.ins().getMatchAPI().getTodayMatchList(buildReq(source, new Date(), pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchTodayListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // A failed later page keeps the rows already shown and tells the adapter
                        // the load failed, so the same page can be asked for again. Only a failed
                        // first page replaces the list with the retry view, with the server's
                        // details when the error is a ServerError.
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        } else if (e instanceof ServerError) {
                            showRetry((ServerError) e);
                        } else {
                            showRetry();
                        }
                    }

                    @Override
                    public void onNext(MatchTodayListResp resp) {
                        showContent();
                        showPage(adapter, resp.getMatchList(), pageIndex);
                    }
                }));
    }

    /**
     * The request for one day (00:00:00 to 23:59:59) of a module's matches.
     */
    static MatchTodayListReq buildReq(int source, Date day, int page) {
        MatchTodayListReq req = new MatchTodayListReq();
        req.setSource(source);
        req.setUserId(UserManage.getInstance().getUserId2());
        // Only the yyyy-MM-dd text of the day is used, with fixed start and end times, so the time
        // of day in the Date has no effect.
        String date = DateUtil.format(day, "yyyy-MM-dd");
        req.setStartTime(date + " 00:00:00");
        req.setEndTime(date + " 23:59:59");
        // from carries the 1-based page number, since callers pass pageIndex or 1.
        req.setFrom(page);
        req.setSize(PAGE_SIZE);
        return req;
    }

    /**
     * Page 1 replaces the rows, later pages append; a short page ends loading more.
     */
    static void showPage(BaseQuickAdapter<TodayMatchBean, BaseViewHolder> adapter, List<TodayMatchBean> matches, int page) {
        // For example, with 45 matches, pages 1 and 2 bring 20 each and leave load-more on, and
        // page 3 brings 5 and ends it. With exactly 40, loading ends only when page 3 comes back
        // with no rows.
        if (page == 1) {
            adapter.setNewData(matches);
            adapter.setEmptyView(R.layout.item_layout_empty_view);
        } else if (matches != null) {
            adapter.addData(matches);
        }
        // A null list on a later page adds nothing and also ends loading more.
        if (matches == null || matches.size() < PAGE_SIZE) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * e.g. "周五003  12-18 03:30" over "拜仁慕尼黑  VS  多特蒙德".
     */
    static void bindMatchRow(BaseViewHolder helper, TodayMatchBean item) {
        // A null session is left out, so "null" never appears between the week name and the time.
        helper.setText(R.id.today_match_info, StringUtil.getWeekName(item.getWeek())
                + (item.getSession() == null ? "" : item.getSession()) + "  " + DateUtil.formatTime(item.getMatchTime()))
                .setText(R.id.today_match_teams, item.getHomeTeamName() + "  VS  " + item.getGuestTeamName());
    }

    /**
     * Opens a model of a match for the logged-in user: 1 冷门, 2 指数波动, 3 全方位预测,
     * 4 大数据报告; any other module opens the match detail. What the model screen shows is up to
     * the user's permission in the server's reply.
     */
    static void openModel(FragmentActivity activity, int source, String matchId) {
        // A true result ends the call before any model screen starts, so the login check comes
        // first for every source.
        if (UserManage.redirectToLoginIfNeeded(activity)) {
            return;
        }
        switch (source) {
            case 1:
                ColdAnalysisActivity.start(activity, matchId);
                break;
            case 2:
                OddsChangedActivity.start(activity, matchId);
                break;
            case 3:
                AllForecastActivity.start(activity, matchId);
                break;
            case 4:
                EventReportActivity.start(activity, matchId);
                break;
            // Covers source 0 and any value not listed above.
            default:
                MatchDetailActivity.launch(activity, matchId);
                break;
        }
    }

    /**
     * The source goes into KEY_SOURCE, which onCreate reads with a default of 0.
     */
    public static void start(FragmentActivity activity, int source) {
        Intent intent = new Intent(activity, TodayMatchListActivity.class);
        intent.putExtra("KEY_SOURCE", source);
        activity.startActivity(intent);
    }
}
