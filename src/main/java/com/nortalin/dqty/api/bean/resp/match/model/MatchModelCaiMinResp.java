/*
 * Response for lottery buyer activity in the match model, holding one bean that the setter stores
 * as given and the getter returns unchanged.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelCaiMinBean;

/**
 * @desc 赛事模型 彩民情况
 */
public class MatchModelCaiMinResp extends BaseResp {

    private MatchModelCaiMinBean mdmLotteryBuyerDto;

    public MatchModelCaiMinBean getMdmLotteryBuyerDto() {
        return mdmLotteryBuyerDto;
    }

    public void setMdmLotteryBuyerDto(MatchModelCaiMinBean mdmLotteryBuyerDto) {
        this.mdmLotteryBuyerDto = mdmLotteryBuyerDto;
    }
}
