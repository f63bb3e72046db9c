/*
 * Request bean for followed match cards, with a flag to ask for the count only.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MatchCardAttentionListReq extends BaseReq {
    /**
     * Primitive boolean, so it is false unless set.
     */
    @ApiModelProperty("是否只请求数量")
    private boolean onlySelectCount;

    public boolean isOnlySelectCount() {
        return onlySelectCount;
    }

    public void setOnlySelectCount(boolean onlySelectCount) {
        this.onlySelectCount = onlySelectCount;
    }
}
