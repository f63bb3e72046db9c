/*
 * Reports how many more voice uploads are still allowed today for one match.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class MatchAddVoiceResp extends BaseResp{

    @ApiModelProperty("此比赛今日剩余上传语音次数")
    private int surplusVoiceNum;

    public int getSurplusVoiceNum() {
        return surplusVoiceNum;
    }

    public void setSurplusVoiceNum(int surplusVoiceNum) {
        this.surplusVoiceNum = surplusVoiceNum;
    }
}
