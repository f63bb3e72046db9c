package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * One page of the scheme list of one type (悬赏队列 / 最新方案).
 */
public class SchemeListReq extends BasePageReq {

    @ApiModelProperty("方案类型")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
