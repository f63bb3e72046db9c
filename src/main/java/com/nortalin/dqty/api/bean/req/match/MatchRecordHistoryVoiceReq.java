/*
 * Carries a match id and an optional review status for a paged list of a match's recorded voice
 * items, with paging inherited from BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * Describe:请求对象
 **/
public class MatchRecordHistoryVoiceReq  extends BasePageReq {
    @ApiModelProperty("matchId")
    private String matchId;
    /**
     * Leaving this null means no status filter; 0, 1 or 2 picks a single review state.
     */
    @ApiModelProperty("语音状态 0-待审核 1-审核通过 2-审核拒绝 默认为所有")
    private Integer status;

    public String getMatchId() {
        return matchId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
