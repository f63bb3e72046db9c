/*
 * Paged filter over the caller's coupons by use status.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * Description:我的优惠券列表
 */
public class MineCouponListReq extends BasePageReq {

    @ApiModelProperty("优惠券状态 1-可用 0-失效")
    private int ticketUseStatus;

    public int getTicketUseStatus() {
        return ticketUseStatus;
    }

    public void setTicketUseStatus(int ticketUseStatus) {
        this.ticketUseStatus = ticketUseStatus;
    }
}
