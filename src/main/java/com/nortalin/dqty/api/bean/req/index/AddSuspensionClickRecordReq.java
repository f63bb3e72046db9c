/*
 * Request bean recording a click on a sidebar icon, identified by icon id.
 */
package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 添加侧边栏点击记录
 */
public class AddSuspensionClickRecordReq extends BaseReq {
    @ApiModelProperty("id")
    private String iconId;

    /**
     * Boxed, so it may be null if not sent; the description lists only 0, a plain click.
     */
    @ApiModelProperty("记录类型 0-仅点击")
    private Integer type;

    public String getIconId() {
        return iconId;
    }

    public Integer getType() {
        return type;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
