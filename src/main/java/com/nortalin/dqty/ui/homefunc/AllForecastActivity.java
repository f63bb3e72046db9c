/*
 * Shows the all-round forecast for the match whose id the base screen reads from the intent.
 * request builds a PreCommonDataReq for that match and the current user, and bind writes each part
 * of the reply into its own TextView. Missing strings show as "--" through orDash. When a section
 * is missing, its views either keep what the layout gives them or are blanked.
 */
package com.nortalin.dqty.ui.homefunc;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchComprehenResultBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchFundamentalsBean;
import com.nortalin.dqty.api.bean.req.predictor.PreCommonDataReq;
import com.nortalin.dqty.api.bean.resp.predictor.PreDatasResp;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.StringUtil;

import rx.Observable;

/**
 * 全方位预测 of one match (PredictorAPI.preDatas): 1X2 probabilities, score, half/full-time and
 * total-goal predictions, the fundamentals and the Kelly notes.
 */
public class AllForecastActivity extends HomeFuncActivity<PreDatasResp> {

    public AllForecastActivity() {
        // all_forecast_content is the area the base screen covers with its loading and retry
        // views.
        super(R.layout.activity_all_forecast, R.id.all_forecast_content, "全方位预测");
    }

    @Override
    protected void initViews() {
        findViewById(R.id.all_forecast_match_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matchId is already set here, because the base onCreate reads it before calling
                // initViews.
                MatchDetailActivity.launch(AllForecastActivity.this, matchId);
            }
        });
    }

    @Override
    protected Observable<PreDatasResp> request() {
        PreCommonDataReq req = new PreCommonDataReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        return Api.ins().getPredictorAPI().preDatas(req);
    }

    @Override
    protected void bind(PreDatasResp resp) {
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
        // The fundamentals and Kelly notes are filled even when the 1X2 result is absent; a null
        // bean or a null list clears the view.
        MatchFundamentalsBean fundamentals = resp.getMatchFundamentalsBean();
        setText(R.id.all_forecast_fundamentals, fundamentals == null ? "" : orDash(fundamentals.getFundamentals()));
        // Each Kelly note goes on its own line.
        setText(R.id.all_forecast_kelly, resp.getKellayContentList() == null ? ""
                : StringUtil.join(resp.getKellayContentList(), "\n"));
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private static String percent(double fraction) {
        // Rounds half up to a whole percent: 0.625 gives 62.5 + 0.5 = 63.0, which is cast to 63,
        // so "63%"; 0.624 gives 62.9, which is cast to 62, so "62%".
        return (int) (fraction * 100 + 0.5) + "%";
    }

    private static String orDash(String value) {
        // Any value that StringUtil.isEmpty reports as empty becomes "--".
        return StringUtil.isEmpty(value) ? "--" : value;
    }

    public static void start(FragmentActivity activity, String matchId) {
        // Opens the screen for one match; matchIntent carries the id as KEY_MATCH_ID.
        activity.startActivity(matchIntent(activity, AllForecastActivity.class, matchId));
    }
}
