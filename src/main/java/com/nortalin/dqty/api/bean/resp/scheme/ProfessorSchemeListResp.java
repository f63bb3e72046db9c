/*
 * Returns a list of scheme summaries with two counts, the actual total and the number of schemes
 * not yet started. Each count is set independently of the list.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeDtoBean;

import java.util.List;

public class ProfessorSchemeListResp extends BaseResp {

    /**
     * 实际总数
     */
    private int total;
    /**
     * 未开始方案数量
     */
    private int notStartTotal;
    /**
     * schemeDtoList stays null until setSchemeDtoList is called, and nothing here keeps total
     * equal to its size.
     */
    private List<SchemeDtoBean> schemeDtoList;

    public int getNotStartTotal() {
        return notStartTotal;
    }

    public List<SchemeDtoBean> getSchemeDtoList() {
        return schemeDtoList;
    }

    public int getTotal() {
        return total;
    }

    public void setNotStartTotal(int notStartTotal) {
        this.notStartTotal = notStartTotal;
    }

    public void setSchemeDtoList(List<SchemeDtoBean> schemeDtoList) {
        this.schemeDtoList = schemeDtoList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
