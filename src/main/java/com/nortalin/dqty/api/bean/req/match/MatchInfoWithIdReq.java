package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotNull;

/**
 * Names the match whose detail data, model data or counts are asked for.
 */
public class MatchInfoWithIdReq extends BaseReq {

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
