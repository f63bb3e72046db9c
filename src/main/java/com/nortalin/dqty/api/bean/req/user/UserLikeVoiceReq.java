/*
 * Carries one like or unlike of a voice entry: the action, the match, the expert, the voice id and
 * its type, on top of BaseReq. Getters and setters store and return values unchanged, with no
 * checks.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * Likes (likeType 1) or unlikes (likeType 0) one voice of a match.
 */
public class UserLikeVoiceReq extends BaseReq {

    /**
     * A primitive int, so a request built without setting it sends 0, which the label defines as
     * unlike.
     */
    @ApiModelProperty("1点赞 0取消点赞")
    private int likeType;

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("专家id")
    private String professorId;

    @ApiModelProperty("语音id")
    private String userVoiceId;

    /**
     * The type codes are not defined in this class. An unset value is 0.
     */
    @ApiModelProperty("语音类型")
    private int voiceType;

    public int getLikeType() {
        return likeType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getProfessorId() {
        return professorId;
    }

    public String getUserVoiceId() {
        return userVoiceId;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public void setUserVoiceId(String userVoiceId) {
        this.userVoiceId = userVoiceId;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }
}
