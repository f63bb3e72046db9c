/*
 * Request bean for the league list of one match category, with the user id kept in this class's
 * own field.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MatchLeagueListReq extends BaseReq {

    /**1全部比赛 2竞彩 3胜负彩 4全部精简 */
    @ApiModelProperty(value = "1全部比赛 2竞彩 3胜负彩 4全部精简 ")
    private int type;

    /**
     * Backs the overridden getUserId and setUserId, so base class calls read and write this field.
     */
    @ApiModelProperty("用户id")
    private String userId;

    public int getType() {
        return type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
