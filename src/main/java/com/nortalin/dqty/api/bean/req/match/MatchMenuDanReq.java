/*
 * Carries a match id, a user id and a type code that asks to set or clear the dan-tuo mark on that
 * match, with no paging.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MatchMenuDanReq extends BaseReq {
    private String matchId;

    /**
     * Boxed Integer with no mark here, so an omitted type stays null rather than reading as 0.
     */
    @ApiModelProperty("类型 0:取消胆拖 1:设置胆拖")
    private Integer type;

    private String userId;

    public String getMatchId() {
        return matchId;
    }

    public Integer getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
