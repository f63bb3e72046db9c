/*
 * Holds one expert offered for following: id, nickname, avatar, recent-record text, winning
 * streak, count of schemes on sale and whether the expert is already followed. Values are stored
 * as received.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * An expert recommended for following.
 */
public class RecommendProfessorBean extends BaseEntity {

    /**
     * Number of consecutive hits as a plain int; it is 0 both when there is no streak and when the
     * field is absent.
     */
    @ApiModelProperty("连红场次")
    private int continueHit;

    /**
     * False unless set. Changing it through setFocusOn updates only this object; the setter makes
     * no other call.
     */
    @ApiModelProperty("是否已关注")
    private boolean focusOn;

    @ApiModelProperty("头像")
    private String headPicUrl;

    @ApiModelProperty("昵称")
    private String nickName;

    /**
     * Count of schemes on sale, whereas ProfessorBean keeps only a yes/no flag for the same idea.
     */
    @ApiModelProperty("在售方案数")
    private int optionalSchemeNumber;

    @ApiModelProperty("专家id")
    private String professorId;

    @ApiModelProperty("近期战绩")
    private String recentlyResult;

    public int getContinueHit() {
        return continueHit;
    }

    public void setContinueHit(int continueHit) {
        this.continueHit = continueHit;
    }

    public boolean isFocusOn() {
        return focusOn;
    }

    public void setFocusOn(boolean focusOn) {
        this.focusOn = focusOn;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOptionalSchemeNumber() {
        return optionalSchemeNumber;
    }

    public void setOptionalSchemeNumber(int optionalSchemeNumber) {
        this.optionalSchemeNumber = optionalSchemeNumber;
    }

    public String getProfessorId() {
        return professorId;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public String getRecentlyResult() {
        return recentlyResult;
    }

    public void setRecentlyResult(String recentlyResult) {
        this.recentlyResult = recentlyResult;
    }
}
