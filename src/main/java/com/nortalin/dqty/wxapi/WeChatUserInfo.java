/*
 * Holds the authorised WeChat user's profile as the userinfo call returns it. Field names follow
 * the reply's keys, so they keep forms such as headimgurl. The strings are plain text, and the
 * avatar is a web address to be loaded separately. Values the reply leaves out stay null, or 0 for
 * sex.
 */
package com.nortalin.dqty.wxapi;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Reply of WeChat's sns/userinfo: the authorised user's profile.
 */
public class WeChatUserInfo extends BaseEntity {

    /**
     * The same user id as in AccessToken, for this app only.
     */
    @ApiModelProperty("普通用户的标识")
    private String openid;
    @ApiModelProperty("普通用户昵称")
    private String nickname;
    /**
     * A primitive int, so a missing or unknown value reads as 0 rather than null.
     */
    @ApiModelProperty("普通用户性别，1 为男性，2 为女性")
    private int sex;
    @ApiModelProperty("普通用户个人资料填写的省份")
    private String province;
    @ApiModelProperty("普通用户个人资料填写的城市")
    private String city;
    @ApiModelProperty("国家，如中国为 CN")
    private String country;
    /**
     * A web address of the avatar picture, not image data.
     */
    @ApiModelProperty("用户头像")
    private String headimgurl;
    /**
     * Unlike openid, the same for one WeChat user across all apps under the same developer
     * account.
     */
    @ApiModelProperty("用户统一标识")
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
