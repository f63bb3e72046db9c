/*
 * Response for the odds movement of one match, holding a single bean that the setter replaces on
 * each call with no validation.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelOddsWaveBean;

/**
 * @desc 赛事模型 赔率异动
 */
public class MatchModelOddsWaveResp extends BaseResp {

    private MatchModelOddsWaveBean mdmPdOddsWaveDto;

    public MatchModelOddsWaveBean getMdmPdOddsWaveDto() {
        return mdmPdOddsWaveDto;
    }

    public void setMdmPdOddsWaveDto(MatchModelOddsWaveBean mdmPdOddsWaveDto) {
        this.mdmPdOddsWaveDto = mdmPdOddsWaveDto;
    }
}
