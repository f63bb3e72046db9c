/*
 * Reply pairing a match's list-row data with a map of model-data flags.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;

import java.util.Map;

/**
 * Detail of one match and which of its model reports exist.
 */
public class MatchDetailResp extends BaseResp {

    @ApiModelProperty("比赛信息")
    private MatchListBean matchListBean;

    /**
     * Not initialized, so it is null until set; keys are strings and values integers whose
     * meanings are not defined here, and the getter returns the stored map itself, not a copy.
     */
    @ApiModelProperty("模型数据标识")
    private Map<String, Integer> modelDataMap;

    public MatchListBean getMatchListBean() {
        return matchListBean;
    }

    public Map<String, Integer> getModelDataMap() {
        return modelDataMap;
    }

    public void setMatchListBean(MatchListBean matchListBean) {
        this.matchListBean = matchListBean;
    }

    public void setModelDataMap(Map<String, Integer> modelDataMap) {
        this.modelDataMap = modelDataMap;
    }
}
