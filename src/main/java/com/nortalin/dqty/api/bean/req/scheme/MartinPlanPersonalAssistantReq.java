/*
 * Ties a scheme id to a user id. It extends BaseReq directly and has no paging.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MartinPlanPersonalAssistantReq extends BaseReq{
    @ApiModelProperty("方案id")
    private String schemeId;
    @ApiModelProperty("用户id")
    private String userId;

    public String getSchemeId() {
        return schemeId;
    }

    /**
     * Overrides the BaseReq accessors; the value lives in this class's own userId field.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
