/*
 * Response listing matches for the model's BiFa profit-and-loss view; elements share the bean type
 * of MatchModelBiFaResp, and the list is kept by reference, not copied.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBiFaBean;

import java.util.List;

/**
 * @desc 赛事模型 毕发盈亏比赛列表
 */
public class MatchModelBiFaMatchListResp extends BaseResp{


    @ApiModelProperty("比赛列表")
    private List<MatchModelBiFaBean> mdmBfIncomeMatchList;

    public List<MatchModelBiFaBean> getMdmBfIncomeMatchList() {
        return mdmBfIncomeMatchList;
    }

    public void setMdmBfIncomeMatchList(List<MatchModelBiFaBean> mdmBfIncomeMatchList) {
        this.mdmBfIncomeMatchList = mdmBfIncomeMatchList;
    }
}
