/*
 * Carries the match date that picks which day's excellent-match list the model returns.
 */
package com.nortalin.dqty.api.bean.req.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class ModelExcellentMatchListReq extends BaseReq {

    /**
     * Kept as a plain year-month-day string and not parsed or checked in this class.
     */
    @ApiModelProperty(value = "比赛日期，年月日 ‘2019-08-20’")
    private String matchDateStr;

    public String getMatchDateStr() {
        return matchDateStr;
    }

    public void setMatchDateStr(String matchDateStr) {
        this.matchDateStr = matchDateStr;
    }
}
