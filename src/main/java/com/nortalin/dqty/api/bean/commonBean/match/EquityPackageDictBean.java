/*
 * Describes one entitlement package on offer: its name, type id, length, quantity, billing mode,
 * listing status and two price pairs, one for iOS and one general. Fields are plain storage with
 * no validation. The numeric fields are primitives that read 0 when unset, and for status and
 * equityPackageType that 0 is also a real code (initial, per day).
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class EquityPackageDictBean extends BaseEntity {
    @ApiModelProperty("创建时间")
    private String createTime;
    /**
     * Length in months, using the annotated codes 1, 3, 6 and 12. Other values are accepted
     * unchanged.
     */
    @ApiModelProperty("时长 1-一个月 3- 三个月 6-半年 12-一年")
    private int duration;
    /**
     * Number of entitlements the package grants. The setter takes any int, including zero or
     * negatives.
     */
    @ApiModelProperty("权益数量")
    private int equityNumber;
    @ApiModelProperty("权益包名称")
    private String equityPackageName;
    /**
     * Per the annotation, 0 bills by day and 1 bills by quantity. Nothing in this class reads the
     * value, so any choice between duration and equityNumber is made outside it.
     */
    @ApiModelProperty("权益包计费类型 0-按天 1-按数量")
    private int equityPackageType;
    @ApiModelProperty("权益包类型id")
    private String equityPackageTypeId;
    /**
     * The iOS prices are held apart from originalPrice and presentPrice below. Setting one pair
     * leaves the other untouched, so each pair must be filled separately.
     */
    @ApiModelProperty("ios原价")
    private float iosOriginalPrice;
    @ApiModelProperty("ios现价")
    private float iosPresentPrice;
    @ApiModelProperty("原价")
    private float originalPrice;
    @ApiModelProperty("现价")
    private float presentPrice;
    /**
     * 0 means initial and 1 means listed. Because 0 is also the default, a bean never given a
     * status reads as initial.
     */
    @ApiModelProperty("0-初始 1-上架")
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getEquityNumber() {
        return equityNumber;
    }

    public String getEquityPackageName() {
        return equityPackageName;
    }

    public int getEquityPackageType() {
        return equityPackageType;
    }

    public String getEquityPackageTypeId() {
        return equityPackageTypeId;
    }

    public float getIosOriginalPrice() {
        return iosOriginalPrice;
    }

    public float getIosPresentPrice() {
        return iosPresentPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getPresentPrice() {
        return presentPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEquityNumber(int equityNumber) {
        this.equityNumber = equityNumber;
    }

    public void setEquityPackageName(String equityPackageName) {
        this.equityPackageName = equityPackageName;
    }

    public void setEquityPackageType(int equityPackageType) {
        this.equityPackageType = equityPackageType;
    }

    public void setEquityPackageTypeId(String equityPackageTypeId) {
        this.equityPackageTypeId = equityPackageTypeId;
    }

    public void setIosOriginalPrice(float iosOriginalPrice) {
        this.iosOriginalPrice = iosOriginalPrice;
    }

    public void setIosPresentPrice(float iosPresentPrice) {
        this.iosPresentPrice = iosPresentPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(float presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
