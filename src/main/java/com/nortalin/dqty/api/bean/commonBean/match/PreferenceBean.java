/*
 * Wraps a single league short name as its only field, so a list of these beans amounts to the
 * user's preferred league names.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A league the user prefers.
 */
public class PreferenceBean extends BaseEntity {

    @ApiModelProperty("联赛简称")
    private String preferenceName;

    public String getPreferenceName() {
        return preferenceName;
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }
}
