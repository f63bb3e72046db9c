/*
 * Request bean for comparing data for one match, with a flag limiting the comparison to the same
 * home and away sides.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * @desc   :比赛数据对比
 */
public class MatchDataContrastReq extends BaseReq {

    private String matchId;


    /**
     * Primitive boolean, so it is false unless the client sends true.
     */
    @ApiModelProperty("是否同主客")
    private boolean sameHomeVisit;

    public String getMatchId() {
        return matchId;
    }

    public boolean isSameHomeVisit() {
        return sameHomeVisit;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSameHomeVisit(boolean sameHomeVisit) {
        this.sameHomeVisit = sameHomeVisit;
    }
}
