/*
 * Carries one scheme count. As a primitive int it reads 0 when never set, which cannot be told
 * apart from a real count of zero.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class GetSchemeCountNumberResp extends BaseResp {

    @ApiModelProperty("方案数量")
    private int schemeCountNumber;

    public int getSchemeCountNumber() {
        return schemeCountNumber;
    }

    public void setSchemeCountNumber(int schemeCountNumber) {
        this.schemeCountNumber = schemeCountNumber;
    }
}
