/*
 * Request bean for editing a user's league preferences: which preference set to edit, which match
 * category, and the chosen league ids.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 编辑用户偏好设置
 */
public class EditUserPreferenceSettingReq extends BaseReq {

    /**
     * 0 edits match preferences, 1 edits featured match preferences; as an int it reads 0 if
     * unsent.
     */
    @ApiModelProperty("偏好类型 0-比赛偏好设置 1-精选赛事偏好设置")
    private int preferenceType;
    @ApiModelProperty("1全部比赛 2竞彩 3胜负彩 4全部精简")
    private int type;
    /**
     * League ids joined by commas in one string, for example "12,34" for two leagues; this class
     * does not split it.
     */
    @ApiModelProperty("联赛偏好id，用,分隔")
    private String preferenceIds;
    /**
     * Own user id field, reached through the overridden base accessors.
     */
    private String userId;

    public String getPreferenceIds() {
        return preferenceIds;
    }

    public int getPreferenceType() {
        return preferenceType;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setPreferenceIds(String preferenceIds) {
        this.preferenceIds = preferenceIds;
    }

    public void setPreferenceType(int preferenceType) {
        this.preferenceType = preferenceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
