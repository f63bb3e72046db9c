/*
 * Reply holding the league preference list.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.PreferenceBean;

import java.util.ArrayList;
import java.util.List;

public class MatchLeagueListResp extends BaseResp {

    /**
     * Starts empty, so a missing list reads as empty; the setter stores whatever reference it is
     * given, null included, and the getter returns that same list.
     */
    @ApiModelProperty("联赛偏好列表")
    private List<PreferenceBean> preferenceBeanList = new ArrayList<>();

    public List<PreferenceBean> getPreferenceBeanList() {
        return preferenceBeanList;
    }

    public void setPreferenceBeanList(List<PreferenceBean> preferenceBeanList) {
        this.preferenceBeanList = preferenceBeanList;
    }
}
