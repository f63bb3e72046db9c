/*
 * Carries a match id and a same-home/away flag for a match's recent-record data query.
 */
package com.nortalin.dqty.api.bean.req.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MatchDataRecentRecordReq extends BaseReq {
    @ApiModelProperty(value = "比赛Id")
    private String matchId;

    /**
     * Held as a String here, whereas MatchRecentFightReq carries the same 0/1 flag as an Integer,
     * so callers must send it in the form this class expects.
     */
    @ApiModelProperty(value = "同主客 0 非同主客 1同主客")
    private String sameHomeGuest;

    public String getMatchId() {
        return matchId;
    }

    public String getSameHomeGuest() {
        return sameHomeGuest;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSameHomeGuest(String sameHomeGuest) {
        this.sameHomeGuest = sameHomeGuest;
    }
}
