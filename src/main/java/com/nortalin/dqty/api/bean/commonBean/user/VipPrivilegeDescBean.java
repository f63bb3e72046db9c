/*
 * One privilege entry of a VIP level, made of a title, a description and an icon. Each value is
 * stored and returned unchanged by its getter and setter.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One privilege of a VIP level.
 */
public class VipPrivilegeDescBean extends BaseEntity {

    @ApiModelProperty("描述")
    private String desc;

    /**
     * Held as a string; whether it is a full address or a relative path is not decided here.
     */
    @ApiModelProperty("图标")
    private String icon;

    @ApiModelProperty("标题")
    private String title;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
