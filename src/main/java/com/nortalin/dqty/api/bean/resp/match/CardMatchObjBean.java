/*
 * One side's figure in a comparison row: the text shown, and a fractional share used to draw its
 * progress bar.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class CardMatchObjBean extends BaseEntity{


    @ApiModelProperty("数据")
    private String dataStr;
    @ApiModelProperty("进度条百分比，小数")
    private double scheduleRatio;

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public double getScheduleRatio() {
        return scheduleRatio;
    }

    public void setScheduleRatio(double scheduleRatio) {
        this.scheduleRatio = scheduleRatio;
    }
}
