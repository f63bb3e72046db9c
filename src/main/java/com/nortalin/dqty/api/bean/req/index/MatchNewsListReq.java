/*
 * Paged request for the news of one match, adding a match id to what BasePageReq carries.
 */
package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.NotNull;

public class MatchNewsListReq extends BasePageReq {

    /**
     * Marked NotNull, so the id must be set before the request is validated or sent.
     */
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
