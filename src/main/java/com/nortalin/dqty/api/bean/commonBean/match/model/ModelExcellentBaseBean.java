package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the excellent-match model lists. Each subclass returns the code of its model as item
 * type: 3 banker, 4 odds wave, 6 cold, 9 BiFa.
 */
public abstract class ModelExcellentBaseBean extends BaseEntity implements MultiItemEntity {

    @ApiModelProperty("比赛id")
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
