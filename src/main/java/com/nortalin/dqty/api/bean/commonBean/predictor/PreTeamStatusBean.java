/*
 * Carries home and guest team form for the predictor as three parallel fields per side: a status
 * label, a longer description and a numeric status value. Nothing ties the three together. Each
 * field has its own getter and setter, and none is checked or derived from another.
 */
package com.nortalin.dqty.api.bean.commonBean.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class PreTeamStatusBean extends BaseEntity {
    @ApiModelProperty("客队状态")
    private String guestStatus;

    @ApiModelProperty("客队状态说明")
    private String guestStatusDesc;

    /**
     * Integer, so an absent value stays null. The guest and home values are independent, and
     * either may be set without the other.
     */
    @ApiModelProperty("客队状态值")
    private Integer guestStatusValue;

    @ApiModelProperty("主队状态")
    private String homeStatus;

    @ApiModelProperty("主队状态说明")
    private String homeStatusDesc;

    /**
     * Same null rule as guestStatusValue: unboxing an unset value throws NullPointerException.
     */
    @ApiModelProperty("主队状态值")
    private Integer homeStatusValue;

    public String getGuestStatus() {
        return guestStatus;
    }

    public String getGuestStatusDesc() {
        return guestStatusDesc;
    }

    public Integer getGuestStatusValue() {
        return guestStatusValue;
    }

    public String getHomeStatus() {
        return homeStatus;
    }

    public String getHomeStatusDesc() {
        return homeStatusDesc;
    }

    public Integer getHomeStatusValue() {
        return homeStatusValue;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public void setGuestStatusDesc(String guestStatusDesc) {
        this.guestStatusDesc = guestStatusDesc;
    }

    public void setGuestStatusValue(Integer guestStatusValue) {
        this.guestStatusValue = guestStatusValue;
    }

    public void setHomeStatus(String homeStatus) {
        this.homeStatus = homeStatus;
    }

    public void setHomeStatusDesc(String homeStatusDesc) {
        this.homeStatusDesc = homeStatusDesc;
    }

    public void setHomeStatusValue(Integer homeStatusValue) {
        this.homeStatusValue = homeStatusValue;
    }
}
