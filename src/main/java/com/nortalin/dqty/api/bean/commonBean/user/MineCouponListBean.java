/*
 * Describes one coupon of the user with its validity window, title, type and usage scene. Its
 * rules travel as raw text in ticketRule, which this bean never parses. Callers turn that text
 * into amounts when they need them. Getters and setters store and return values unchanged.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A coupon of the user. ticketRule holds the JSON of its MineCouponRulesBaseBean.
 */
public class MineCouponListBean extends BaseEntity {

    /**
     * Both times are strings. Nothing here compares them or checks that the coupon is valid right
     * now.
     */
    @ApiModelProperty("失效时间")
    private String cutOffTime;

    @ApiModelProperty("生效时间")
    private String takeEffectTime;

    /**
     * Whether the coupon applies to the current order arrives precomputed. The bean holds no order
     * data, so it cannot work this out itself.
     */
    @ApiModelProperty("本订单是否可用")
    private boolean thisOrderCanUse;

    @ApiModelProperty("描述")
    private String ticketDesc;

    @ApiModelProperty("优惠券id")
    private String ticketId;

    /**
     * Read this together with ticketType. MineCouponRulesBaseBean labels the threshold and
     * reduction amounts for full-reduction coupons (type 1) and the discount ratio for discount
     * coupons (type 2).
     */
    @ApiModelProperty("使用规则")
    private String ticketRule;

    @ApiModelProperty("使用场景")
    private int ticketSceneValue;

    @ApiModelProperty("标题")
    private String ticketTitle;

    /**
     * Only 1 and 2 are labelled; other values are not rejected.
     */
    @ApiModelProperty("类型 1满减 2折扣")
    private int ticketType;

    public String getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public String getTakeEffectTime() {
        return takeEffectTime;
    }

    public void setTakeEffectTime(String takeEffectTime) {
        this.takeEffectTime = takeEffectTime;
    }

    public boolean isThisOrderCanUse() {
        return thisOrderCanUse;
    }

    public void setThisOrderCanUse(boolean thisOrderCanUse) {
        this.thisOrderCanUse = thisOrderCanUse;
    }

    public String getTicketDesc() {
        return ticketDesc;
    }

    public void setTicketDesc(String ticketDesc) {
        this.ticketDesc = ticketDesc;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketRule() {
        return ticketRule;
    }

    public void setTicketRule(String ticketRule) {
        this.ticketRule = ticketRule;
    }

    public int getTicketSceneValue() {
        return ticketSceneValue;
    }

    public void setTicketSceneValue(int ticketSceneValue) {
        this.ticketSceneValue = ticketSceneValue;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }
}
