/*
 * Names a match and an odds kind for the per-company odds query. All other fields come from
 * BaseReq.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 各公司赔率查询
 */
public class MatchOddsSBReq extends BaseReq {

    @ApiModelProperty("比赛id")
    private String matchId;
    /**
     * Only 1, 2 and 3 are labelled. An unset value is 0, which matches none of them.
     */
    @ApiModelProperty("指数类型 1欧指 2亚指 3大小球")
    private int type;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
