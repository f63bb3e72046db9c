/*
 * Describes an order by its type and amount for a coupon lookup.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MineOrderCouponListReq extends BaseReq {

    @ApiModelProperty("订单类型 1-购买会员 2-购买方案")
    private int orderType;

    @ApiModelProperty("订单金额")
    private double orderMoney;

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
