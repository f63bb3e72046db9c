/*
 * Holds the account data returned at login: ids, phone, nickname, avatar, balance, usable ticket
 * count, token and secret key, plus a new-user flag. Every field is plain data with a getter and
 * setter and no checks, so the object holds only what was last set.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * The logged-in user; kept as JSON between runs.
 */
public class UserLoginResp extends BaseResp {

    @ApiModelProperty("微信openId")
    private String appOpenId;

    /**
     * A boxed Double, so it can be null. Reading it into a double or doing arithmetic with it
     * unboxes it and throws NullPointerException when it is null.
     */
    @ApiModelProperty("余额")
    private Double balance;

    @ApiModelProperty("头像")
    private String headPicUrl;

    /**
     * The getter is isNewUser, so bean tools see the property as newUser. It reads false when
     * never set.
     */
    @ApiModelProperty("是否新用户")
    private boolean newUser;

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("密钥")
    private String secretKey;

    @ApiModelProperty("token")
    private String token;

    /**
     * A primitive int, so an unset count reads 0 rather than null, unlike balance.
     */
    @ApiModelProperty("可用优惠券数")
    private int usableTicketNum;

    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("微信昵称")
    private String wxName;

    public String getAppOpenId() {
        return appOpenId;
    }

    public Double getBalance() {
        return balance;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public int getUsableTicketNum() {
        return usableTicketNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getWxName() {
        return wxName;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsableTicketNum(int usableTicketNum) {
        this.usableTicketNum = usableTicketNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }
}
