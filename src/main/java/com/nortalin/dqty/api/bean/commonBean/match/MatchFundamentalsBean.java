/*
 * Pairs a fundamentals analysis text with three outcome likelihoods stored as doubles. It is a
 * plain holder with no logic.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Fundamentals part of the prediction data. sheng, ping and fu are fractions of 1.
 */
public class MatchFundamentalsBean extends BaseEntity {

    /**
     * fu, ping and sheng read 0.0 when never set. No code here keeps them within 0 to 1 or makes
     * them sum to 1.
     */
    @ApiModelProperty("负的可能性")
    private double fu;

    @ApiModelProperty("基本面分析")
    private String fundamentals;

    @ApiModelProperty("平的可能性")
    private double ping;

    @ApiModelProperty("胜的可能性")
    private double sheng;

    public double getFu() {
        return fu;
    }

    public void setFu(double fu) {
        this.fu = fu;
    }

    public String getFundamentals() {
        return fundamentals;
    }

    public void setFundamentals(String fundamentals) {
        this.fundamentals = fundamentals;
    }

    public double getPing() {
        return ping;
    }

    public void setPing(double ping) {
        this.ping = ping;
    }

    public double getSheng() {
        return sheng;
    }

    public void setSheng(double sheng) {
        this.sheng = sheng;
    }
}
