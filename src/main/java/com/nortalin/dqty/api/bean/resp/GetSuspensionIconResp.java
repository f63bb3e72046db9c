/*
 * Reply giving a floating icon's id and image address, and the jump target it opens.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 悬浮图标.
 */
public class GetSuspensionIconResp extends BaseResp {

    @ApiModelProperty("图标id")
    private String iconId;

    @ApiModelProperty("图标地址")
    private String iconUrl;

    @ApiModelProperty("跳转地址")
    private String href;

    /**
     * Boxed Integer, so an absent type stays null, and unboxing it into an int without a null
     * check throws NullPointerException.
     */
    @ApiModelProperty("跳转类型")
    private Integer hrefType;

    /**
     * Object id kept alongside href and hrefType; which of these a jump actually uses is not
     * decided in this class.
     */
    @ApiModelProperty("对象id")
    private String objId;

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public Integer getHrefType() {
        return hrefType;
    }

    public void setHrefType(Integer hrefType) {
        this.hrefType = hrefType;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
