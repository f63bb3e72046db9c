/*
 * Pairs a forecast text with its hit code; MatchPlayShowBean holds a list of these.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One forecast of a play with its hit state.
 */
public class MatchOddsBean extends BaseEntity {

    @ApiModelProperty("预测")
    private String forecastStr;

    /**
     * Codes are -1 not settled, 0 miss, 1 hit and 2 push. Being primitive, an absent value becomes
     * 0 and so reads as a miss.
     */
    @ApiModelProperty("是否命中 -1未开奖 0未中 1命中 2走")
    private int isGoal;

    public String getForecastStr() {
        return forecastStr;
    }

    public void setForecastStr(String forecastStr) {
        this.forecastStr = forecastStr;
    }

    public int getIsGoal() {
        return isGoal;
    }

    public void setIsGoal(int isGoal) {
        this.isGoal = isGoal;
    }
}
