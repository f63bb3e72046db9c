/*
 * Describes one team on a streak for the daily-limit model: the match by id, teams, league and
 * time, whether the streak team is the home side, and the current and historical longest run
 * lengths. Values are stored as received, with no checks between them.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A team on a run of the same result, for the daily limit model.
 */
public class ModelDailyLimitBean extends BaseEntity {

    /**
     * Current run length. Comparing it with historyMaxNum shows how close the run is to the
     * record: for example, 5 against 7 means two short.
     */
    @ApiModelProperty("连续场次")
    private int continueNum;

    @ApiModelProperty("客队名称")
    private String guestTeamName;

    @ApiModelProperty("历史最高连续场次")
    private int historyMaxNum;

    /**
     * True points at homeTeamName and false at guestTeamName as the streak team; the two name
     * fields alone do not say which side is meant.
     */
    @ApiModelProperty("是否主队")
    private boolean home;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    @ApiModelProperty("联赛名称")
    private String leagueName;

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    public int getContinueNum() {
        return continueNum;
    }

    public void setContinueNum(int continueNum) {
        this.continueNum = continueNum;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public int getHistoryMaxNum() {
        return historyMaxNum;
    }

    public void setHistoryMaxNum(int historyMaxNum) {
        this.historyMaxNum = historyMaxNum;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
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

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
