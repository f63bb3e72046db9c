/*
 * One named push switch whose status marks it off or on. Its getters and setters store and return
 * values unchanged.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One push switch of the user.
 */
public class UserPushSettingBean extends BaseEntity {

    @ApiModelProperty("名称")
    private String name;

    /**
     * Kept as an int rather than a boolean, so codes other than 0 and 1 pass through unchecked.
     */
    @ApiModelProperty("状态 0关闭 1开启")
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
