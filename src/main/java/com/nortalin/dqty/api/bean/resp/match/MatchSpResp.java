/*
 * Reply listing the plays of a match, each held as a MatchPlayBean.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The plays of a match with their SP values.
 */
public class MatchSpResp extends BaseResp {

    /**
     * Starts as an empty list; calling the setter with null replaces the list with null, which
     * callers would then have to check for.
     */
    @ApiModelProperty("玩法列表")
    private List<MatchPlayBean> spBeanList = new ArrayList<>();

    public List<MatchPlayBean> getSpBeanList() {
        return spBeanList;
    }

    public void setSpBeanList(List<MatchPlayBean> spBeanList) {
        this.spBeanList = spBeanList;
    }
}
