/*
 * Carries the phone number and SMS code used in the bind request.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 微信绑定手机号
 */
public class WeiXinBindPhoneReq extends BaseReq {

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("短信验证码")
    private String validCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
