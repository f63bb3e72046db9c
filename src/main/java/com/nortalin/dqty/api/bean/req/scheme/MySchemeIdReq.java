/*
 * Names one saved scheme by its id and adds nothing else to BaseReq.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MySchemeIdReq extends BaseReq{
    @ApiModelProperty("我的方案id")
    private String mySchemeId;

    public String getMySchemeId() {
        return mySchemeId;
    }

    public void setMySchemeId(String mySchemeId) {
        this.mySchemeId = mySchemeId;
    }
}
