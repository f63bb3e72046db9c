/*
 * Live-match reply giving the elapsed time, the full-time and half-time scores as text, and one
 * list of technical statistics for each team.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchTechnologyStatisticsBean;
import java.util.List;

/**
 * 实时比赛: time, score and the technical statistics of both teams, paired by index.
 */
public class MatchDetailOutsResp extends BaseResp {

    /**
     * The time and both scores are kept as preformatted strings; nothing here parses them into
     * numbers.
     */
    @ApiModelProperty("比赛进行时间")
    private String timing;
    @ApiModelProperty("比分")
    private String matchScore;
    @ApiModelProperty("半场比分")
    private String halfScore;
    /**
     * Neither list is initialized, so each stays null until its setter runs; reading a row by
     * index from one list and the same index from the other only works when both are set and have
     * the same length.
     */
    @ApiModelProperty("主队技术统计")
    private List<MatchTechnologyStatisticsBean> homeData;
    @ApiModelProperty("客队技术统计")
    private List<MatchTechnologyStatisticsBean> visitData;

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public List<MatchTechnologyStatisticsBean> getHomeData() {
        return homeData;
    }

    public void setHomeData(List<MatchTechnologyStatisticsBean> homeData) {
        this.homeData = homeData;
    }

    public List<MatchTechnologyStatisticsBean> getVisitData() {
        return visitData;
    }

    public void setVisitData(List<MatchTechnologyStatisticsBean> visitData) {
        this.visitData = visitData;
    }
}
