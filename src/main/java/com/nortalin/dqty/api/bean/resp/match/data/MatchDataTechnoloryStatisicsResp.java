/*
 * Response for technical statistics in match data; like the card response it extends BaseEntity
 * instead of BaseResp, and it carries one bean through a plain getter and setter.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataTechnologyStatisicsBean;

/**
 * @desc 赛事数据 技术统计
 */
public class MatchDataTechnoloryStatisicsResp extends BaseEntity {

    private MatchDataTechnologyStatisicsBean mddTechnicalStatisticsDto;

    public MatchDataTechnologyStatisicsBean getMddTechnicalStatisticsDto() {
        return mddTechnicalStatisticsDto;
    }

    public void setMddTechnicalStatisticsDto(MatchDataTechnologyStatisicsBean mddTechnicalStatisticsDto) {
        this.mddTechnicalStatisticsDto = mddTechnicalStatisticsDto;
    }
}
