/*
 * Describes one match placed on the scheme menu: its teams, time, league and session, the all-odds
 * strings for the plain and handicap result plays, a banker flag, and the list of MatchChoiceBean
 * plays picked for it. It holds data only. Limits such as each play's supportMatchCount live on
 * the choice beans.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * One match on the scheme menu with the plays chosen for it.
 */
public class MatchMenuBean extends BaseEntity {

    /**
     * Each entry is one chosen play. The list is null until set, and the getter returns the stored
     * list itself.
     */
    @ApiModelProperty("选择的玩法")
    private List<MatchChoiceBean> choiceBeanList;

    /**
     * Only 0 and 1 are defined. The int default 0 means a match is not a banker unless set.
     */
    @ApiModelProperty("是否设胆 0否 1是")
    private int dan;

    @ApiModelProperty("主队名称")
    private String homeName;

    @ApiModelProperty("联赛id")
    private String leagueId;

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    /**
     * This is kept as one text per play, separate from each choice's own allOdds, and is not
     * derived from the choices.
     */
    @ApiModelProperty("让球胜平负全部赔率")
    private String rqAllOdds;

    @ApiModelProperty("场次")
    private String session;

    @ApiModelProperty("胜平负全部赔率")
    private String spfAllOdds;

    @ApiModelProperty("客队名称")
    private String visitName;

    /**
     * This is an Integer, so it may be null and needs a check before unboxing.
     */
    @ApiModelProperty("星期")
    private Integer week;

    public List<MatchChoiceBean> getChoiceBeanList() {
        return choiceBeanList;
    }

    public void setChoiceBeanList(List<MatchChoiceBean> choiceBeanList) {
        this.choiceBeanList = choiceBeanList;
    }

    public int getDan() {
        return dan;
    }

    public void setDan(int dan) {
        this.dan = dan;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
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

    public String getRqAllOdds() {
        return rqAllOdds;
    }

    public void setRqAllOdds(String rqAllOdds) {
        this.rqAllOdds = rqAllOdds;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSpfAllOdds() {
        return spfAllOdds;
    }

    public void setSpfAllOdds(String spfAllOdds) {
        this.spfAllOdds = spfAllOdds;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }
}
