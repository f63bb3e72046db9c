/*
 * Request bean carrying a single join id, stored and returned unchanged by its getter and setter.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.BaseReq;

public class JoinActSuccessReq extends BaseReq {
    private String joinId;

    public String getJoinId() {
        return joinId;
    }

    public void setJoinId(String joinId) {
        this.joinId = joinId;
    }
}
