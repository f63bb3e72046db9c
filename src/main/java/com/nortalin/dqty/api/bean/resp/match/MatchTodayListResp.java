package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.TodayMatchBean;

import java.util.List;

/**
 * 今日比赛: the matches of one module (getTodayMatchList), of the big-data reports
 * (getBigDataMatchList) or of the lottery (getLotteryMatchList).
 */
public class MatchTodayListResp extends BaseResp {

    @ApiModelProperty("比赛列表")
    private List<TodayMatchBean> matchList;

    public List<TodayMatchBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<TodayMatchBean> matchList) {
        this.matchList = matchList;
    }
}
