package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches of one kind of limit data. The list is preset empty and can be trimmed by callers.
 */
public class MatchLimitDatasResp extends BaseResp {

    @ApiModelProperty("比赛列表")
    private List<MatchLimitDataBean> matchLimitDataBeans = new ArrayList<>();

    public List<MatchLimitDataBean> getMatchLimitDataBeans() {
        return matchLimitDataBeans;
    }

    public void setMatchLimitDataBeans(List<MatchLimitDataBean> matchLimitDataBeans) {
        this.matchLimitDataBeans = matchLimitDataBeans;
    }
}
