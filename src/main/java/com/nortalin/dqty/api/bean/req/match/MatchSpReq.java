/*
 * Carries a match id, a user id and a type code for a match SP lookup, with no paging.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * Describe:请求对象
 **/
public class MatchSpReq extends BaseReq {
    private String matchId;
    /**
     * Primitive int, so an omitted type reads as 0 rather than null; this class gives no meaning
     * to its values.
     */
    private int type;
    private String userId;

    public String getMatchId() {
        return matchId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
