package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * Asian handicap odds of the big-data report. ypDesc is filled from segment 3 of the custom
 * description by BigOddsDataBean.getBigYpOdds.
 */
@Getter
@Setter
public class BigYpOdds extends BigOdds {

    @ApiModelProperty("亚指变化描述")
    private String ypDesc;
}
