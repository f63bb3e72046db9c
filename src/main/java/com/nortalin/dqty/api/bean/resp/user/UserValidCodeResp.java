/*
 * Holds one verification code and its id as two plain strings. Both stay null until set, and
 * neither is checked here.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 验证码.
 */
public class UserValidCodeResp extends BaseResp {

    @ApiModelProperty("验证码id")
    private String verifyId;

    @ApiModelProperty("验证码")
    private String data;

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
