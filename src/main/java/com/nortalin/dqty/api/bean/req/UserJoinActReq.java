/*
 * Request bean for a user joining an activity, carrying the activity id, a phone number with its
 * SMS code, a recommender id, the user id and a channel id.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.BaseReq;

public class UserJoinActReq extends BaseReq {
    private String actId;
    private String phone;
    /**
     * Sent alongside phone; this bean stores the pair without checking it.
     */
    private String smsCode;
    private String recommendId;
    private String userId;
    /**
     * 渠道id
     */
    private String channelId;

    public String getActId() {
        return actId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    /**
     * Overrides the base accessors so the user id is read from and written to this class's own
     * field.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
