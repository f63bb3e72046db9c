/*
 * Request for the floating icon, naming the position it is wanted for. All other request fields
 * come from BaseReq.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 悬浮图标查询（indexServiceI/getSuspensionIcon）.
 */
public class GetSuspensionIconReq extends BaseReq {

    @ApiModelProperty("位置")
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
