/*
 * Wraps a list of MatchSBIndexBean entries as a response.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSBIndexBean;

import java.util.List;

public class MatchDetailDataSBResp extends BaseResp {

    /**
     * The list is kept by reference exactly as set. It may be null or empty, so code that iterates
     * it should handle both cases.
     */
    private List<MatchSBIndexBean> sbIndexBeanList;

    public List<MatchSBIndexBean> getSbIndexBeanList() {
        return sbIndexBeanList;
    }

    public void setSbIndexBeanList(List<MatchSBIndexBean> sbIndexBeanList) {
        this.sbIndexBeanList = sbIndexBeanList;
    }
}
