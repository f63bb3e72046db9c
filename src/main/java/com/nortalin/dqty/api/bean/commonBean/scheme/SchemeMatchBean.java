/*
 * Holds one match pick of a scheme as a plain data carrier. Each private field has a getter and
 * setter that store and return the value unchanged, with no checks or conversion. Results, odds
 * and the handicap text all travel as strings, so any parsing into numbers is left to callers.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One pick of a scheme on a match, with its result.
 */
public class SchemeMatchBean extends BaseEntity {

    @ApiModelProperty("计算结果")
    private String calculateResult;

    /**
     * Only the value 1 is labelled, as a hit. An int defaults to 0 when the field is never set, so
     * an unfilled pick reads as not hit.
     */
    @ApiModelProperty("是否命中 1命中")
    private int isGoal;

    @ApiModelProperty("赔率")
    private String odds;

    @ApiModelProperty("盘口描述")
    private String pkDesc;

    /**
     * Only 6 (over/under) and 7 (handicap) are labelled; any other value passes through unchecked.
     */
    @ApiModelProperty("玩法类型 6大小球盘 7让球盘")
    private int playType;

    /**
     * A primitive boolean, so an unset value reads as false rather than null.
     */
    @ApiModelProperty("是否预测主队胜")
    private boolean predictHomeWin;

    @ApiModelProperty("方案结果")
    private String schemeResult;

    @ApiModelProperty("推荐")
    private String suggest;

    public String getCalculateResult() {
        return calculateResult;
    }

    public void setCalculateResult(String calculateResult) {
        this.calculateResult = calculateResult;
    }

    public int getIsGoal() {
        return isGoal;
    }

    public void setIsGoal(int isGoal) {
        this.isGoal = isGoal;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getPkDesc() {
        return pkDesc;
    }

    public void setPkDesc(String pkDesc) {
        this.pkDesc = pkDesc;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public boolean getPredictHomeWin() {
        return predictHomeWin;
    }

    public void setPredictHomeWin(boolean predictHomeWin) {
        this.predictHomeWin = predictHomeWin;
    }

    public String getSchemeResult() {
        return schemeResult;
    }

    public void setSchemeResult(String schemeResult) {
        this.schemeResult = schemeResult;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
