package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.LeagueFilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * League filter pages of the match list. Passed to the filter screen as a Serializable extra.
 */
public class MatchLeagueListNewResp extends BaseResp {

    @ApiModelProperty("联赛筛选列表")
    private List<LeagueFilterBean> leagueFilterList = new ArrayList<>();

    public List<LeagueFilterBean> getLeagueFilterList() {
        return leagueFilterList;
    }

    public void setLeagueFilterList(List<LeagueFilterBean> leagueFilterList) {
        this.leagueFilterList = leagueFilterList;
    }
}
