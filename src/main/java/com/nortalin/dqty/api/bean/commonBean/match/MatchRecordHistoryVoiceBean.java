/*
 * Describes one voice the user recorded for a match: the teams, creation time, like and listen
 * counts, review status, pinned flag and length. It holds data only.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A voice the user recorded for a match.
 */
public class MatchRecordHistoryVoiceBean extends BaseEntity {

    @ApiModelProperty("创建时间")
    private String createTime;

    @ApiModelProperty("客队名称")
    private String guestTeamName;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    @ApiModelProperty("点赞数")
    private int likeNum;

    @ApiModelProperty("收听数")
    private int listenNum;

    @ApiModelProperty("比赛id")
    private String matchId;

    /**
     * Only 1 and 2 are defined. The int default 0 is neither, so an unset status matches no listed
     * state.
     */
    @ApiModelProperty("状态 1通过 2未通过")
    private int status;

    /**
     * Only 1 is documented as pinned; an unset value reads as 0.
     */
    @ApiModelProperty("是否置顶 1是")
    private int top;

    /**
     * Unlike the int length in MatchListBean, this is a String. A reader parsing it with
     * Integer.parseInt gets NumberFormatException on null or on non-integer text such as "12.5".
     */
    @ApiModelProperty("语音时长(秒)")
    private String voiceSecond;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getListenNum() {
        return listenNum;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(String voiceSecond) {
        this.voiceSecond = voiceSecond;
    }
}
