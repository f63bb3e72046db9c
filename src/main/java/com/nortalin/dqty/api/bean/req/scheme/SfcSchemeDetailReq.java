/*
 * Identifies one scheme by id for a detail lookup, with paging fields inherited from BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.BasePageReq;

public class SfcSchemeDetailReq extends BasePageReq{
    private String schemeId;

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }
}
