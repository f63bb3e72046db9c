/*
 * Request bean carrying one activity id, kept and returned as is by a plain getter and setter.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.BaseReq;

public class ActBasicInfoReq extends BaseReq {
    private String actId;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
}
