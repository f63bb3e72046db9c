/*
 * Records one invitation: the invitee's name and picture, when and how they were invited, and the
 * reward state. Both codes are boxed Integers, so a missing value stays null. Check for null
 * before unboxing or comparing with an int, or a NullPointerException follows.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One user invited by the current user; the head picture is relative to the reply's picPrefix.
 */
public class UserRecommedLogBean extends BaseEntity {

    @ApiModelProperty("被邀请人昵称")
    private String nickName;

    @ApiModelProperty("被邀请人头像")
    private String headPicUrl;

    @ApiModelProperty("邀请时间")
    private String createTime;

    /**
     * Sources 1 to 3 are labelled; anything else passes through unchecked.
     */
    @ApiModelProperty("邀请途径 1-面对面推荐 2-分享推荐 3-活动推荐")
    private Integer invitedSource;

    /**
     * The four states 1 to 4 come from the label. The bean enforces no order or transition between
     * them.
     */
    @ApiModelProperty("奖励状态 1-待奖励 2-奖励中 3-奖励成功 4-奖励失败")
    private Integer awardStatus;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getInvitedSource() {
        return invitedSource;
    }

    public void setInvitedSource(Integer invitedSource) {
        this.invitedSource = invitedSource;
    }

    public Integer getAwardStatus() {
        return awardStatus;
    }

    public void setAwardStatus(Integer awardStatus) {
        this.awardStatus = awardStatus;
    }
}
