/*
 * Carries a match id and two 0/1 flags that narrow a match's recent-fixture query to the same
 * home/away side and to the same league.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * Describe:请求对象
 **/
public class MatchRecentFightReq extends BaseReq {
    private String matchId;

    /**
     * Both flags are boxed Integer codes with no default or check here, so a flag the client omits
     * stays null rather than meaning 0.
     */
    @ApiModelProperty("0 非同主客 1同主客")
    private Integer sameHomeGuest;

    @ApiModelProperty("同赛事 0否 1是")
    private Integer sameLeague;

    public String getMatchId() {
        return matchId;
    }

    public Integer getSameHomeGuest() {
        return sameHomeGuest;
    }

    public Integer getSameLeague() {
        return sameLeague;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSameHomeGuest(Integer sameHomeGuest) {
        this.sameHomeGuest = sameHomeGuest;
    }

    public void setSameLeague(Integer sameLeague) {
        this.sameLeague = sameLeague;
    }
}
