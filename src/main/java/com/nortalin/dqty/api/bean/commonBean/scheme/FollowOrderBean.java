/*
 * Carries one follow-order record: the plan and user ids, whether it is followed, the winnings,
 * the return rate and the scheme it belongs to. Values are stored and returned as given, with no
 * computation.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class FollowOrderBean extends BaseEntity {

    /**
     * Integer. Per the label, 0 and 1 select unfollowed or followed, but no value is checked, and
     * an unset one reads null.
     */
    @ApiModelProperty("是否跟单 0查看未跟单 1查看已跟单")
    private Integer follow;
    @ApiModelProperty("计划id")
    private String  planId;

    /**
     * Double, so missing winnings read as null. returnRate below is a primitive that reads 0.0
     * when unset, so an unset rate and a zero rate look the same.
     */
    @ApiModelProperty("中奖金额")
    private Double prizeMoney;
    @ApiModelProperty("方案回报率")
    private double returnRate;

    @ApiModelProperty("方案信息")
    private SchemeBean schemeBean;
    @ApiModelProperty("用户id")
    private String    userId;


    public Integer getFollow() {
        return follow;
    }

    public String getPlanId() {
        return planId;
    }

    public Double getPrizeMoney() {
        return prizeMoney;
    }

    public double getReturnRate() {
        return returnRate;
    }

    public SchemeBean getSchemeBean() {
        return schemeBean;
    }

    public String getUserId() {
        return userId;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPrizeMoney(Double prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public void setReturnRate(double returnRate) {
        this.returnRate = returnRate;
    }

    public void setSchemeBean(SchemeBean schemeBean) {
        this.schemeBean = schemeBean;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
