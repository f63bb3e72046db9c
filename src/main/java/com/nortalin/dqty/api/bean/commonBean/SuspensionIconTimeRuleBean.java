/*
 * Holds one interval rule as a type string and an Integer amount, with constants for the two type
 * names.
 */
package com.nortalin.dqty.api.bean.commonBean;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class SuspensionIconTimeRuleBean extends BaseEntity {
    
    public static final String TIME_HOUR = "hour";
    
    public static final String TIME_DAY = "day";
    
    /**
     * type is a free String; nothing restricts it to TIME_HOUR or TIME_DAY.
     */
    @ApiModelProperty("时间类型: hour , day")
    private String type;
    @ApiModelProperty("时间值")
    private Integer value;

    public String getType() {
        return type;
    }
    
    public Integer getValue() {
        return value;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setValue(Integer value) {
        this.value = value;
    }
}
