package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.NotNull;

/**
 * One page of a list that belongs to one match.
 */
public class MatchIdReq extends BasePageReq {

    @ApiModelProperty("比赛id")
    @NotNull
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
