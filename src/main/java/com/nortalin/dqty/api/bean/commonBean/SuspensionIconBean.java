/*
 * Describes a floating icon shown on a page, with its link, lifetime and display-limit settings
 * plus click and show tracking. All values are plain fields read and written through accessors;
 * times are strings, and the repeat interval is a JSON string whose type and value keys match the
 * fields of SuspensionIconTimeRuleBean. Nothing here enforces the expiry, count or interval rules;
 * the fields only carry them.
 */
package com.nortalin.dqty.api.bean.commonBean;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class SuspensionIconBean extends BaseEntity {
    
    /**
     * Spelled objid with a lowercase i, unlike objId in the other beans; the accessors getObjid
     * and setObjid keep that spelling.
     */
    private String objid;
    private String homePage;
    /**
     * Icon type and href type are boxed Integer, so absent values are null, not 0.
     */
    private Integer iconType;
    private String iconHref;
    private Integer hrefType;
    private String href;
    
    private String createTime;
    /**
     * Stored as text with no parsing, so comparing it with the current time happens outside this
     * class.
     */
    @ApiModelProperty("截至时间")
    private String expirationTime;
    private Integer status;
    /**
     * A Boolean, so besides true and false it can be null when the setting is unspecified.
     */
    @ApiModelProperty("点击后不再弹")
    private Boolean hideAfterClick;
    private Integer iconId;

    private String extInfo;

    @ApiModelProperty("上次显示时间")
    private String lastShowTime;
    /**
     * showCount and totalNumber are both nullable Integer and are not compared here; showCount 3
     * with totalNumber 3 is just two stored numbers.
     */
    @ApiModelProperty("显示次数")
    private Integer showCount;
    @ApiModelProperty("弹出次数")
    private Integer totalNumber;
    /**
     * Holds raw JSON; in the sample the type day matches SuspensionIconTimeRuleBean.TIME_DAY and
     * the value gives two of that unit.
     */
    @ApiModelProperty("间隔时间 type:hour-小时 day-天,例如: {\"value\":\"2\",\"type\":\"day\"}")
    private String intervalTimeJson;

    private String updateTime;
    
    /**
     * Primitive boolean, unlike hideAfterClick, so it defaults to false and can never be null.
     */
    @ApiModelProperty("是否已点击")
    private boolean clickStatus;
    
    public String getCreateTime() {
        return createTime;
    }

    
    public String getExpirationTime() {
        return expirationTime;
    }

    
    public String getExtInfo() {
        return extInfo;
    }

    
    public Boolean getHideAfterClick() {
        return hideAfterClick;
    }

    
    public String getHomePage() {
        return homePage;
    }

    
    public String getHref() {
        return href;
    }

    
    public Integer getHrefType() {
        return hrefType;
    }

    
    public String getIconHref() {
        return iconHref;
    }

    
    public Integer getIconId() {
        return iconId;
    }

    
    public Integer getIconType() {
        return iconType;
    }

    
    public String getIntervalTimeJson() {
        return intervalTimeJson;
    }

    
    public String getLastShowTime() {
        return lastShowTime;
    }

    
    public String getObjid() {
        return objid;
    }

    
    public Integer getShowCount() {
        return showCount;
    }

    
    public Integer getStatus() {
        return status;
    }

    
    public Integer getTotalNumber() {
        return totalNumber;
    }

    
    public String getUpdateTime() {
        return updateTime;
    }

    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    
    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    
    public void setHideAfterClick(Boolean hideAfterClick) {
        this.hideAfterClick = hideAfterClick;
    }

    
    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    
    
    
    public void setHref(String href) {
        this.href = href;
    }

    
    public void setHrefType(Integer hrefType) {
        this.hrefType = hrefType;
    }

    
    public void setIconHref(String iconHref) {
        this.iconHref = iconHref;
    }

    
    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    
    public void setIconType(Integer iconType) {
        this.iconType = iconType;
    }

    
    public void setIntervalTimeJson(String intervalTimeJson) {
        this.intervalTimeJson = intervalTimeJson;
    }

    
    public void setLastShowTime(String lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    
    public void setObjid(String objid) {
        this.objid = objid;
    }

    
    public void setShowCount(Integer showCount) {
        this.showCount = showCount;
    }

    
    public void setStatus(Integer status) {
        this.status = status;
    }

    
    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    
    /**
     * Named isClickStatus rather than get because the field is a primitive boolean, following
     * JavaBeans naming.
     */
    public boolean isClickStatus() {
        return clickStatus;
    }

    
    public void setClickStatus(boolean clickStatus) {
        this.clickStatus = clickStatus;
    }
}
