/*
 * Joins a noData flag with the UserModelBean that tracks the big-data report's remaining uses,
 * closed state and viewed state. bigData stays null until set, so it must be checked before its
 * count is read.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.UserModelBean;

/**
 * Basic data model of a match, with the use state of the big-data report.
 */
public class MatchModelBasicDataBean extends BaseEntity {

    @ApiModelProperty("大数据报告使用情况")
    private UserModelBean bigData;

    @ApiModelProperty("是否无数据")
    private boolean noData;

    public UserModelBean getBigData() {
        return bigData;
    }

    public void setBigData(UserModelBean bigData) {
        this.bigData = bigData;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }
}
