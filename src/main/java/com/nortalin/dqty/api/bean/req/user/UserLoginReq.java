/*
 * Plain request fields with accessors; nothing is validated or derived here, so whatever reads the
 * @NotEmpty marks on loginName and validCode decides what happens when one of them is missing.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

/**
 * Login with phone number and SMS code.
 */
public class UserLoginReq extends BaseReq {

    @ApiModelProperty("app版本号")
    private String appVersion;

    @ApiModelProperty("渠道id")
    private String channelId;

    @ApiModelProperty("登录名（手机号）")
    @NotEmpty
    private String loginName;

    /**
     * Only 0, the phone-plus-code type, is documented; as a primitive int an omitted value also
     * reads 0, which selects that type by default.
     */
    @ApiModelProperty("登录类型 0手机验证码")
    private int loginType;

    /**
     * Primitive int, so a source left unset arrives as 0 rather than null.
     */
    @ApiModelProperty("注册来源")
    private int registSource;

    @ApiModelProperty("验证码")
    @NotEmpty
    private String validCode;

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getRegistSource() {
        return registSource;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setRegistSource(int registSource) {
        this.registSource = registSource;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
