/*
 * Response that adds a list of team status entries to the shared BaseResp fields. The list is null
 * until set, and the setter stores the given list reference as is.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.TeamStatusBean;

import java.util.List;

public class TeamStatusListResp extends BaseResp {

    private List<TeamStatusBean> teamStatusBeanList;

    public List<TeamStatusBean> getTeamStatusBeanList() {
        return teamStatusBeanList;
    }

    public void setTeamStatusBeanList(List<TeamStatusBean> teamStatusBeanList) {
        this.teamStatusBeanList = teamStatusBeanList;
    }
}
