/*
 * A paged query that names one match and a rule type, with paging inherited from BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.predictor;

import com.nortalin.dqty.api.bean.BasePageReq;

public class MatchSameRuleReq extends BasePageReq {
    /**比赛id*/
    private String matchId;
    /**规则类型*/
    private int type;

    public String getMatchId() {
        return matchId;
    }

    /**
     * A primitive int, so a missing type arrives as 0.
     */
    public int getType() {
        return type;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
