/*
 * One payment part of an order as carried over the API; it stores values only and computes
 * nothing.
 */
package com.nortalin.dqty.api.bean.commonBean.pay;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.math.BigDecimal;

/**
 * One payment part of an order: how much is paid and by which pay type.
 */
public class Pay extends BaseEntity {

    /**
     * A BigDecimal while money is a double, so adding or comparing the two needs a conversion
     * between the types.
     */
    @ApiModelProperty("优惠券抵扣金额")
    private BigDecimal discountTicketMoney;

    @ApiModelProperty("支付金额")
    private double money;

    /**
     * Codes per the annotation are 5 and 6. Being a primitive, an unset value is 0, which is
     * neither code.
     */
    @ApiModelProperty("支付方式 5支付宝 6微信")
    private int payType;

    @ApiModelProperty("优惠券id")
    private String ticketId;

    public BigDecimal getDiscountTicketMoney() {
        return discountTicketMoney;
    }

    public void setDiscountTicketMoney(BigDecimal discountTicketMoney) {
        this.discountTicketMoney = discountTicketMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
