/*
 * Pairs a list of SchemeBean entries with a count field that is set separately, so count may
 * differ from the list size. Both are plain stored values.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;

import java.util.List;

public class ProfessorSupportSchemeListResp extends BaseResp {

    @ApiModelProperty(value = "总条数")
    private int count;
    @ApiModelProperty(value = "方案列表")
    private List<SchemeBean> schemeBeanList;


    public int getCount() {
        return count;
    }

    public List<SchemeBean> getSchemeBeanList() {
        return schemeBeanList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSchemeBeanList(List<SchemeBean> schemeBeanList) {
        this.schemeBeanList = schemeBeanList;
    }
}
