/*
 * Reply holding one page of match rows and a total count of broadcast places.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of matches.
 */
public class MatchListResp extends BaseResp {

    /**
     * A single int for the whole page, not one value per match; it is 0 when unset.
     */
    @ApiModelProperty("播报名额总数")
    private int limitVoiceTotal;

    /**
     * Preset empty; the getter returns this live list and the setter replaces it outright.
     */
    @ApiModelProperty("比赛列表")
    private List<MatchListBean> matchListBeans = new ArrayList<>();

    public int getLimitVoiceTotal() {
        return limitVoiceTotal;
    }

    public List<MatchListBean> getMatchListBeans() {
        return matchListBeans;
    }

    public void setLimitVoiceTotal(int limitVoiceTotal) {
        this.limitVoiceTotal = limitVoiceTotal;
    }

    public void setMatchListBeans(List<MatchListBean> matchListBeans) {
        this.matchListBeans = matchListBeans;
    }
}
