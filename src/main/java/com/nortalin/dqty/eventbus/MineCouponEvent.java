/*
 * Event carrying one MineCouponListBean in a public field, null until set.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.api.bean.commonBean.user.MineCouponListBean;

public class MineCouponEvent {
    public MineCouponListBean coupon;
}
