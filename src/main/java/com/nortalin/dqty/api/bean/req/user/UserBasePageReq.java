/*
 * Identifies a user by a required id plus a queryConfig flag. The class extends BaseReq rather
 * than BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

public class UserBasePageReq extends BaseReq{

    @ApiModelProperty("用户id")
    @NotEmpty
    private String userId;

    private Boolean queryConfig;

    public Boolean getQueryConfig() {
        return queryConfig;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setQueryConfig(Boolean queryConfig) {
        this.queryConfig = queryConfig;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
