/*
 * Request bean for member level information, filtered by a level type and the user id.
 */
package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class VIPLevelInfoReq extends BaseReq {

    /**
     * Boxed Integer; per its description -1 asks for all levels and the other listed values pick
     * one.
     */
    @ApiModelProperty("1普通会员(普通用户) 2.vip会员 3.svip会员（超级会员） 5-懂球体育 -1全部")
    private Integer type;

    @ApiModelProperty("用户id")
    private String userId;

    public Integer getType() {
        return type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
