/*
 * VIP payment-result event that adds a month count, group and type to the PayBaseEvent status
 * fields. aliPayVip fills these from the VIP level and price beans before it posts the event.
 */
package com.nortalin.dqty.eventbus;

public class VipPayEvent extends PayBaseEvent {
    private int vipMonth;
    private String vipGroup;
    private int vipType;

    public void setVipMonth(int vipMonth) {
        this.vipMonth = vipMonth;
    }

    public void setVipGroup(String vipGroup) {
        this.vipGroup = vipGroup;
    }

    public int getVipMonth() {
        return vipMonth;
    }

    public String getVipGroup() {
        return vipGroup;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setVipId(String vipId) {
    }
}
