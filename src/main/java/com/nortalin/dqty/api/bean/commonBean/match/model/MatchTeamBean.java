/*
 * Plain holder for the match details shown on model cards: team and league names, kick-off time,
 * session and weekday, the match status as a code plus a display text, and two selection flags. It
 * does no computation; each getter returns the stored value.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Match information shown on the model cards.
 */
public class MatchTeamBean extends BaseEntity {

    /**
     * allowChoice and alreadyChoice are independent booleans, both false by default. Nothing here
     * keeps alreadyChoice from being true while allowChoice is false.
     */
    @ApiModelProperty("是否可选单")
    private boolean allowChoice;

    @ApiModelProperty("是否已选单")
    private boolean alreadyChoice;

    @ApiModelProperty("客队名称")
    private String guestTeamName;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    @ApiModelProperty("联赛名称")
    private String leagueName;

    /**
     * Primitive, so an absent value becomes 0, which is the same code as not started.
     * matchStatusStr is a separate text and is not derived from this code.
     */
    @ApiModelProperty("比赛状态 0未开始 1进行中 2已结束")
    private int matchStatus;

    @ApiModelProperty("比赛状态描述")
    private String matchStatusStr;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    @ApiModelProperty("场次")
    private String session;

    /**
     * Boxed, so it may be null when the response omits the weekday; unboxing it into an int
     * without a check would throw NullPointerException.
     */
    @ApiModelProperty("星期")
    private Integer week;

    public boolean isAllowChoice() {
        return allowChoice;
    }

    public void setAllowChoice(boolean allowChoice) {
        this.allowChoice = allowChoice;
    }

    public boolean isAlreadyChoice() {
        return alreadyChoice;
    }

    public void setAlreadyChoice(boolean alreadyChoice) {
        this.alreadyChoice = alreadyChoice;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchStatusStr() {
        return matchStatusStr;
    }

    public void setMatchStatusStr(String matchStatusStr) {
        this.matchStatusStr = matchStatusStr;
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
}
