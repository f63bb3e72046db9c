/*
 * Describes the featured voice of a match: its URL, length in seconds, listen count and whether
 * the viewer has heard it, plus the expert's id, name and avatar. When userVoice is true the
 * featured clip is a user's, identified by userVoiceId. userVoiceBeanList carries further clips as
 * UserMatchVoiceBean rows, and surplusVoiceNum holds a separate int count of the remaining clips.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * The expert voice shown on a match prediction, with voices other users recorded for the match.
 */
public class MatchVoiceBean extends BaseEntity {

    @ApiModelProperty("收听数")
    private int listenNum;

    @ApiModelProperty("是否已收听")
    private boolean listenThis;

    @ApiModelProperty("专家头像")
    private String professorHeadUrl;

    @ApiModelProperty("专家id")
    private String professorId;

    @ApiModelProperty("专家名称")
    private String professorName;

    /**
     * Independent of userVoiceBeanList; nothing here keeps the two in step, so a list of 3 with a
     * count of 5 is a state this bean accepts.
     */
    @ApiModelProperty("其余语音条数")
    private int surplusVoiceNum;

    @ApiModelProperty("是否用户语音")
    private boolean userVoice;

    /**
     * Stays null until set, with no empty-list default, so a null check is needed before
     * iterating.
     */
    @ApiModelProperty("用户语音列表")
    private List<UserMatchVoiceBean> userVoiceBeanList;

    @ApiModelProperty("用户语音id")
    private String userVoiceId;

    /**
     * Whole seconds as an int, so a 75-second clip shows as 1:15 after dividing by 60 and taking
     * the remainder.
     */
    @ApiModelProperty("语音时长(秒)")
    private int voiceSecond;

    @ApiModelProperty("语音地址")
    private String voiceUrl;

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

    public String getProfessorHeadUrl() {
        return professorHeadUrl;
    }

    public void setProfessorHeadUrl(String professorHeadUrl) {
        this.professorHeadUrl = professorHeadUrl;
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

    public int getSurplusVoiceNum() {
        return surplusVoiceNum;
    }

    public void setSurplusVoiceNum(int surplusVoiceNum) {
        this.surplusVoiceNum = surplusVoiceNum;
    }

    public boolean isUserVoice() {
        return userVoice;
    }

    public void setUserVoice(boolean userVoice) {
        this.userVoice = userVoice;
    }

    public List<UserMatchVoiceBean> getUserVoiceBeanList() {
        return userVoiceBeanList;
    }

    public void setUserVoiceBeanList(List<UserMatchVoiceBean> userVoiceBeanList) {
        this.userVoiceBeanList = userVoiceBeanList;
    }

    public String getUserVoiceId() {
        return userVoiceId;
    }

    public void setUserVoiceId(String userVoiceId) {
        this.userVoiceId = userVoiceId;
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
}
