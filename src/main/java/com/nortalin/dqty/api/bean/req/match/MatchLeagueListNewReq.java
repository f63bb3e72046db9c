/*
 * Request bean listing leagues for live or past matches, picked by match type.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MatchLeagueListNewReq extends BaseReq {

    /**
     * 1 live, 2 history; reads 0 when unsent.
     */
    @ApiModelProperty("比赛类型 1-即时比赛 2-历史比赛")
    private int matchType;


    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
