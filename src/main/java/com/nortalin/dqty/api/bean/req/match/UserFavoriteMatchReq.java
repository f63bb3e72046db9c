/*
 * Carries a match id, a user id and a 0/1 code to follow or unfollow that match for that user; all
 * three fields are marked required.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;
import com.nortalin.dqty.api.bean.NotNull;

public class UserFavoriteMatchReq extends BaseReq {

    @ApiModelProperty(value = "比赛id")
    @NotEmpty
    private String matchId;

    @ApiModelProperty(value = "类型 0-关注 1-取关")
    @NotNull
    private Integer type;

    @ApiModelProperty(value = "用户id")
    @NotEmpty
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
