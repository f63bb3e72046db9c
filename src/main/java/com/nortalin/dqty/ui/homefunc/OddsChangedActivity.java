package com.nortalin.dqty.ui.homefunc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelOddsWaveBean;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 指数波动 of one match: the 1X2 result of past matches whose odds moved the same way
 * (MatchModelAPI.getMatchModelOddsWaveData). Opened with the "KEY_MATCH_ID" extra.
 */
public class OddsChangedActivity extends BaseActivity {
    private String matchId;
    private MatchModelResultHolder resultHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_model_result);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("指数波动");
        EventTracker.onEvent(this, "指数波动", "指数波动");

        matchId = getIntent().getStringExtra("KEY_MATCH_ID");
        resultHolder = new MatchModelResultHolder(this);
        initStatusView(findViewById(R.id.model_result_content), new StatusView.OnRetryListener() {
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
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getMatchModelAPI().getMatchModelOddsWaveData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelOddsWaveResp>() {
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
                    public void onNext(MatchModelOddsWaveResp resp) {
                        showContent();
                        MatchModelOddsWaveBean bean = resp.getMdmPdOddsWaveDto();
                        if (bean == null || bean.isNoData()) {
                            resultHolder.bindNoData("本场比赛暂无指数波动数据");
                            return;
                        }
                        String desc = "已完成相同指数比赛的筛选， 指数波动模型运算本场比赛结果为：";
                        resultHolder.bind(matchId, bean.getMatchTeamBean(), desc, bean.getOddsSPF(),
                                bean.getSpfSuggestArray(), bean.isHasPermission());
                    }
                }));
    }

    public static void launch(FragmentActivity activity, String matchId) {
        start(activity, matchId);
    }

    public static void start(FragmentActivity activity, String matchId) {
        Intent intent = new Intent(activity, OddsChangedActivity.class);
        intent.putExtra("KEY_MATCH_ID", matchId);
        activity.startActivity(intent);
    }
}
