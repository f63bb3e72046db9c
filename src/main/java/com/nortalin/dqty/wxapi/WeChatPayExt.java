/*
 * Describes a WeChat payment so WXPayEntryActivity can route its result. The JSON in
 * PayResp.extData is parsed into this class; payFor picks which event is posted, and the other
 * fields fill that event.
 */
package com.nortalin.dqty.wxapi;

public class WeChatPayExt {

    private String id;

    /**
     * Passed to PayManager.trackPayment only when the payment succeeds.
     */
    private double realPrice;

    private PayFor payFor;

    /**
     * Read only when payFor is vip, together with month and vipType.
     */
    private String vipGroup;

    private int month;

    private int vipType;

    public String getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public PayFor getPayFor() {
        return payFor;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getVipGroup() {
        return vipGroup;
    }

    public int getVipType() {
        return vipType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPayFor(PayFor payFor) {
        this.payFor = payFor;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setVipGroup(String vipGroup) {
        this.vipGroup = vipGroup;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public enum PayFor {
        vip,
        scheme,
        recharge
    }
}
