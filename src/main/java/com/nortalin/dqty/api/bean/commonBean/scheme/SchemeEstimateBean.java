/*
 * Holds one match sent for scheme evaluation: id, teams, league id, time, session and weekday,
 * plus a map from play key to MatchPlayBean with the chosen picks. It carries data only and has no
 * logic.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;

import java.util.Map;

/**
 * A match sent for scheme evaluation (SchemeEstimateReq), with the picks of its plays.
 */
public class SchemeEstimateBean extends BaseEntity {

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    @ApiModelProperty("客队名称")
    private String guestTeamName;

    /**
     * The league is given by id here, while the display beans carry leagueName instead.
     */
    @ApiModelProperty("联赛id")
    private String leagueId;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    @ApiModelProperty("场次")
    private String session;

    /**
     * Boxed Integer as in MatchBean; null when the weekday is not set.
     */
    @ApiModelProperty("星期")
    private Integer week;

    /**
     * Keyed by play code, such as SPF for win/draw/lose and RQSPF for handicap win/draw/lose per
     * the annotation. A Map keeps one value per key, so putting the same key twice replaces the
     * earlier MatchPlayBean, and get on an absent key returns null in the common Map
     * implementations.
     */
    @ApiModelProperty("玩法 SPF胜平负 RQSPF让球胜平负")
    private Map<String, MatchPlayBean> spBeanMap;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Map<String, MatchPlayBean> getSpBeanMap() {
        return spBeanMap;
    }

    public void setSpBeanMap(Map<String, MatchPlayBean> spBeanMap) {
        this.spBeanMap = spBeanMap;
    }
}
