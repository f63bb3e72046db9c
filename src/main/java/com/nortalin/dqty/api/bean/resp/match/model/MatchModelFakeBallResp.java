/*
 * Response for the model's match-fixing likelihood, carrying one bean that stays null until set
 * and is passed through without checks.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFakeBallBean;

/**
 * @desc 赛事模型 假球可能性
 */
public class MatchModelFakeBallResp extends BaseResp {

    private MatchModelFakeBallBean mdmPdFakeBallDto;

    public MatchModelFakeBallBean getMdmPdFakeBallDto() {
        return mdmPdFakeBallDto;
    }

    public void setMdmPdFakeBallDto(MatchModelFakeBallBean mdmPdFakeBallDto) {
        this.mdmPdFakeBallDto = mdmPdFakeBallDto;
    }
}
