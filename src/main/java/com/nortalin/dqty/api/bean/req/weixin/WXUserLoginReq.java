/*
 * Request body whose only required field is appOpenId, marked @NotEmpty; the remaining profile
 * fields are optional copies that the plain accessors pass through unchanged.
 */
package com.nortalin.dqty.api.bean.req.weixin;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

/**
 * Login with the WeChat user info fetched after authorization.
 */
public class WXUserLoginReq extends BaseReq {

    @ApiModelProperty("微信openId")
    @NotEmpty
    private String appOpenId;

    @ApiModelProperty("城市")
    private String city;

    @ApiModelProperty("国家")
    private String country;

    /**
     * Holds the avatar address as a string; nothing here checks that it is a valid URL.
     */
    @ApiModelProperty("头像")
    private String headimgurl;

    @ApiModelProperty("昵称")
    private String nickname;

    @ApiModelProperty("省份")
    private String province;

    /**
     * Documented values are 1 male, 2 female and 0 unknown; being a primitive int, an omitted sex
     * also reads 0, so unknown and missing cannot be told apart.
     */
    @ApiModelProperty("性别 1男 2女 0未知")
    private int sex;

    /**
     * Stored separately from appOpenId; this class neither links the two ids nor checks that they
     * belong to the same user.
     */
    @ApiModelProperty("微信unionId")
    private String unionid;

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
