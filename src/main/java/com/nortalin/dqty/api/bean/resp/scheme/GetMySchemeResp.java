/*
 * Wraps a list of SchemeBean in a reply. The list starts empty, so an unset reply yields size zero
 * rather than null, unless null is set explicitly.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;

import java.util.ArrayList;
import java.util.List;

public class GetMySchemeResp extends BaseResp {

    @ApiModelProperty("方案列表")
    private List<SchemeBean> schemeBeanList = new ArrayList<>();

    public List<SchemeBean> getSchemeBeanList() {
        return schemeBeanList;
    }

    public void setSchemeBeanList(List<SchemeBean> schemeBeanList) {
        this.schemeBeanList = schemeBeanList;
    }
}
