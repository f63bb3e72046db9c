/*
 * Response for one BiFa profit-and-loss entry, carrying the same bean type used in each element of
 * the matching list response.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBiFaBean;

/**
 * @desc 赛事模型 毕发盈亏
 */
public class MatchModelBiFaResp extends BaseResp {

    private MatchModelBiFaBean mdmBfIncomeDto;

    public MatchModelBiFaBean getMdmBfIncomeDto() {
        return mdmBfIncomeDto;
    }

    public void setMdmBfIncomeDto(MatchModelBiFaBean mdmBfIncomeDto) {
        this.mdmBfIncomeDto = mdmBfIncomeDto;
    }
}
