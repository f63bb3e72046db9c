/*
 * Carries a professor's profile and statistics for a detail view: identity fields, hit and return
 * rates, longest streak, counts of schemes not yet started split into series and single, whether
 * the caller follows the professor, and which scheme category to open. Every field is a primitive
 * or a string with plain accessors, so unset numbers read as 0 and unset flags read as false.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class ProfessorDetailResp extends BaseResp {

    /**
     * focusOn is a primitive boolean that defaults to false, so a response that never calls
     * setFocusOn reports "not following." Its getter uses the JavaBeans is-prefix for booleans.
     */
    @ApiModelProperty(value = "是否关注了此专家 true-关注")
    private boolean focusOn;
    /**
     * hitRate and returnRate are float, unlike the BigDecimal and Double rates in the sibling
     * responses, so they hold about seven significant digits. Whether they are fractions or
     * percentages is not fixed here.
     */
    @ApiModelProperty(value = "总体命中率")
    private float hitRate;
    @ApiModelProperty(value = "最高连红次数")
    private int maxContinueHit;
    @ApiModelProperty(value = "未开始方案的数量(串关)")
    private int notStartTotalSeries;
    @ApiModelProperty(value = "未开始方案的数量(单场)")
    private int notStartTotalSingle;
    @ApiModelProperty(value = "专家头像(全路径)")
    private String professorHeadPicUrl;
    @ApiModelProperty(value = "专家id")
    private String professorId;
    @ApiModelProperty(value = "专家名称")
    private String professorName;
    @ApiModelProperty(value = "专家签名")
    private String professorSignature;
    /**
     * recentlyResult is free text, such as the annotation's sample of 3 hits out of 5. It is
     * stored as given and is not computed from hitRate.
     */
    @ApiModelProperty(value = "近期战绩 \u20185中3\u2019")
    private String recentlyResult;
    @ApiModelProperty(value = "近7场盈利率")
    private float returnRate;
    /**
     * schemeCategory defaults to 0, which the annotation maps to series, so an unset value selects
     * the series list; 1 selects single.
     */
    @ApiModelProperty(value = "方案列表进入的类型 0-串关 1-单场")
    private int schemeCategory;

    public float getHitRate() {
        return hitRate;
    }

    public int getMaxContinueHit() {
        return maxContinueHit;
    }

    public int getNotStartTotalSeries() {
        return notStartTotalSeries;
    }

    public int getNotStartTotalSingle() {
        return notStartTotalSingle;
    }

    public String getProfessorHeadPicUrl() {
        return professorHeadPicUrl;
    }

    public String getProfessorId() {
        return professorId;
    }

    public String getProfessorName() {
        return professorName;
    }

    public String getProfessorSignature() {
        return professorSignature;
    }

    public String getRecentlyResult() {
        return recentlyResult;
    }

    public float getReturnRate() {
        return returnRate;
    }

    public int getSchemeCategory() {
        return schemeCategory;
    }

    public boolean isFocusOn() {
        return focusOn;
    }

    public void setFocusOn(boolean focusOn) {
        this.focusOn = focusOn;
    }

    public void setHitRate(float hitRate) {
        this.hitRate = hitRate;
    }

    public void setMaxContinueHit(int maxContinueHit) {
        this.maxContinueHit = maxContinueHit;
    }

    public void setNotStartTotalSeries(int notStartTotalSeries) {
        this.notStartTotalSeries = notStartTotalSeries;
    }

    public void setNotStartTotalSingle(int notStartTotalSingle) {
        this.notStartTotalSingle = notStartTotalSingle;
    }

    public void setProfessorHeadPicUrl(String professorHeadPicUrl) {
        this.professorHeadPicUrl = professorHeadPicUrl;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public void setProfessorName(String professorName) {
        this.professorName = professorName;
    }

    public void setProfessorSignature(String professorSignature) {
        this.professorSignature = professorSignature;
    }

    public void setRecentlyResult(String recentlyResult) {
        this.recentlyResult = recentlyResult;
    }

    public void setReturnRate(float returnRate) {
        this.returnRate = returnRate;
    }

    public void setSchemeCategory(int schemeCategory) {
        this.schemeCategory = schemeCategory;
    }
}
