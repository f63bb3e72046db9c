/*
 * Shows the cold model's verdict on one match. request asks for it with the shared match-and-user
 * request, and bind hands the upset counts, the odds and the suggestion to a
 * MatchModelResultHolder, which fills the shared model result layout.
 */
package com.nortalin.dqty.ui.homefunc;

import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelColdBean;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdResp;

import rx.Observable;

/**
 * 冷门分析 of one match: the upsets of both teams in recent years and the cold model's 1X2
 * suggestion (MatchModelAPI.getMatchModelColdData).
 */
public class ColdAnalysisActivity extends HomeFuncActivity<MatchModelColdResp> {

    public ColdAnalysisActivity() {
        super(R.layout.activity_match_model_result, R.id.model_result_content, "冷门分析");
    }

    @Override
    protected Observable<MatchModelColdResp> request() {
        return Api.ins().getMatchModelAPI().getMatchModelColdData(matchReq());
    }

    @Override
    protected void bind(MatchModelColdResp resp) {
        MatchModelColdBean bean = resp.getMdmDarkHorseDto();
        // The holder looks up its views in this activity's layout, so it is built here, after
        // onCreate has set that layout.
        MatchModelResultHolder holder = new MatchModelResultHolder(this, matchId);
        // A missing bean, or one flagged as having no data, shows a message instead of odds.
        if (bean == null || bean.isNoData()) {
            holder.bindNoData("本场比赛暂无冷门数据");
            return;
        }
        // e.g. "近3年主队爆冷1场，客队爆冷4场"
        holder.bind(bean.getMatchTeamBean(), "近" + bean.getRecentlyYear() + "年主队爆冷" + bean.getHomeDarkHorseNum()
                        + "场，客队爆冷" + bean.getGuestDarkHorseNum() + "场。冷门模型运算本场比赛结果为：",
                bean.getOddsSPF(), bean.getSpfSuggestArray(), bean.isHasPermission());
    }

    public static void start(FragmentActivity activity, String matchId) {
        activity.startActivity(matchIntent(activity, ColdAnalysisActivity.class, matchId));
    }
}
