/*
 * Response that adds one match support entry to the BaseResp fields, null until set.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSupportBean;

public class HotMatchResp extends BaseResp {

    @ApiModelProperty("赛事支持")
    private MatchSupportBean matchSupport ;

    public MatchSupportBean getMatchSupport() {
        return matchSupport;
    }

    public void setMatchSupport(MatchSupportBean matchSupport) {
        this.matchSupport = matchSupport;
    }

}
