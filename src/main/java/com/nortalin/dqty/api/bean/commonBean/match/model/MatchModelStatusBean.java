/*
 * Holds one flag for the team-status model; noData stays false unless set, so a missing value
 * reads as data present.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Team status model of a match.
 */
public class MatchModelStatusBean extends BaseEntity {

    @ApiModelProperty("是否无数据")
    private boolean noData;

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }
}
