/*
 * Carries the support tally of one match for display. Each side has an icon, a name and an int
 * count. The record also holds the match id and time, the viewer's own pick, an expert id with a
 * voice URL, and whether that voice was heard. Every accessor stores or returns the value without
 * checks, so counts can be any int and strings may be null.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Support counts of both teams of a match, with the expert voice about it.
 */
public class MatchSupportBean extends BaseEntity {

    @ApiModelProperty("客队图标")
    private String guestIcon;

    @ApiModelProperty("客队名称")
    private String guestTeam;

    /**
     * Primitive int, so a count that was never set reads as 0 support rather than as absent; the
     * same holds for homeTeamCount.
     */
    @ApiModelProperty("客队支持数")
    private int guestTeamCount;

    @ApiModelProperty("主队图标")
    private String homeIcon;

    @ApiModelProperty("主队名称")
    private String homeTeam;

    @ApiModelProperty("主队支持数")
    private int homeTeamCount;

    /**
     * Primitive boolean, so an unset value reads as false, meaning not listened.
     */
    @ApiModelProperty("是否已收听")
    private boolean listenThis;

    @ApiModelProperty("比赛id")
    private String matchId;

    /**
     * Time kept as preformatted text; nothing in this bean parses it.
     */
    @ApiModelProperty("比赛时间")
    private String matchTimeStr;

    @ApiModelProperty("专家id")
    private String professorId;

    /**
     * Encoded as an int: 0 for home, 1 for guest. Because the int default is also 0, an unset
     * value cannot be told apart from a home pick.
     */
    @ApiModelProperty("我支持的球队 0主队 1客队")
    private int supportTeam;

    @ApiModelProperty("语音地址")
    private String voiceUrl;

    public String getGuestIcon() {
        return guestIcon;
    }

    public void setGuestIcon(String guestIcon) {
        this.guestIcon = guestIcon;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public int getGuestTeamCount() {
        return guestTeamCount;
    }

    public void setGuestTeamCount(int guestTeamCount) {
        this.guestTeamCount = guestTeamCount;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public int getHomeTeamCount() {
        return homeTeamCount;
    }

    public void setHomeTeamCount(int homeTeamCount) {
        this.homeTeamCount = homeTeamCount;
    }

    public boolean getListenThis() {
        return listenThis;
    }

    public void setListenThis(boolean listenThis) {
        this.listenThis = listenThis;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public String getProfessorId() {
        return professorId;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public int getSupportTeam() {
        return supportTeam;
    }

    public void setSupportTeam(int supportTeam) {
        this.supportTeam = supportTeam;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
