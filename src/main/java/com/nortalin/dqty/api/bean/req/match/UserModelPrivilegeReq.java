/*
 * Carries a match id and a source module code for checking a user's privilege on one model feature
 * of that match.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class UserModelPrivilegeReq extends BaseReq {
    private String matchId;

    /**
     * Primitive int, so an omitted source reads as 0, the betting-distribution module; codes 2 and
     * 3 are marked as member features.
     */
    @ApiModelProperty(value = "请求模块 0-投注分布 1-冷门判断 2-指数波动(会员) 3-全方位预测(会员) 4-大数据报告 5-AI预测")
    private int source;

    public String getMatchId() {
        return matchId;
    }

    public int getSource() {
        return source;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
