/*
 * Carries a list of SynSuggestBean entries, labelled as conversation content. The list is stored
 * and returned as the same reference.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.user.SynSuggestBean;

import java.util.List;

public class SynSuggestReq extends BaseReq{

    @ApiModelProperty("对话内容列表")
    private List<SynSuggestBean> synSuggestDoList;

    public List<SynSuggestBean> getSynSuggestDoList() {
        return synSuggestDoList;
    }

    public void setSynSuggestDoList(List<SynSuggestBean> synSuggestDoList) {
        this.synSuggestDoList = synSuggestDoList;
    }
}
