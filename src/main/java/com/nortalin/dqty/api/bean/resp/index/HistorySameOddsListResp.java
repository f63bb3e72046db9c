/*
 * Response that adds a list of historical same-odds entries to the BaseResp fields. The list is
 * null until set, and the setter keeps the caller's reference.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.index.HistorySameOddsBean;

import java.util.List;

public class HistorySameOddsListResp extends BaseResp {

    private List<HistorySameOddsBean> historySameOddsBeanList;

    public List<HistorySameOddsBean> getHistorySameOddsBeanList() {
        return historySameOddsBeanList;
    }

    public void setHistorySameOddsBeanList(List<HistorySameOddsBean> historySameOddsBeanList) {
        this.historySameOddsBeanList = historySameOddsBeanList;
    }
}
