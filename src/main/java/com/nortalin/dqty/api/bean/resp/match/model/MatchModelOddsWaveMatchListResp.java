/*
 * Response listing matches with odds movements; elements share the bean type of
 * MatchModelOddsWaveResp, and the list reference passed to the setter is kept, so later edits to
 * it show here.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelOddsWaveBean;

import java.util.List;

/**
 * @desc 赛事模型 赔率异动比赛列表
 */
public class MatchModelOddsWaveMatchListResp extends BaseResp {

    @ApiModelProperty("比赛列表")
    private List<MatchModelOddsWaveBean> mdmPdOddsWaveMatchList;

    public List<MatchModelOddsWaveBean> getMdmPdOddsWaveMatchList() {
        return mdmPdOddsWaveMatchList;
    }

    public void setMdmPdOddsWaveMatchList(List<MatchModelOddsWaveBean> mdmPdOddsWaveMatchList) {
        this.mdmPdOddsWaveMatchList = mdmPdOddsWaveMatchList;
    }
}
