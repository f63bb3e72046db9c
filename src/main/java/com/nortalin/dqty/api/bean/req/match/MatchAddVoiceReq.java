/*
 * Request bean for attaching a voice clip to a match, carrying the match id, the clip length and
 * the clip address.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MatchAddVoiceReq extends BaseReq {
    @ApiModelProperty("比赛id")
    private String matchId;
    /**
     * Duration is held as a string, not a number, so no unit or range is enforced here.
     */
    @ApiModelProperty("语音时长")
    private String voiceSecond;
    /**
     * Address where the voice clip is stored.
     */
    @ApiModelProperty("语音地址")
    private String voiceUrl;

    public String getMatchId() {
        return matchId;
    }

    public String getVoiceSecond() {
        return voiceSecond;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setVoiceSecond(String voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
