/*
 * Response listing upset-pick matches; unlike the other list responses its field is
 * package-private rather than private, so code in the same package can reach it without the
 * getter.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelColdBean;

import java.util.List;

/**
 * @desc 赛事模型 冷门推荐比赛列表
 */
public class MatchModelColdMatchListResp extends BaseResp {

    @ApiModelProperty("冷门推荐比赛列表")
    List<MatchModelColdBean> mdmDarkHorseMatchList;

    public List<MatchModelColdBean> getMdmDarkHorseMatchList() {
        return mdmDarkHorseMatchList;
    }

    public void setMdmDarkHorseMatchList(List<MatchModelColdBean> mdmDarkHorseMatchList) {
        this.mdmDarkHorseMatchList = mdmDarkHorseMatchList;
    }
}
