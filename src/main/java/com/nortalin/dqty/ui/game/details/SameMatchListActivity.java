/*
 * Drives one paged list screen for a subclass that supplies the title, the request, the summary
 * text and the rows. onCreate reads the match id and sets up a RecyclerView whose rows open
 * MatchDetailActivity and whose load-more callback advances page. It then loads page 1 under a
 * progress dialog. load runs the request on an io thread and handles results on the main thread.
 * Page 1 replaces the rows, later pages append, a short page ends paging, and a failure steps page
 * back so the next load-more retries it.
 */
package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailDataFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A list of past matches like the one whose id arrives in KEY_MATCH_ID, 20 a page, under a
 * summary of their results; a row opens that match's detail.
 */
abstract class SameMatchListActivity<T> extends BaseActivity {

    /**
     * Package-private so each subclass's start method writes the same key that onCreate reads.
     */
    static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    /**
     * Also the end test: a page with fewer rows than this turns load-more off.
     */
    private static final int PAGE_SIZE = 20;

    protected String matchId;
    /**
     * Page number counted from 1. The load-more callback raises it before each load, and a failed
     * load lowers it again.
     */
    private int page = 1;
    private TextView summaryView;
    private View emptyView;
    private BaseQuickAdapter<MatchModelFightDataBean, BaseViewHolder> adapter;

    protected abstract String title();

    /** The request for one page (from 1) of the list. */
    protected abstract Observable<T> request(int page, int size);

    protected abstract String summary(T resp);

    protected abstract List<MatchModelFightDataBean> matches(T resp);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_odds_list);
        // Read before load runs, since request uses matchId. A missing extra leaves it null, and
        // it is passed to the request as is.
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        setTitle(title());
        initBackBtn();
        summaryView = findViewById(R.id.same_odds_summary);
        emptyView = findViewById(R.id.same_odds_empty);
        RecyclerView recyclerView = findViewById(R.id.same_odds_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MatchModelFightDataBean, BaseViewHolder>(R.layout.item_match_fight_row) {
            @Override
            protected void convert(BaseViewHolder helper, MatchModelFightDataBean item) {
                MatchDetailDataFragment.bindFightRow(helper.itemView, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position indexes the adapter's data list, which holds the rows of every page
                // loaded so far.
                MatchDetailActivity.launch(SameMatchListActivity.this, adapter.getData().get(position).getMatchId());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before load so request asks for the next page; onError undoes it.
                page++;
                load();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        showProgressDialog();
        load();
    }

    private void load() {
        addSubscription(request(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the dialog and logs the error. Only a
                        // ServerError shows its message to the user.
                        dismissDialog();
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // If page 3 fails, page goes back to 2, and the next load-more raises it
                        // to 3 again. A failed first page stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNext(T resp) {
                        dismissDialog();
                        // The summary is replaced on every page, so it shows what the latest
                        // response carried.
                        summaryView.setText(summary(resp));
                        List<MatchModelFightDataBean> list = matches(resp);
                        // A null match list is treated as an empty page, which also ends paging
                        // below.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // A page of exactly 20 leaves load-more on, so a list of exactly 40 rows
                        // ends only after a third request returns none. The true argument hides
                        // the load-more footer.
                        if (list.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // The empty view follows the total rows held by the adapter, not the size
                        // of this page.
                        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }));
    }
}
