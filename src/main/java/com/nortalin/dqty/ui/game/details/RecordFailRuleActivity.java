/*
 * Fills in the four hooks of SameMatchListActivity: a title, a paged matchSameRule request, a
 * two-line summary of the response and its match list. A boolean intent extra chooses between the
 * two variants each time it is read.
 */
package com.nortalin.dqty.ui.game.details;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import com.nortalin.dqty.api.bean.req.predictor.MatchSameRuleReq;
import com.nortalin.dqty.api.bean.resp.predictor.MatchSameRuleResp;

import java.util.List;

import rx.Observable;

/**
 * 欧指 / 亚指规律: past matches whose odds data resemble this match (PredictorAPI.matchSameRule, rule
 * type 1 European, 2 Asian), with how they ended.
 */
public class RecordFailRuleActivity extends SameMatchListActivity<MatchSameRuleResp> {

    /**
     * Holds the variant choice. start writes it and europe() reads it.
     */
    private static final String KEY_EUROPE = "KEY_EUROPE";

    public static void start(FragmentActivity activity, boolean europe, String matchId) {
        Intent intent = new Intent(activity, RecordFailRuleActivity.class);
        intent.putExtra(KEY_EUROPE, europe);
        intent.putExtra(KEY_MATCH_ID, matchId);
        activity.startActivity(intent);
    }

    /**
     * Read again on every call. A missing extra defaults to true, so an intent built without start
     * shows the European variant.
     */
    private boolean europe() {
        return getIntent().getBooleanExtra(KEY_EUROPE, true);
    }

    @Override
    protected String title() {
        return europe() ? "欧指规律" : "亚指规律";
    }

    @Override
    protected Observable<MatchSameRuleResp> request(int page, int size) {
        MatchSameRuleReq req = new MatchSameRuleReq();
        req.setMatchId(matchId);
        req.setType(europe() ? 1 : 2);
        // from is set to the page number itself, starting at 1, not to a row offset.
        req.setFrom(page);
        req.setSize(size);
        return Api.ins().getPredictorAPI().matchSameRule(req);
    }

    @Override
    protected String summary(MatchSameRuleResp resp) {
        // The first line carries the similarity rate. The second carries the counts from getSheng,
        // getPing and getFu.
        return "数据相似率 " + resp.getSimilarRate() + "\n相似比赛 " + resp.getSheng() + "胜 "
                + resp.getPing() + "平 " + resp.getFu() + "负";
    }

    @Override
    protected List<MatchModelFightDataBean> matches(MatchSameRuleResp resp) {
        return resp.getMatchList();
    }
}
