/*
 * Reply for a match's voice history: one page of records, the overall count and the submissions
 * still allowed.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchRecordHistoryVoiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's voice records of a match.
 */
public class MatchRecordHistoryVoiceResp extends BaseResp {

    /**
     * Boxed Integer, so it can be null when absent; unboxing it without a check would throw.
     */
    @ApiModelProperty("剩余可提交次数")
    private Integer canSubmitNun;

    /**
     * A total across all pages, so it can exceed the size of userMatchVoiceBeanList; for example,
     * a total of 25 with a page of 10 leaves 15 more to fetch.
     */
    @ApiModelProperty("总条数")
    private int total;

    @ApiModelProperty("语音记录")
    private List<MatchRecordHistoryVoiceBean> userMatchVoiceBeanList = new ArrayList<>();

    public Integer getCanSubmitNun() {
        return canSubmitNun;
    }

    public int getTotal() {
        return total;
    }

    public List<MatchRecordHistoryVoiceBean> getUserMatchVoiceBeanList() {
        return userMatchVoiceBeanList;
    }

    public void setCanSubmitNun(Integer canSubmitNun) {
        this.canSubmitNun = canSubmitNun;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserMatchVoiceBeanList(List<MatchRecordHistoryVoiceBean> userMatchVoiceBeanList) {
        this.userMatchVoiceBeanList = userMatchVoiceBeanList;
    }
}
