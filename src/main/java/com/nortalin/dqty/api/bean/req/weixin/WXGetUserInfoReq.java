package com.nortalin.dqty.api.bean.req.weixin;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

/**
 * Looks up the app user bound to a WeChat open id.
 */
public class WXGetUserInfoReq extends BaseReq {

    @ApiModelProperty("微信openId")
    @NotEmpty
    private String appOpenId;

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }
}
