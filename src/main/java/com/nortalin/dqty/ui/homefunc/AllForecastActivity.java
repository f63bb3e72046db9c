package com.nortalin.dqty.ui.homefunc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchComprehenResultBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchFundamentalsBean;
import com.nortalin.dqty.api.bean.req.predictor.PreCommonDataReq;
import com.nortalin.dqty.api.bean.resp.predictor.PreDatasResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全方位预测 of one match (PredictorAPI.preDatas): 1X2 probabilities, score, half/full-time and
 * total-goal predictions, the fundamentals and the Kelly notes. Opened with "KEY_MATCH_ID".
 */
public class AllForecastActivity extends BaseActivity {
    private String matchId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_forecast);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("全方位预测");
        EventTracker.onEvent(this, "全方位预测", "全方位预测");

        matchId = getIntent().getStringExtra("KEY_MATCH_ID");
        findViewById(R.id.all_forecast_match_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.launch(AllForecastActivity.this, matchId);
            }
        });
        initStatusView(findViewById(R.id.all_forecast_content), new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoading();
                loadData();
            }
        });
        showLoading();
        loadData();
    }

    private void loadData() {
        PreCommonDataReq req = new PreCommonDataReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getPredictorAPI().preDatas(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PreDatasResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            showRetry((ServerError) e);
                        } else {
                            showRetry();
                        }
                    }

                    @Override
                    public void onNext(PreDatasResp resp) {
                        showContent();
                        bindForecast(resp);
                    }
                }));
    }

    private void bindForecast(PreDatasResp resp) {
        MatchComprehenResultBean result = resp.getMatchComprehenResult();
        if (result != null) {
            // probabilities come as fractions, e.g. 0.62 shows "主胜 62%"
            setText(R.id.all_forecast_sheng, "主胜 " + percent(result.getSheng()));
            setText(R.id.all_forecast_ping, "平局 " + percent(result.getPing()));
            setText(R.id.all_forecast_fu, "客胜 " + percent(result.getFu()));
            setText(R.id.all_forecast_score, "比分预测：" + orDash(result.getScorePredict()));
            setText(R.id.all_forecast_half_full, "半全场预测：" + orDash(result.getHalfFullPredict()));
            setText(R.id.all_forecast_total, "总进球预测：" + orDash(result.getTotalScorePredict()));
            // a finished match also shows its real result
            setText(R.id.all_forecast_result, StringUtil.isEmpty(result.getMatchScore()) ? ""
                    : "赛果：(" + orDash(result.getHalfScore()) + ")" + result.getMatchScore());
        }
        MatchFundamentalsBean fundamentals = resp.getMatchFundamentalsBean();
        setText(R.id.all_forecast_fundamentals, fundamentals == null ? "" : orDash(fundamentals.getFundamentals()));
        setText(R.id.all_forecast_kelly, resp.getKellayContentList() == null ? ""
                : StringUtil.join(resp.getKellayContentList(), "\n"));
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private static String percent(double fraction) {
        return (int) (fraction * 100 + 0.5) + "%";
    }

    private static String orDash(String value) {
        return StringUtil.isEmpty(value) ? "--" : value;
    }

    public static void start(FragmentActivity activity, String matchId) {
        Intent intent = new Intent(activity, AllForecastActivity.class);
        intent.putExtra("KEY_MATCH_ID", matchId);
        activity.startActivity(intent);
    }
}
