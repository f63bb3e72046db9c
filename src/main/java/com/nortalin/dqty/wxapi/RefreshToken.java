/*
 * Holds the answer of a WeChat token refresh. It has the same fields as AccessToken but is a
 * separate type. The openid stays the same user's id across refreshes.
 */
package com.nortalin.dqty.wxapi;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Reply of WeChat's sns/oauth2/refresh_token: the renewed tokens.
 */
public class RefreshToken extends BaseEntity {

    @ApiModelProperty("接口调用凭证")
    private String access_token;
    /**
     * The refresh token for the next renewal once this access token expires.
     */
    @ApiModelProperty("用户刷新 access_token")
    private String refresh_token;
    @ApiModelProperty("授权用户唯一标识")
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
