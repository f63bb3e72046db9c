/*
 * Request bean for backing one side of a match, carrying the user id, the match id and a side
 * type, each marked as required.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;
import com.nortalin.dqty.api.bean.NotNull;

/**
 * @desc   :支持赛事
 */
public class SupportMatchReq extends BaseReq {

    @NotEmpty
    @ApiModelProperty("用户id")
    private String userId;

    @NotEmpty
    @ApiModelProperty("赛事Id")
    private String matchId;

    /**
     * Boxed Integer so a missing value stays null; per its description 0 is the home team and 1
     * the away team.
     */
    @NotNull
    @ApiModelProperty("支持类型 0 主队 1 客队")
    private Integer type;

    public String getMatchId() {
        return matchId;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Overrides the base accessor so reads come from this class's own userId field.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
