/*
 * Wraps the list of scheme entries the client picked for evaluation. The list is stored and
 * returned as the same reference, with no copy and no validation.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeEstimateBean;

import java.util.List;

public class SchemeEstimateReq extends BaseReq{

    @ApiModelProperty("选择的方案评测列表")
    private List<SchemeEstimateBean> schemeEstimateBeanList;

    public List<SchemeEstimateBean> getSchemeEstimateBeanList() {
        return schemeEstimateBeanList;
    }

    public void setSchemeEstimateBeanList(List<SchemeEstimateBean> schemeEstimateBeanList) {
        this.schemeEstimateBeanList = schemeEstimateBeanList;
    }
}
