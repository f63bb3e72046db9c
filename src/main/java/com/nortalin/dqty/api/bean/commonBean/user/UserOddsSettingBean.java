/*
 * Holds one tunable setting of the custom model: a label, a numeric value, an on/off status and
 * whether the value is a handicap. Getters and setters store and return values unchanged.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One odds setting of the custom model. pkValue marks a handicap setting, stepped by 0.25 instead
 * of 5 percent.
 */
public class UserOddsSettingBean extends BaseEntity {

    @ApiModelProperty("描述")
    private String desc;

    /**
     * No step or range is enforced here. Any rounding to the step implied by pkValue has to happen
     * outside this bean.
     */
    @ApiModelProperty("数值")
    private double num;

    @ApiModelProperty("是否盘口值")
    private boolean pkValue;

    /**
     * Only 0 and 1 are labelled; other codes pass through unchecked.
     */
    @ApiModelProperty("状态 0关闭 1开启")
    private int status;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public boolean isPkValue() {
        return pkValue;
    }

    public void setPkValue(boolean pkValue) {
        this.pkValue = pkValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
