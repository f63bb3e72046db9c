/*
 * Holds one voice clip about a match with its author's avatar, id, type and nickname. It also
 * carries the like and listen counts, the viewer's own like and listen flags, a pin flag, and the
 * clip's URL and length. Flags and counts are primitives that default to false and 0, and every
 * accessor stores or returns the value without checks.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A voice about a match, by an expert (userType 0) or a user.
 */
public class UserMatchVoiceBean extends BaseEntity {

    @ApiModelProperty("头像")
    private String headPicUrl;

    @ApiModelProperty("点赞数")
    private int likeNum;

    @ApiModelProperty("是否已点赞")
    private boolean likeThis;

    @ApiModelProperty("收听数")
    private int listenNum;

    @ApiModelProperty("是否已收听")
    private boolean listenThis;

    @ApiModelProperty("比赛id")
    private String matchId;

    /**
     * An int flag rather than a boolean: 1 means pinned, and any other value, including the
     * default 0, means not pinned.
     */
    @ApiModelProperty("是否置顶 1是")
    private int top;

    @ApiModelProperty("用户id")
    private String userId;

    /**
     * Expert is 0, which is also the int default, so a bean whose type was never set reads as an
     * expert.
     */
    @ApiModelProperty("用户类型 0专家")
    private int userType;

    @ApiModelProperty("用户语音id")
    private String userVoiceId;

    /**
     * Kept as a String here, whereas MatchVoiceBean stores seconds as an int. A value such as "75"
     * therefore needs Integer.parseInt before it can be formatted as 1:15.
     */
    @ApiModelProperty("语音时长(秒)")
    private String voiceSecond;

    @ApiModelProperty("语音地址")
    private String voiceUrl;

    @ApiModelProperty("微信昵称")
    private String wxName;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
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

    public boolean isListenThis() {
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

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserVoiceId() {
        return userVoiceId;
    }

    public void setUserVoiceId(String userVoiceId) {
        this.userVoiceId = userVoiceId;
    }

    public String getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(String voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }
}
