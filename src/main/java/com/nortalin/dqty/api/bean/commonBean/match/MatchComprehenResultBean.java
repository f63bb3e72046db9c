/*
 * Carries the combined prediction and the actual result of one match. It stores three outcome
 * likelihoods as doubles, the half/full time, score and total-goal predictions as "/"-separated
 * strings, and the played scores and results as text. It has no logic; every field is set and read
 * through its getter and setter pair.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Combined prediction of a match. sheng, ping and fu are fractions of 1; the predictions are
 * "/"-separated lists.
 */
public class MatchComprehenResultBean extends BaseEntity {

    @ApiModelProperty("半全场赛果 如胜平")
    private String bqcResult;

    /**
     * Like ping and sheng, this is a primitive double that reads 0.0 when never set, so an absent
     * value cannot be told apart from a real zero. Nothing here checks that the three add up to 1.
     */
    @ApiModelProperty("负的可能性")
    private double fu;

    /**
     * "/" is not a regular-expression metacharacter, so split("/") works as written: "3-1/1-0"
     * gives "3-1" and "1-0". The same holds for scorePredict, where "2:1/1:1" gives "2:1" and
     * "1:1".
     */
    @ApiModelProperty("半全场预测 如3-1/1-0")
    private String halfFullPredict;

    @ApiModelProperty("半场比分")
    private String halfScore;

    @ApiModelProperty("全场比分")
    private String matchScore;

    /**
     * This is stored as a String, so a reader compares it with "3", "1" or "0" as text rather than
     * as a number.
     */
    @ApiModelProperty("赛果 3胜 1平 0负")
    private String matchScoreSpResult;

    @ApiModelProperty("平的可能性")
    private double ping;

    @ApiModelProperty("比分预测 如2:1/1:1")
    private String scorePredict;

    @ApiModelProperty("胜的可能性")
    private double sheng;

    @ApiModelProperty("总进球赛果")
    private String totalBallResult;

    @ApiModelProperty("总进球预测")
    private String totalScorePredict;

    public String getBqcResult() {
        return bqcResult;
    }

    public void setBqcResult(String bqcResult) {
        this.bqcResult = bqcResult;
    }

    public double getFu() {
        return fu;
    }

    public void setFu(double fu) {
        this.fu = fu;
    }

    public String getHalfFullPredict() {
        return halfFullPredict;
    }

    public void setHalfFullPredict(String halfFullPredict) {
        this.halfFullPredict = halfFullPredict;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public String getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public String getMatchScoreSpResult() {
        return matchScoreSpResult;
    }

    public void setMatchScoreSpResult(String matchScoreSpResult) {
        this.matchScoreSpResult = matchScoreSpResult;
    }

    public double getPing() {
        return ping;
    }

    public void setPing(double ping) {
        this.ping = ping;
    }

    public String getScorePredict() {
        return scorePredict;
    }

    public void setScorePredict(String scorePredict) {
        this.scorePredict = scorePredict;
    }

    public double getSheng() {
        return sheng;
    }

    public void setSheng(double sheng) {
        this.sheng = sheng;
    }

    public String getTotalBallResult() {
        return totalBallResult;
    }

    public void setTotalBallResult(String totalBallResult) {
        this.totalBallResult = totalBallResult;
    }

    public String getTotalScorePredict() {
        return totalScorePredict;
    }

    public void setTotalScorePredict(String totalScorePredict) {
        this.totalScorePredict = totalScorePredict;
    }
}
