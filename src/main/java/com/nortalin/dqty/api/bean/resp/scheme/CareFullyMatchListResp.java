/*
 * Carries a list of careful-selection matches, a model description and a flag for whether the
 * setting is in place. The match list starts as an empty ArrayList, so readers need no null check
 * unless a setter passes null.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchCareFullyBean;

import java.util.ArrayList;
import java.util.List;

public class CareFullyMatchListResp extends BaseResp {

    @ApiModelProperty("比赛列表")
    private List<MatchCareFullyBean> matchCareFullyBeanList = new ArrayList<>();

    @ApiModelProperty("模型说明")
    private String modelDesc;

    /**
     * A primitive boolean, so a reply that leaves it out reads false.
     */
    @ApiModelProperty("是否已设置")
    private boolean opStatus;

    public List<MatchCareFullyBean> getMatchCareFullyBeanList() {
        return matchCareFullyBeanList;
    }

    public String getModelDesc() {
        return modelDesc;
    }

    public boolean isOpStatus() {
        return opStatus;
    }

    public void setMatchCareFullyBeanList(List<MatchCareFullyBean> matchCareFullyBeanList) {
        this.matchCareFullyBeanList = matchCareFullyBeanList;
    }

    public void setModelDesc(String modelDesc) {
        this.modelDesc = modelDesc;
    }

    public void setOpStatus(boolean opStatus) {
        this.opStatus = opStatus;
    }
}
