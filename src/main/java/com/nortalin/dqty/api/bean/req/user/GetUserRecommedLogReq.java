/*
 * Paged filter over a user's referral records by invite channel and reward status.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

public class GetUserRecommedLogReq extends BasePageReq{
    @ApiModelProperty("用户id")
    private String userId;
    @ApiModelProperty("邀请途径 1-面对面推荐 2-分享推荐 3-活动推荐  默认所有")
    private Integer invitedSource;
    @ApiModelProperty("奖励状态 1-待奖励 2-奖励中 3-奖励成功 4-奖励失败 默认所有")
    private Integer awardStatus;

    public Integer getAwardStatus() {
        return awardStatus;
    }

    public Integer getInvitedSource() {
        return invitedSource;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setAwardStatus(Integer awardStatus) {
        this.awardStatus = awardStatus;
    }

    public void setInvitedSource(Integer invitedSource) {
        this.invitedSource = invitedSource;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
