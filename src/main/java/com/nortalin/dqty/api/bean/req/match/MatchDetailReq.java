/*
 * Request bean for match details, carrying a user id and a match id, both marked @NotEmpty.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

/**
 * 比赛详情请求类
 */
public class MatchDetailReq extends BaseReq {

    @NotEmpty
    @ApiModelProperty("用户id")
    private String userId;

    @NotEmpty
    @ApiModelProperty("比赛Id")
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    /**
     * Overrides the base accessors so the user id is read from this class's own annotated field.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
