/*
 * Shows a single list of past matches that had the same initial odds, fetched from the home page
 * API, with pull-to-refresh to reload and a tap on a row to open that match. onCreate binds the
 * views, configures the refresh layout and then the recycler view, and finally calls
 * beginRefreshing; the refresh delegate then resets pageNum and calls loadHistorySameOdds. The
 * request runs on the IO scheduler and its result is delivered on the main thread. There
 * showResult stops the refresh indicator and replaces the adapter's whole data set. The
 * subscription is registered through addSubscription on BaseActivity.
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
import com.nortalin.dqty.api.bean.commonBean.index.HistorySameOddsBean;
import com.nortalin.dqty.api.bean.resp.index.HistorySameOddsListResp;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistorySameActivity extends BaseActivity {
    /**
     * Starts this screen from any Context. A context that is not an Activity has no task of its
     * own, so FLAG_ACTIVITY_NEW_TASK is added; without it, startActivity from such a context
     * throws.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, HistorySameActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private int pageNum;
    private BaseQuickAdapter<HistorySameOddsBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_same);
        // Must run before the setup calls below, because they dereference recyclerView and
        // refreshLayout, which stay null until binding fills them.
        ButterKnife.bind(this);
        initBackBtn();
        setTitle("历史同初赔");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        setupRefreshLayout();
        setupRecyclerView();

        // Called last so that the delegate and the adapter already exist when the refresh callback
        // fires and the load reaches refreshLayout and adapter.
        refreshLayout.beginRefreshing();
    }

    private void setupRecyclerView() {
        adapter = new BaseQuickAdapter<HistorySameOddsBean, BaseViewHolder>(R.layout.item_layout_history_same) {

            // Parses matchTime in the full "yyyy-MM-dd HH:mm:ss" form and reformats it as "MM/dd
            // HH:mm". Both formatters belong to this adapter instance and are used only from
            // convert.
            final SimpleDateFormat SDF1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final SimpleDateFormat SDF2 = new SimpleDateFormat("MM/dd HH:mm");

            @Override
            protected void convert(BaseViewHolder helper, HistorySameOddsBean bean) {
                String gameTime;
                String dateTimeStr = bean.getMatchTime();
                try {
                    Date dateTime = SDF1.parse(dateTimeStr);
                    gameTime = SDF2.format(dateTime);
                } catch (Exception e) {
                    LogUtil.e(e);
                    gameTime = dateTimeStr;
                }

                // odds is a semicolon list whose first three fields fill the three initial-odds
                // cells. With fewer fields the array access throws, is caught, and the remaining
                // cells keep "--": "1.5;3.2" gives "1.5", "3.2", "--". A null odds string leaves
                // all three as "--", and fields past the third are ignored.
                String[] parts = {"--", "--", "--"};
                try {
                    String odds = bean.getOdds();
                    String[] values = odds.split(";");
                    for (int i = 0; i < parts.length; i++) {
                        parts[i] = values[i];
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                // The league name and the reformatted time share one line. The rate is shown with
                // a trailing percent sign, and totalCount is turned into text by concatenation.
                helper.setText(R.id.tv_game_time, bean.getLeagueName() + " " + gameTime)
                    .setText(R.id.tv_team1, bean.getHomeTeamName())
                    .setText(R.id.tv_team3, bean.getGuestTeamName())
                    .setText(R.id.tv_init1, parts[0])
                    .setText(R.id.tv_init2, parts[1])
                    .setText(R.id.tv_init3, parts[2])
                    .setText(R.id.tv_same_games, bean.getTotalCount() + "")
                    .setText(R.id.tv_prob, bean.getRate() + "%")
                    .setText(R.id.tv_win, bean.getResult())
                ;
            }
        };
        // Tapping a row opens the match detail screen for that row's matchId. The instanceof check
        // skips any element that is not a HistorySameOddsBean.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("click " + position);
                Object obj = adapter.getData().get(position);
                if (obj instanceof HistorySameOddsBean) {
                    HistorySameOddsBean bean = (HistorySameOddsBean)obj;
                    MatchDetailActivity.launch(HistorySameActivity.this, bean.getMatchId());
                }
            }
        });
        // A vertical list, with R.drawable.line drawn as the divider between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(this.getResources().getDrawable(R.drawable.line));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Attaches the adapter only after the layout manager and divider are in place.
        adapter.bindToRecyclerView(recyclerView);
    }

    private void setupRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Both a pull and the initial beginRefreshing start over from page 1.
                pageNum = 1;
                loadHistorySameOdds();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false tells the layout that no load-more has started, so pulling up
                // fetches nothing here.
                return false;
            }
        });
    }

    private void loadHistorySameOdds() {

        // The request sets no fields of its own and is sent as a plain BaseReq.
        BaseReq baseReq = new BaseReq();
        addSubscription(Api.ins().getHomePageAPI().historySameOddsList(baseReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HistorySameOddsListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // On failure the indicator is stopped so the layout does not stay in the
                        // refreshing state, and the list keeps its previous rows. Exceptions from
                        // these calls are only logged.
                        try {
                            refreshLayout.endRefreshing();
                            adapter.loadMoreComplete();
                        }
                        catch (Exception ex) {
                            LogUtil.e(ex);
                        }
                    }

                    @Override
                    public void onNext(final HistorySameOddsListResp resp) {
                        LogUtil.d("HistorySameOddsListResp:" + resp);
                        HistorySameActivity.this.showResult(resp);
                    }
                }));
    }

    /**
     * Stops the indicator, then replaces all rows with the received list; a reload never appends.
     */
    private void showResult(HistorySameOddsListResp resp) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
        adapter.setNewData(resp.getHistorySameOddsBeanList());
    }


}
