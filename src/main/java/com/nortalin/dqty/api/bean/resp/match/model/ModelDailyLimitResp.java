/*
 * Response holding a list of daily limit beans; the list is stored by reference and may be null or
 * empty, so callers must check it before iterating.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.ModelDailyLimitBean;

import java.util.List;

public class ModelDailyLimitResp extends BaseResp {

    private List<ModelDailyLimitBean> continueList;

    public List<ModelDailyLimitBean> getContinueList() {
        return continueList;
    }

    public void setContinueList(List<ModelDailyLimitBean> continueList) {
        this.continueList = continueList;
    }
}
