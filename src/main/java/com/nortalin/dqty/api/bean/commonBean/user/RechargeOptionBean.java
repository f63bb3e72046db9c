/*
 * Describes one recharge choice: the coins granted, the bonus coins, the real price to pay and the
 * option id. Each value is stored and returned unchanged by its getter and setter.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A coin recharge option.
 */
public class RechargeOptionBean extends BaseEntity {

    /**
     * Boxed, so it can be null when unset. By contrast, givePrice and realPrice are primitives and
     * default to 0.
     */
    @ApiModelProperty("金币数")
    private Double fictitiousPrice;

    @ApiModelProperty("赠送金币数")
    private int givePrice;

    /**
     * A primitive double, so an option built without a price reads 0.0 rather than null.
     */
    @ApiModelProperty("实付金额")
    private double realPrice;

    @ApiModelProperty("充值选项id")
    private String rechargeOptionId;

    public Double getFictitiousPrice() {
        return fictitiousPrice;
    }

    public void setFictitiousPrice(Double fictitiousPrice) {
        this.fictitiousPrice = fictitiousPrice;
    }

    public int getGivePrice() {
        return givePrice;
    }

    public void setGivePrice(int givePrice) {
        this.givePrice = givePrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public String getRechargeOptionId() {
        return rechargeOptionId;
    }

    public void setRechargeOptionId(String rechargeOptionId) {
        this.rechargeOptionId = rechargeOptionId;
    }
}
