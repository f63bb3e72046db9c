/*
 * A plain request that holds two strings beside what BaseReq carries. Nothing in this class fills
 * them, so the caller must set both before sending.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * Asks for the app configuration of one client version.
 */
public class SystemConfigInfoReq extends BaseReq {

    /**
     * Only "2" is labelled. The value is a string, so compare it as text, not as a number.
     */
    @ApiModelProperty("设备类型 2原生端")
    private String deviceType;

    @ApiModelProperty("版本号")
    private String version;

    public String getDeviceType() {
        return deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
