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
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import com.nortalin.dqty.api.bean.req.predictor.MatchSameRuleReq;
import com.nortalin.dqty.api.bean.resp.predictor.MatchSameRuleResp;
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
 * 欧指 / 亚指规律: past matches whose odds data resemble this match (PredictorAPI.matchSameRule, rule
 * type 1 European, 2 Asian), with how they ended; 20 a page.
 */
public class RecordFailRuleActivity extends BaseActivity {

    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    private static final String KEY_EUROPE = "KEY_EUROPE";
    private static final int PAGE_SIZE = 20;

    private String matchId;
    private boolean europe;
    private int page = 1;
    private TextView summaryView;
    private View emptyView;
    private BaseQuickAdapter<MatchModelFightDataBean, BaseViewHolder> adapter;

    public static void start(FragmentActivity activity, boolean europe, String matchId) {
        Intent intent = new Intent(activity, RecordFailRuleActivity.class);
        intent.putExtra(KEY_EUROPE, europe);
        intent.putExtra(KEY_MATCH_ID, matchId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_odds_list);
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        europe = getIntent().getBooleanExtra(KEY_EUROPE, true);
        setTitle(europe ? "欧指规律" : "亚指规律");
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
                MatchDetailActivity.launch(RecordFailRuleActivity.this, adapter.getData().get(position).getMatchId());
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
        MatchSameRuleReq req = new MatchSameRuleReq();
        req.setMatchId(matchId);
        req.setType(europe ? 1 : 2);
        req.setFrom(page);
        req.setSize(PAGE_SIZE);
        addSubscription(Api.ins().getPredictorAPI().matchSameRule(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchSameRuleResp>() {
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
                    public void onNext(MatchSameRuleResp resp) {
                        dismissDialog();
                        summaryView.setText("数据相似率 " + resp.getSimilarRate() + "\n相似比赛 " + resp.getSheng() + "胜 "
                                + resp.getPing() + "平 " + resp.getFu() + "负");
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
}
