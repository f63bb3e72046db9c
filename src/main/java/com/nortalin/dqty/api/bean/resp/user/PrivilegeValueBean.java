/*
 * Holds one user's remaining count for each VIP privilege, with the user named by userId. It
 * extends BaseEntity rather than BaseResp, and UserVipPrivilegeResp carries it as a nested value.
 * Each field is a plain count with a getter and a setter, and the class does no checks or
 * arithmetic.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Remaining uses of each VIP privilege; -1 means unlimited.
 */
public class PrivilegeValueBean extends BaseEntity {

    /**
     * Five fields are Integer and may be null: allAnalysis, bigDataReport, dayData, dayVoice and
     * schemeAssess. The rest are int and read 0 when unset. So for the Integer fields a reader can
     * tell a missing value from zero, but for the int fields it cannot.
     */
    @ApiModelProperty("全面分析")
    private Integer allAnalysis;

    @ApiModelProperty("投注分布")
    private int betScatter;

    @ApiModelProperty("大数据报告")
    private Integer bigDataReport;

    @ApiModelProperty("冷门判断")
    private int coldJudge;

    /**
     * Unboxing a null Integer throws NullPointerException. For example, with dayData null,
     * getDayData() == -1 throws instead of returning false, so check for null before comparing or
     * assigning to an int.
     */
    @ApiModelProperty("每日数据")
    private Integer dayData;

    @ApiModelProperty("每日听球")
    private Integer dayVoice;

    @ApiModelProperty("每月高频")
    private int monthGp;

    /**
     * Each monthly privilege has a count and a separate free count, and nothing here adds them. A
     * reader wanting the combined figure must sum them itself, for example monthGp 3 and
     * monthGpFree 2 give 5.
     */
    @ApiModelProperty("每月高频（赠送）")
    private int monthGpFree;

    @ApiModelProperty("每月竞彩")
    private int monthJc;

    @ApiModelProperty("每月竞彩（赠送）")
    private int monthJcFree;

    @ApiModelProperty("每月亚盘")
    private int monthYp;

    @ApiModelProperty("每月亚盘（赠送）")
    private int monthYpFree;

    @ApiModelProperty("赔率设置")
    private int oddsSetting;

    @ApiModelProperty("赔率波动")
    private int oddsWave;

    @ApiModelProperty("方案评估")
    private Integer schemeAssess;

    @ApiModelProperty("用户id")
    private String userId;

    public Integer getAllAnalysis() {
        return allAnalysis;
    }

    public int getBetScatter() {
        return betScatter;
    }

    public Integer getBigDataReport() {
        return bigDataReport;
    }

    public int getColdJudge() {
        return coldJudge;
    }

    public Integer getDayData() {
        return dayData;
    }

    public Integer getDayVoice() {
        return dayVoice;
    }

    public int getMonthGp() {
        return monthGp;
    }

    public int getMonthGpFree() {
        return monthGpFree;
    }

    public int getMonthJc() {
        return monthJc;
    }

    public int getMonthJcFree() {
        return monthJcFree;
    }

    public int getMonthYp() {
        return monthYp;
    }

    public int getMonthYpFree() {
        return monthYpFree;
    }

    public int getOddsSetting() {
        return oddsSetting;
    }

    public int getOddsWave() {
        return oddsWave;
    }

    public Integer getSchemeAssess() {
        return schemeAssess;
    }

    public String getUserId() {
        return userId;
    }

    public void setAllAnalysis(Integer allAnalysis) {
        this.allAnalysis = allAnalysis;
    }

    public void setBetScatter(int betScatter) {
        this.betScatter = betScatter;
    }

    public void setBigDataReport(Integer bigDataReport) {
        this.bigDataReport = bigDataReport;
    }

    public void setColdJudge(int coldJudge) {
        this.coldJudge = coldJudge;
    }

    public void setDayData(Integer dayData) {
        this.dayData = dayData;
    }

    public void setDayVoice(Integer dayVoice) {
        this.dayVoice = dayVoice;
    }

    public void setMonthGp(int monthGp) {
        this.monthGp = monthGp;
    }

    public void setMonthGpFree(int monthGpFree) {
        this.monthGpFree = monthGpFree;
    }

    public void setMonthJc(int monthJc) {
        this.monthJc = monthJc;
    }

    public void setMonthJcFree(int monthJcFree) {
        this.monthJcFree = monthJcFree;
    }

    public void setMonthYp(int monthYp) {
        this.monthYp = monthYp;
    }

    public void setMonthYpFree(int monthYpFree) {
        this.monthYpFree = monthYpFree;
    }

    public void setOddsSetting(int oddsSetting) {
        this.oddsSetting = oddsSetting;
    }

    public void setOddsWave(int oddsWave) {
        this.oddsWave = oddsWave;
    }

    public void setSchemeAssess(Integer schemeAssess) {
        this.schemeAssess = schemeAssess;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
