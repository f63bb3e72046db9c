/*
 * Response for one upset pick; it extends BaseEntity rather than BaseResp and carries a bean of
 * the same type used in the upset-pick match list.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelColdBean;

/**
 * @desc 赛事模型 冷门推荐
 */
public class MatchModelColdResp extends BaseEntity {

    private MatchModelColdBean mdmDarkHorseDto;

    public MatchModelColdBean getMdmDarkHorseDto() {
        return mdmDarkHorseDto;
    }

    public void setMdmDarkHorseDto(MatchModelColdBean mdmDarkHorseDto) {
        this.mdmDarkHorseDto = mdmDarkHorseDto;
    }
}
