/*
 * Names the match for the live-state and text-commentary query. Unlike MatchNewsListReq, its id
 * carries no NotNull mark.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 实时比赛与文字直播查询
 */
public class MatchOutsWordReq extends BaseReq {

    @ApiModelProperty("比赛id")
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
