/*
 * Holds the amounts of a coupon rule as boxed Doubles. Any field never set stays null rather than
 * 0, so callers must check for null before unboxing. Which fields are filled depends on the coupon
 * type.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Rules of a coupon, parsed from MineCouponListBean.ticketRule.
 */
public class MineCouponRulesBaseBean extends BaseEntity {

    /**
     * The threshold and the reduction amount belong together for a full-reduction rule.
     */
    @ApiModelProperty("满减门槛金额")
    private Double conditionMoney;

    @ApiModelProperty("折扣率")
    private Double discountRatio;

    @ApiModelProperty("减免金额")
    private Double reductionMoney;

    public Double getConditionMoney() {
        return conditionMoney;
    }

    public void setConditionMoney(Double conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public Double getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(Double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public Double getReductionMoney() {
        return reductionMoney;
    }

    public void setReductionMoney(Double reductionMoney) {
        this.reductionMoney = reductionMoney;
    }
}
