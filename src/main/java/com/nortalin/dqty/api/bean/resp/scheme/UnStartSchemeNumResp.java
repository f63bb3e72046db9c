/*
 * Carries a single count of schemes not yet started, which reads 0 until setSchemeNum is called.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

//未开始方案数量
public class UnStartSchemeNumResp extends BaseResp {
    private int schemeNum;

    public int getSchemeNum() {
        return schemeNum;
    }

    public void setSchemeNum(int schemeNum) {
        this.schemeNum = schemeNum;
    }
}
