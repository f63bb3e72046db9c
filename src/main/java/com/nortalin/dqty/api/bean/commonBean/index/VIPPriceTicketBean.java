/*
 * Describes a coupon applied to a membership price: its id, expiry, rule text, type, the amount it
 * saves and the amount left to pay. Each field is plain storage with no checks, and the numeric
 * fields are primitives that read 0 until set.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class VIPPriceTicketBean extends BaseEntity {
    /**
     * Expiry is kept as text, and no format is parsed or checked here.
     */
    @ApiModelProperty("到期时间")
    private String cutOffTime;
    /**
     * Nothing ties this to ticketUseMoney. For example, a price of 100 with 20 saved is stored as
     * 80 only if the producer computes it that way.
     */
    @ApiModelProperty("使用优惠券后需要支付的金额")
    private double ticketAfterPayMoney;
    @ApiModelProperty("优惠券ID")
    private String ticketId;
    @ApiModelProperty("使用规则")
    private String ticketRule;
    /**
     * The annotation gives the codes as 1 for a fixed reduction, 2 for free and 3 for a percentage
     * discount. An unset value is 0, which is none of these.
     */
    @ApiModelProperty("优惠券类型 1-满减 2-免单 3-折扣")
    private int ticketType;
    @ApiModelProperty("优惠券使用金额（帮用户省的钱")
    private double ticketUseMoney;

    public String getCutOffTime() {
        return cutOffTime;
    }

    public double getTicketAfterPayMoney() {
        return ticketAfterPayMoney;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketRule() {
        return ticketRule;
    }

    public int getTicketType() {
        return ticketType;
    }

    public double getTicketUseMoney() {
        return ticketUseMoney;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public void setTicketAfterPayMoney(double ticketAfterPayMoney) {
        this.ticketAfterPayMoney = ticketAfterPayMoney;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketRule(String ticketRule) {
        this.ticketRule = ticketRule;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public void setTicketUseMoney(double ticketUseMoney) {
        this.ticketUseMoney = ticketUseMoney;
    }
}
