/*
 * Stores one statistic as a name and value pair, both as text, so a value such as 55% or 12 is
 * kept as given and must be parsed before any arithmetic.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One technical statistic of a team in a match.
 */
public class MatchTechnologyStatisticsBean extends BaseEntity {

    @ApiModelProperty("统计项 如射门")
    private String name;
    @ApiModelProperty("数值")
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
