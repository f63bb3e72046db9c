/*
 * Supplies SameMatchListActivity with a fixed title, a paged matchSameOdds request, the response's
 * match list and a summary. The summary starts from the opening odds and adds one line per entry
 * of sameOddsList, each labelled by its type through a small name table.
 */
package com.nortalin.dqty.ui.game.details;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchHistorySameOddsBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import com.nortalin.dqty.api.bean.req.predictor.MatchSameOddsReq;
import com.nortalin.dqty.api.bean.resp.predictor.MatchSameOddsResp;

import java.util.List;

import rx.Observable;

/**
 * 同初赔: past matches that opened with the same European odds as this match
 * (PredictorAPI.matchSameOdds, odds type 1), the results in the last 20 and in each team's last 3
 * years, and the matches themselves.
 */
public class SameInitFailActivity extends SameMatchListActivity<MatchSameOddsResp> {

    /**
     * Indexed by MatchHistorySameOddsBean.getType(). Slot 0 is unused, and summary maps any type
     * outside 1 to 3 to an empty label.
     */
    private static final String[] RANGE_NAMES = {"", "近20场", "主队近3年", "客队近3年"};

    public static void start(FragmentActivity activity, String matchId) {
        Intent intent = new Intent(activity, SameInitFailActivity.class);
        intent.putExtra(KEY_MATCH_ID, matchId);
        activity.startActivity(intent);
    }

    @Override
    protected String title() {
        return "同初赔";
    }

    @Override
    protected Observable<MatchSameOddsResp> request(int page, int size) {
        MatchSameOddsReq req = new MatchSameOddsReq();
        req.setMatchId(matchId);
        // The odds type is always 1 here. Unlike RecordFailRuleActivity, there is no extra that
        // switches it.
        req.setType(1);
        req.setFrom(page);
        req.setSize(size);
        return Api.ins().getPredictorAPI().matchSameOdds(req);
    }

    /**
     * "初赔 1.55 4.40 5.50" and one line per range: "近20场 12胜 5平 3负".
     */
    @Override
    protected String summary(MatchSameOddsResp resp) {
        // A null odds value prints as "-", so the first line is always present.
        StringBuilder sb = new StringBuilder("初赔 ").append(resp.getOdds() == null ? "-" : resp.getOdds());
        // With a null list, the summary is that single first line.
        if (resp.getSameOddsList() != null) {
            for (MatchHistorySameOddsBean bean : resp.getSameOddsList()) {
                // Type 2 picks RANGE_NAMES[2]. Type 0, 4 or a negative type gives "", and that
                // line then begins with the space.
                String range = bean.getType() > 0 && bean.getType() < RANGE_NAMES.length ? RANGE_NAMES[bean.getType()] : "";
                sb.append('\n').append(range).append(' ').append(bean.getShengCount()).append("胜 ")
                        .append(bean.getPingCount()).append("平 ").append(bean.getFuCount()).append("负");
            }
        }
        return sb.toString();
    }

    @Override
    protected List<MatchModelFightDataBean> matches(MatchSameOddsResp resp) {
        return resp.getMatchList();
    }
}
