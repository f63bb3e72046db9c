/*
 * Shows one match's odds-wave model result: request fetches a MatchModelOddsWaveResp for the match
 * built by matchReq, and bind hands its MatchModelOddsWaveBean to a MatchModelResultHolder, either
 * as a no-data message or as the team data, 1X2 result, suggestions and permission flag.
 */
package com.nortalin.dqty.ui.homefunc;

import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelOddsWaveBean;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveResp;

import rx.Observable;

/**
 * 指数波动 of one match: the 1X2 result of past matches whose odds moved the same way
 * (MatchModelAPI.getMatchModelOddsWaveData).
 */
public class OddsChangedActivity extends HomeFuncActivity<MatchModelOddsWaveResp> {

    public OddsChangedActivity() {
        super(R.layout.activity_match_model_result, R.id.model_result_content, "指数波动");
    }

    @Override
    protected Observable<MatchModelOddsWaveResp> request() {
        return Api.ins().getMatchModelAPI().getMatchModelOddsWaveData(matchReq());
    }

    @Override
    protected void bind(MatchModelOddsWaveResp resp) {
        MatchModelOddsWaveBean bean = resp.getMdmPdOddsWaveDto();
        MatchModelResultHolder holder = new MatchModelResultHolder(this, matchId);
        // A missing bean and one flagged as no data take the same path, so the later lines never
        // read the team or results of a null bean.
        if (bean == null || bean.isNoData()) {
            holder.bindNoData("本场比赛暂无指数波动数据");
            return;
        }
        holder.bind(bean.getMatchTeamBean(), "已完成相同指数比赛的筛选， 指数波动模型运算本场比赛结果为：",
                bean.getOddsSPF(), bean.getSpfSuggestArray(), bean.isHasPermission());
    }

    /**
     * Same as start, so either name opens this screen for the given match.
     */
    public static void launch(FragmentActivity activity, String matchId) {
        start(activity, matchId);
    }

    public static void start(FragmentActivity activity, String matchId) {
        activity.startActivity(matchIntent(activity, OddsChangedActivity.class, matchId));
    }
}
