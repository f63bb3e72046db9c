package com.nortalin.dqty.ui.homefunc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelColdBean;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdResp;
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
 * 冷门分析 of one match: the upsets of both teams in recent years and the cold model's 1X2
 * suggestion (MatchModelAPI.getMatchModelColdData). Opened with the "KEY_MATCH_ID" extra.
 */
public class ColdAnalysisActivity extends BaseActivity {
    private String matchId;
    private MatchModelResultHolder resultHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_model_result);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("冷门分析");
        EventTracker.onEvent(this, "冷门分析", "冷门分析");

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
        addSubscription(Api.ins().getMatchModelAPI().getMatchModelColdData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelColdResp>() {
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
                    public void onNext(MatchModelColdResp resp) {
                        showContent();
                        MatchModelColdBean bean = resp.getMdmDarkHorseDto();
                        if (bean == null || bean.isNoData()) {
                            resultHolder.bindNoData("本场比赛暂无冷门数据");
                            return;
                        }
                        // e.g. "近3年主队爆冷1场，客队爆冷4场"
                        String desc = "近" + bean.getRecentlyYear() + "年主队爆冷" + bean.getHomeDarkHorseNum()
                                + "场，客队爆冷" + bean.getGuestDarkHorseNum() + "场。冷门模型运算本场比赛结果为：";
                        resultHolder.bind(matchId, bean.getMatchTeamBean(), desc, bean.getOddsSPF(),
                                bean.getSpfSuggestArray(), bean.isHasPermission());
                    }
                }));
    }

    public static void start(FragmentActivity activity, String matchId) {
        Intent intent = new Intent(activity, ColdAnalysisActivity.class);
        intent.putExtra("KEY_MATCH_ID", matchId);
        activity.startActivity(intent);
    }
}
