/*
 * Request bean holding a scheme type as a primitive int, so an unset value reads as 0 rather than
 * null.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.BaseReq;

public class GetBuySchemeCopywriterReq extends BaseReq {

    private int schemeType;

    public int getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(int schemeType) {
        this.schemeType = schemeType;
    }
}
