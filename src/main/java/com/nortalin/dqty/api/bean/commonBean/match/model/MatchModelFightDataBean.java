/*
 * Describes one match row shared by the history and future lists of the data pages: id, time,
 * league, both team names, score and result, all as Strings. Past and coming matches use the same
 * class and differ only in whether matchScore and result are filled, so code that tells them apart
 * can test those two fields.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One match of a team in the data pages: a past one with its score and result, or a coming one
 * with both left empty.
 */
public class MatchModelFightDataBean extends BaseEntity {

    @ApiModelProperty("比赛id")
    private String matchId;
    @ApiModelProperty("比赛时间")
    private String matchTime;
    @ApiModelProperty("赛事名称")
    private String leagueName;
    @ApiModelProperty("主队名称")
    private String homeTeamName;
    @ApiModelProperty("客队名称")
    private String guestTeamName;
    /**
     * Text such as 2-1; splitting on the hyphen and parsing gives 2 and 1. The empty value of a
     * coming match must be checked before splitting.
     */
    @ApiModelProperty("比分 如2-1，未开赛为空")
    private String matchScore;
    @ApiModelProperty("赛果 胜/平/负，未开赛为空")
    private String result;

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

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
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

    public String getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
