/*
 * Holds one match of a scheme: team names in raw and display forms with their icons, league, time,
 * session and weekday, and the half-time and full-time scores as text. It also holds two nested
 * lists. playShowBean carries MatchPlayShowBean entries, each with its MatchOddsBean forecasts and
 * their hit states, while schemeMatchBeanList carries the scheme's selections. Both lists are null
 * until set.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * A match of a scheme, with the plays the scheme picked on it.
 */
public class MatchBean extends BaseEntity {

    /**
     * guestName and guestTeamNameShow are stored separately; nothing here derives the display name
     * from the raw one, so each holds only what was supplied.
     */
    @ApiModelProperty("客队名称")
    private String guestName;

    @ApiModelProperty("客队图标")
    private String guestPicUrl;

    @ApiModelProperty("客队展示名称")
    private String guestTeamNameShow;

    /**
     * Scores are kept as text, not numbers, so getting home and away goals out of them needs
     * parsing the string.
     */
    @ApiModelProperty("半场比分")
    private String halfScore;

    @ApiModelProperty("主队名称")
    private String homeName;

    @ApiModelProperty("主队图标")
    private String homePicUrl;

    @ApiModelProperty("主队展示名称")
    private String homeTeamNameShow;

    @ApiModelProperty("联赛名称")
    private String leagueName;

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("全场比分")
    private String matchScore;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    /**
     * Despite the singular name this is a list, with one MatchPlayShowBean per play shown for this
     * match.
     */
    @ApiModelProperty("玩法展示")
    private List<MatchPlayShowBean> playShowBean;

    /**
     * Scheme selections on this match; null until set, so iterating it needs a null check.
     */
    @ApiModelProperty("方案选择")
    private List<SchemeMatchBean> schemeMatchBeanList;

    @ApiModelProperty("场次")
    private String session;

    /**
     * Boxed Integer, unlike the String week of MatchCareFullyBean, so the same weekday arrives in
     * different types across the beans; it may be null.
     */
    @ApiModelProperty("星期")
    private Integer week;

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestPicUrl() {
        return guestPicUrl;
    }

    public void setGuestPicUrl(String guestPicUrl) {
        this.guestPicUrl = guestPicUrl;
    }

    public String getGuestTeamNameShow() {
        return guestTeamNameShow;
    }

    public void setGuestTeamNameShow(String guestTeamNameShow) {
        this.guestTeamNameShow = guestTeamNameShow;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomePicUrl() {
        return homePicUrl;
    }

    public void setHomePicUrl(String homePicUrl) {
        this.homePicUrl = homePicUrl;
    }

    public String getHomeTeamNameShow() {
        return homeTeamNameShow;
    }

    public void setHomeTeamNameShow(String homeTeamNameShow) {
        this.homeTeamNameShow = homeTeamNameShow;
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

    public String getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public List<MatchPlayShowBean> getPlayShowBean() {
        return playShowBean;
    }

    public void setPlayShowBean(List<MatchPlayShowBean> playShowBean) {
        this.playShowBean = playShowBean;
    }

    public List<SchemeMatchBean> getSchemeMatchBeanList() {
        return schemeMatchBeanList;
    }

    public void setSchemeMatchBeanList(List<SchemeMatchBean> schemeMatchBeanList) {
        this.schemeMatchBeanList = schemeMatchBeanList;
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
