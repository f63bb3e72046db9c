/*
 * Holds two free-text tips, one for the home side and one for the visiting side, set and read
 * independently; either stays null when it is not set.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One line of team tips for both sides of a match.
 */
public class MatchTeamTipBean extends BaseEntity {

    @ApiModelProperty("主队提示")
    private String homeTip;

    @ApiModelProperty("客队提示")
    private String visitTip;

    public String getHomeTip() {
        return homeTip;
    }

    public void setHomeTip(String homeTip) {
        this.homeTip = homeTip;
    }

    public String getVisitTip() {
        return visitTip;
    }

    public void setVisitTip(String visitTip) {
        this.visitTip = visitTip;
    }
}
