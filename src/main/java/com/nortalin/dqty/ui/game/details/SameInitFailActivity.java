package com.nortalin.dqty.ui.game.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchHistorySameOddsBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import com.nortalin.dqty.api.bean.req.predictor.MatchSameOddsReq;
import com.nortalin.dqty.api.bean.resp.predictor.MatchSameOddsResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailDataFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 同初赔: past matches that opened with the same European odds as this match
 * (PredictorAPI.matchSameOdds, odds type 1), the results in the last 20 and in each team's last 3
 * years, and the matches themselves, 20 a page.
 */
public class SameInitFailActivity extends BaseActivity {

    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    private static final int PAGE_SIZE = 20;
    private static final String[] RANGE_NAMES = {"", "近20场", "主队近3年", "客队近3年"};

    private String matchId;
    private int page = 1;
    private TextView summaryView;
    private View emptyView;
    private BaseQuickAdapter<MatchModelFightDataBean, BaseViewHolder> adapter;

    public static void start(FragmentActivity activity, String matchId) {
        Intent intent = new Intent(activity, SameInitFailActivity.class);
        intent.putExtra(KEY_MATCH_ID, matchId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_odds_list);
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        setTitle("同初赔");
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
                MatchDetailActivity.launch(SameInitFailActivity.this, adapter.getData().get(position).getMatchId());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                load();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        showProgressDialog();
        load();
    }

    private void load() {
        MatchSameOddsReq req = new MatchSameOddsReq();
        req.setMatchId(matchId);
        req.setType(1);
        req.setFrom(page);
        req.setSize(PAGE_SIZE);
        addSubscription(Api.ins().getPredictorAPI().matchSameOdds(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchSameOddsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        adapter.loadMoreFail();
                        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNext(MatchSameOddsResp resp) {
                        dismissDialog();
                        summaryView.setText(summary(resp));
                        List<MatchModelFightDataBean> list = resp.getMatchList() == null
                                ? new ArrayList<MatchModelFightDataBean>() : resp.getMatchList();
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        if (list.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }));
    }

    /**
     * "初赔 1.55 4.40 5.50" and one line per range: "近20场 12胜 5平 3负".
     */
    private static String summary(MatchSameOddsResp resp) {
        StringBuilder sb = new StringBuilder("初赔 ").append(resp.getOdds() == null ? "-" : resp.getOdds());
        if (resp.getSameOddsList() != null) {
            for (MatchHistorySameOddsBean bean : resp.getSameOddsList()) {
                String range = bean.getType() > 0 && bean.getType() < RANGE_NAMES.length ? RANGE_NAMES[bean.getType()] : "";
                sb.append('\n').append(range).append(' ').append(bean.getShengCount()).append("胜 ")
                        .append(bean.getPingCount()).append("平 ").append(bean.getFuCount()).append("负");
            }
        }
        return sb.toString();
    }
}
