/*
 * Paged-style response with a total count and a list of news entries on top of the BaseResp
 * fields.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.MatchNewsBean;

import java.util.ArrayList;
import java.util.List;

public class MatchNewsListResp extends BaseResp {

    /**
     * Set on its own and never derived from the list's size, so the two can differ.
     */
    @ApiModelProperty("总数")
    private Integer count ;

    /**
     * Starts as an empty list, so a response whose list was never set reads as empty, not null;
     * the setter can still replace it with null.
     */
    @ApiModelProperty("资讯列表")
    private List<MatchNewsBean> matchNewsBeanList = new ArrayList<MatchNewsBean>() ;

    public Integer getCount() {
        return count;
    }

    public List<MatchNewsBean> getMatchNewsBeanList() {
        return matchNewsBeanList;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMatchNewsBeanList(List<MatchNewsBean> matchNewsBeanList) {
        this.matchNewsBeanList = matchNewsBeanList;
    }
}
