/*
 * Request bean for the head-to-head history of one match.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MatchHistoryFightReq extends BaseReq {

    private String matchId;

    /**
     * Boxed Integer so it can be null when unsent; 0 takes any venue, 1 the same home and away
     * sides.
     */
    @ApiModelProperty("0 非同主客 1同主客")
    private Integer sameHomeGuest;

    public String getMatchId() {
        return matchId;
    }

    public Integer getSameHomeGuest() {
        return sameHomeGuest;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSameHomeGuest(Integer sameHomeGuest) {
        this.sameHomeGuest = sameHomeGuest;
    }
}
