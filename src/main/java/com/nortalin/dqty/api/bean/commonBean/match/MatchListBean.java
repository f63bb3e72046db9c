/*
 * Describes one match row of the match lists: teams, score, cards, odds, status and time, plus the
 * expert voice, user voices and like and listen counts shown with it. It extends
 * MatchListBaseBean, so its list item type is the inherited itemShowType, and a row built without
 * setting that field reports 0, the match type. Most fields are primitives that read 0 or false
 * when absent. The support counts, match status and week are Integer and may be null. The nested
 * SfcEntityBean carries the match's win/lose lottery issue and serial number.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * A match row of the match lists, also carrying the expert voice shown with it on the home and
 * talk-ball pages.
 */
public class MatchListBean extends MatchListBaseBean {

    /**
     * allowChoice and alreadyChoice are separate booleans, both false by default. Nothing here
     * stops alreadyChoice being true while allowChoice is false.
     */
    @ApiModelProperty("是否可选单")
    private boolean allowChoice;

    @ApiModelProperty("是否已选单")
    private boolean alreadyChoice;

    @ApiModelProperty("是否已关注")
    private boolean focusOn;

    /**
     * Card counts are plain ints with no range check, so an unset count reads as 0 cards.
     */
    @ApiModelProperty("客队红牌数")
    private int guestRedCardNum;

    /**
     * Unlike the card counts, this is an Integer, so null can mean no value was given. Unboxing a
     * null into an int, as in int n = getGuestTeamCount(), throws NullPointerException.
     */
    @ApiModelProperty("客队支持数")
    private Integer guestTeamCount;

    @ApiModelProperty("客队名称")
    private String guestTeamName;

    @ApiModelProperty("客队图标")
    private String guestTeamPicUrl;

    @ApiModelProperty("客队黄牌数")
    private int guestYellowCardNum;

    /**
     * Scores are kept as text and never parsed here, so null and empty stay distinct from a 0:0
     * score.
     */
    @ApiModelProperty("半场比分")
    private String halfScore;

    /**
     * hasVoice is set independently of voiceUrl and voiceSecond; the bean does not derive it from
     * them.
     */
    @ApiModelProperty("是否有专家语音")
    private boolean hasVoice;

    @ApiModelProperty("主队红牌数")
    private int homeRedCardNum;

    /**
     * The same null rule as guestTeamCount applies: unboxing a null home count throws
     * NullPointerException.
     */
    @ApiModelProperty("主队支持数")
    private Integer homeTeamCount;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    @ApiModelProperty("主队图标")
    private String homeTeamPicUrl;

    @ApiModelProperty("主队黄牌数")
    private int homeYellowCardNum;

    @ApiModelProperty("联赛名称")
    private String leagueName;

    /**
     * likeNum and likeThis are separate fields. Setting likeThis does not change likeNum, so a
     * caller that toggles a like must update both.
     */
    @ApiModelProperty("点赞数")
    private int likeNum;

    @ApiModelProperty("是否已点赞")
    private boolean likeThis;

    /**
     * Likes and listens pair up the same way: setListenThis does not change listenNum.
     */
    @ApiModelProperty("收听数")
    private int listenNum;

    @ApiModelProperty("是否已收听")
    private boolean listenThis;

    /**
     * No code here checks that matchId is set; it stays null until setMatchId is called.
     */
    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("全场比分")
    private String matchScore;

    /**
     * This is an Integer, so null is distinct from 0, which means not started. A switch on
     * getMatchStatus() or an int comparison unboxes the value and throws NullPointerException when
     * it is null.
     */
    @ApiModelProperty("比赛状态 0未开始 1进行中 2已结束")
    private Integer matchStatus;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    @ApiModelProperty("轮次")
    private String matchTurn;

    /**
     * Only 1 is given a meaning. The int default 0 is what an unset type reads as.
     */
    @ApiModelProperty("语音类型 1用户语音")
    private int matchVoiceType;

    /**
     * Odds are kept as the text received; this bean does no parsing or format check.
     */
    @ApiModelProperty("欧指即时赔率")
    private String opOdds;

    @ApiModelProperty("欧指初始赔率")
    private String opOddsInit;

    @ApiModelProperty("专家头像")
    private String professorHeadPicUrl;

    @ApiModelProperty("专家id")
    private String professorId;

    @ApiModelProperty("专家名称")
    private String professorName;

    /**
     * session, matchTurn, matchTime and timing are all kept as text, so any ordering or time
     * arithmetic needs parsing by the reader.
     */
    @ApiModelProperty("场次")
    private String session;

    @ApiModelProperty("胜负彩期次")
    private SfcEntityBean sfcEntityBean;

    /**
     * The int default 0 coincides with the home team, so an unset value cannot be told apart from
     * a real choice of the home side.
     */
    @ApiModelProperty("我支持的球队 0主队 1客队")
    private int supportTeam;

    /**
     * This count is stored, not computed from userBeanList.
     */
    @ApiModelProperty("其余语音条数")
    private int surplusVoiceNum;

    @ApiModelProperty("比赛进行时间")
    private String timing;

    /**
     * This is null until set. The getter returns the stored list itself, so changes made through
     * it are seen by this bean.
     */
    @ApiModelProperty("用户语音列表")
    private List<UserMatchVoiceBean> userBeanList;

    @ApiModelProperty("用户语音id")
    private String userVoiceId;

    /**
     * voiceQuota is a plain int with no floor, and no code in this bean decrements it.
     */
    @ApiModelProperty("剩余语音名额")
    private int voiceQuota;

    /**
     * This length is in whole seconds as an int, whereas MatchRecordHistoryVoiceBean keeps its
     * voice length as a String.
     */
    @ApiModelProperty("语音时长(秒)")
    private int voiceSecond;

    @ApiModelProperty("语音地址")
    private String voiceUrl;

    /**
     * Like matchStatus, this is an Integer, so null must be handled before unboxing.
     */
    @ApiModelProperty("星期")
    private Integer week;

    @ApiModelProperty("亚指即时赔率")
    private String ypOdds;

    @ApiModelProperty("亚指初始赔率")
    private String ypOddsInit;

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

    public boolean isFocusOn() {
        return focusOn;
    }

    public void setFocusOn(boolean focusOn) {
        this.focusOn = focusOn;
    }

    public int getGuestRedCardNum() {
        return guestRedCardNum;
    }

    public void setGuestRedCardNum(int guestRedCardNum) {
        this.guestRedCardNum = guestRedCardNum;
    }

    public Integer getGuestTeamCount() {
        return guestTeamCount;
    }

    public void setGuestTeamCount(Integer guestTeamCount) {
        this.guestTeamCount = guestTeamCount;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamPicUrl() {
        return guestTeamPicUrl;
    }

    public void setGuestTeamPicUrl(String guestTeamPicUrl) {
        this.guestTeamPicUrl = guestTeamPicUrl;
    }

    public int getGuestYellowCardNum() {
        return guestYellowCardNum;
    }

    public void setGuestYellowCardNum(int guestYellowCardNum) {
        this.guestYellowCardNum = guestYellowCardNum;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public boolean isHasVoice() {
        return hasVoice;
    }

    public void setHasVoice(boolean hasVoice) {
        this.hasVoice = hasVoice;
    }

    public int getHomeRedCardNum() {
        return homeRedCardNum;
    }

    public void setHomeRedCardNum(int homeRedCardNum) {
        this.homeRedCardNum = homeRedCardNum;
    }

    public Integer getHomeTeamCount() {
        return homeTeamCount;
    }

    public void setHomeTeamCount(Integer homeTeamCount) {
        this.homeTeamCount = homeTeamCount;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getHomeTeamPicUrl() {
        return homeTeamPicUrl;
    }

    public void setHomeTeamPicUrl(String homeTeamPicUrl) {
        this.homeTeamPicUrl = homeTeamPicUrl;
    }

    public int getHomeYellowCardNum() {
        return homeYellowCardNum;
    }

    public void setHomeYellowCardNum(int homeYellowCardNum) {
        this.homeYellowCardNum = homeYellowCardNum;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLikeThis() {
        return likeThis;
    }

    public void setLikeThis(boolean likeThis) {
        this.likeThis = likeThis;
    }

    public int getListenNum() {
        return listenNum;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    /**
     * This boolean is read through getListenThis rather than isListenThis, unlike the other
     * boolean getters in this class.
     */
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

    public String getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public Integer getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchTurn() {
        return matchTurn;
    }

    public void setMatchTurn(String matchTurn) {
        this.matchTurn = matchTurn;
    }

    public int getMatchVoiceType() {
        return matchVoiceType;
    }

    public void setMatchVoiceType(int matchVoiceType) {
        this.matchVoiceType = matchVoiceType;
    }

    public String getOpOdds() {
        return opOdds;
    }

    public void setOpOdds(String opOdds) {
        this.opOdds = opOdds;
    }

    public String getOpOddsInit() {
        return opOddsInit;
    }

    public void setOpOddsInit(String opOddsInit) {
        this.opOddsInit = opOddsInit;
    }

    public String getProfessorHeadPicUrl() {
        return professorHeadPicUrl;
    }

    public void setProfessorHeadPicUrl(String professorHeadPicUrl) {
        this.professorHeadPicUrl = professorHeadPicUrl;
    }

    public String getProfessorId() {
        return professorId;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public String getProfessorName() {
        return professorName;
    }

    public void setProfessorName(String professorName) {
        this.professorName = professorName;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public SfcEntityBean getSfcEntityBean() {
        return sfcEntityBean;
    }

    public void setSfcEntityBean(SfcEntityBean sfcEntityBean) {
        this.sfcEntityBean = sfcEntityBean;
    }

    public int getSupportTeam() {
        return supportTeam;
    }

    public void setSupportTeam(int supportTeam) {
        this.supportTeam = supportTeam;
    }

    public int getSurplusVoiceNum() {
        return surplusVoiceNum;
    }

    public void setSurplusVoiceNum(int surplusVoiceNum) {
        this.surplusVoiceNum = surplusVoiceNum;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public List<UserMatchVoiceBean> getUserBeanList() {
        return userBeanList;
    }

    public void setUserBeanList(List<UserMatchVoiceBean> userBeanList) {
        this.userBeanList = userBeanList;
    }

    public String getUserVoiceId() {
        return userVoiceId;
    }

    public void setUserVoiceId(String userVoiceId) {
        this.userVoiceId = userVoiceId;
    }

    public int getVoiceQuota() {
        return voiceQuota;
    }

    public void setVoiceQuota(int voiceQuota) {
        this.voiceQuota = voiceQuota;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(int voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public String getYpOdds() {
        return ypOdds;
    }

    public void setYpOdds(String ypOdds) {
        this.ypOdds = ypOdds;
    }

    public String getYpOddsInit() {
        return ypOddsInit;
    }

    public void setYpOddsInit(String ypOddsInit) {
        this.ypOddsInit = ypOddsInit;
    }

    /**
     * Issue and serial number of the match in the win/lose lottery.
     */
    public static class SfcEntityBean extends BaseEntity {

        /**
         * SfcEntityBean is declared static, so it needs no enclosing MatchListBean instance and
         * can be built and set on its own. Both the issue number and the serial number are text.
         */
        @ApiModelProperty("期号")
        private String issueNo;

        @ApiModelProperty("场序")
        private String serialNum;

        public String getIssueNo() {
            return issueNo;
        }

        public void setIssueNo(String issueNo) {
            this.issueNo = issueNo;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }
    }
}
