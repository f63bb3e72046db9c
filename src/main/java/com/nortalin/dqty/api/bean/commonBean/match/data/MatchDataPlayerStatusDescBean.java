/*
 * Text descriptions of one team's lineup strength, used as the per-side summary inside
 * MatchDataPlayerStatusBean. All four values are Strings that stay null until set, and nothing
 * here computes or checks them.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * 阵容数据-描述
 */
public class MatchDataPlayerStatusDescBean extends BaseEntity {

    /**
     * Free text describing the main players' condition, filled as given.
     */
    @ApiModelProperty("主力状态描述")
    private String mainForceStatus;

    @ApiModelProperty("累计球员身价描述")
    private String socialStatus;

    /**
     * The accumulated amount is kept as a String, so it is not summed or formatted here. It sits
     * beside socialStatus but is not derived from it.
     */
    @ApiModelProperty("累计身价金额")
    private String socialStatusMoney;

    @ApiModelProperty("高身价球员描述")
    private String highSocialStatus;

    public String getHighSocialStatus() {
        return highSocialStatus;
    }

    public String getMainForceStatus() {
        return mainForceStatus;
    }

    public String getSocialStatus() {
        return socialStatus;
    }

    public String getSocialStatusMoney() {
        return socialStatusMoney;
    }

    public void setHighSocialStatus(String highSocialStatus) {
        this.highSocialStatus = highSocialStatus;
    }

    public void setMainForceStatus(String mainForceStatus) {
        this.mainForceStatus = mainForceStatus;
    }

    public void setSocialStatus(String socialStatus) {
        this.socialStatus = socialStatus;
    }

    public void setSocialStatusMoney(String socialStatusMoney) {
        this.socialStatusMoney = socialStatusMoney;
    }
}
