/*
 * Holds one priced membership option as plain data: a plan id, its month count, discount, original
 * and member price, the in-app purchase product id, and the best coupon with the price left after
 * using it. No method computes anything. Each getter returns what the matching setter stored, so
 * any relation between the prices must be set by whoever fills the bean.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponListBean;

public class VIPPriceBean extends BaseEntity {
    @ApiModelProperty("会员Id")
    private String vipId;
    /**
     * Month count of the plan. The annotation lists 1 to 5 as values, but the setter accepts any
     * Integer, including null.
     */
    @ApiModelProperty("1 2 3 4 5")
    private Integer vipMonth;
    /**
     * Stored as a multiplier, not as a percentage off: 0.92 means paying 92% of the price, so an
     * original price of 100 would come to 92 if the producer applies it. This class does not do
     * the multiplication.
     */
    @ApiModelProperty("0.92 92折")
    private Double discount;
    @ApiModelProperty("原价")
    private Double originPrice;
    @ApiModelProperty("优惠价")
    private Double vipPrice;
    @ApiModelProperty("苹果内购的产品id")
    private String productId;
    @ApiModelProperty("本产品可使用的最优优惠券")
    private MineCouponListBean bestCouponBean;
    /**
     * A primitive double, unlike the boxed prices above, so it reads 0.0 rather than null when
     * never set. An unset value therefore cannot be told apart from a real zero price.
     */
    @ApiModelProperty("本产品使用优惠券后的支付价格")
    private double couponPrice;
    /**
     * Coupon data for this option in the ticket shape, kept apart from bestCouponBean. The two are
     * set independently and nothing here keeps them in step.
     */
    @ApiModelProperty("可使用优惠券")
    private VIPPriceTicketBean vipPriceTicketDto;
    @ApiModelProperty("id")
    private String vipPriceId;
    /**
     * Free text with no API annotation, unlike the other fields.
     */
    private String description;

    public MineCouponListBean getBestCouponBean() {
        return bestCouponBean;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public String getDescription() {
        return description;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getOriginPrice() {
        return originPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getVipId() {
        return vipId;
    }

    public Integer getVipMonth() {
        return vipMonth;
    }

    public Double getVipPrice() {
        return vipPrice;
    }

    public String getVipPriceId() {
        return vipPriceId;
    }

    public VIPPriceTicketBean getVipPriceTicketDto() {
        return vipPriceTicketDto;
    }

    public void setBestCouponBean(MineCouponListBean bestCouponBean) {
        this.bestCouponBean = bestCouponBean;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setVipMonth(Integer vipMonth) {
        this.vipMonth = vipMonth;
    }

    public void setVipPrice(Double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVipPriceId(String vipPriceId) {
        this.vipPriceId = vipPriceId;
    }

    public void setVipPriceTicketDto(VIPPriceTicketBean vipPriceTicketDto) {
        this.vipPriceTicketDto = vipPriceTicketDto;
    }
}
