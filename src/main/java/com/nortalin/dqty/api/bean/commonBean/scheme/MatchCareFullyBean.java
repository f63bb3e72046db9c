/*
 * Holds one match chosen by the models for the selection list: teams with icons, league, time,
 * session and weekday, a tag and a description, the European and Asian odds as text, and two
 * selection flags. Nothing is computed; the bean only carries what was supplied.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A match picked by the models, with its tag and current odds.
 */
public class MatchCareFullyBean extends BaseEntity {

    /**
     * Independent of canChoice. Both default to false, so a response lacking them reads as not
     * selectable and not selected.
     */
    @ApiModelProperty("是否已选单")
    private boolean alreadyChoice;

    @ApiModelProperty("是否可选单")
    private boolean canChoice;

    /**
     * The getter and setter follow the spelling carefullDesc. If the JSON mapping goes by property
     * names, renaming any of the three changes the expected key.
     */
    @ApiModelProperty("精选描述")
    private String carefullDesc;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    @ApiModelProperty("主队图标")
    private String homeTeamPic;

    @ApiModelProperty("联赛名称")
    private String leagueName;

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    /**
     * European odds here and Asian odds in ypOdds are both strings as given, so any arithmetic on
     * them needs parsing first.
     */
    @ApiModelProperty("欧指赔率")
    private String opOdds;

    @ApiModelProperty("场次")
    private String session;

    /**
     * Free text, such as a score-recommendation label per the annotation; no fixed set of values
     * is enforced.
     */
    @ApiModelProperty("标签 如比分推荐")
    private String tag;

    /**
     * The away side uses the visit prefix here, while MatchBean and MatchTeamBean use guest.
     * Mapping between beans must therefore pair visitTeamName with guestName or guestTeamName.
     */
    @ApiModelProperty("客队名称")
    private String visitTeamName;

    @ApiModelProperty("客队图标")
    private String visitTeamPic;

    /**
     * String here, while MatchBean, MatchTeamBean and SchemeEstimateBean hold the weekday as an
     * Integer.
     */
    @ApiModelProperty("星期")
    private String week;

    @ApiModelProperty("亚指赔率")
    private String ypOdds;

    public boolean isAlreadyChoice() {
        return alreadyChoice;
    }

    public void setAlreadyChoice(boolean alreadyChoice) {
        this.alreadyChoice = alreadyChoice;
    }

    public boolean isCanChoice() {
        return canChoice;
    }

    public void setCanChoice(boolean canChoice) {
        this.canChoice = canChoice;
    }

    public String getCarefullDesc() {
        return carefullDesc;
    }

    public void setCarefullDesc(String carefullDesc) {
        this.carefullDesc = carefullDesc;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getHomeTeamPic() {
        return homeTeamPic;
    }

    public void setHomeTeamPic(String homeTeamPic) {
        this.homeTeamPic = homeTeamPic;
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

    public String getOpOdds() {
        return opOdds;
    }

    public void setOpOdds(String opOdds) {
        this.opOdds = opOdds;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getVisitTeamName() {
        return visitTeamName;
    }

    public void setVisitTeamName(String visitTeamName) {
        this.visitTeamName = visitTeamName;
    }

    public String getVisitTeamPic() {
        return visitTeamPic;
    }

    public void setVisitTeamPic(String visitTeamPic) {
        this.visitTeamPic = visitTeamPic;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYpOdds() {
        return ypOdds;
    }

    public void setYpOdds(String ypOdds) {
        this.ypOdds = ypOdds;
    }
}
