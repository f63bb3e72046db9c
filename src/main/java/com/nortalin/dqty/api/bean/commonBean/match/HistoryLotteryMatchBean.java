/*
 * Extends the match item with a finished match's scores, six hit flags (one per bet market) and a
 * similarity rate for odds movement. getGoalList turns the flags into display labels. getItemType
 * reports the inherited type value, so these rows take their item type from the data held in the
 * base bean.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

public class HistoryLotteryMatchBean extends TodayMatchBean {


    @ApiModelProperty("权益模型-历史比赛半场比分")
    private String halfScore;

    /**
     * Each hit flag counts as a hit only when it equals exactly 1. A value of 0, the default, or
     * any other value is treated as a miss by getGoalList.
     */
    @ApiModelProperty("大小球命中 0-未命中 1-命中")
    private int hitBigSmall;
    @ApiModelProperty("半全场命中 0-未命中 1-命中")
    private int hitHalfFull;
    @ApiModelProperty("比分命中 0-未命中 1-命中")
    private int hitScore;
    @ApiModelProperty("胜平负命中 0-未命中 1-命中")
    private int hitSpf;
    @ApiModelProperty("进球数命中 0-未命中 1-命中")
    private int hitTotalScore;
    @ApiModelProperty("亚指让球命中 0-未命中 1-命中")
    private int hitYp;
    @ApiModelProperty("比赛比分")
    private String matchScore;
    /**
     * Similarity of odds movement, stored as given with no range check.
     */
    @ApiModelProperty("指数波动相似度")
    private double rate;

    /**
     * Builds a new list on each call, in a fixed order: score, half/full time, total goals, Asian
     * handicap, over/under, then win-draw-loss. With hitScore = 1, hitSpf = 1 and the rest 0, the
     * result is ["比分", "胜平负"]. With no flag at 1 the list is empty, never null. The order follows
     * these checks, not the field order.
     */
    public List<String> getGoalList(){
        List<String> list = new ArrayList<>();
        if (hitScore==1) list.add("比分");
        if (hitHalfFull==1) list.add("半全场");
        if (hitTotalScore==1) list.add("进球数");
        if (hitYp==1) list.add("亚指让球");
        if (hitBigSmall==1) list.add("大小球");
        if (hitSpf==1) list.add("胜平负");
        return list;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public int getHitBigSmall() {
        return hitBigSmall;
    }

    public int getHitHalfFull() {
        return hitHalfFull;
    }

    public int getHitScore() {
        return hitScore;
    }

    public int getHitSpf() {
        return hitSpf;
    }

    public int getHitTotalScore() {
        return hitTotalScore;
    }

    public int getHitYp() {
        return hitYp;
    }

    /**
     * Returns the inherited getType value rather than a fixed constant, so the item type follows
     * the data.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    public String getMatchScore() {
        return matchScore;
    }

    public double getRate() {
        return rate;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public void setHitBigSmall(int hitBigSmall) {
        this.hitBigSmall = hitBigSmall;
    }

    public void setHitHalfFull(int hitHalfFull) {
        this.hitHalfFull = hitHalfFull;
    }

    public void setHitScore(int hitScore) {
        this.hitScore = hitScore;
    }

    public void setHitSpf(int hitSpf) {
        this.hitSpf = hitSpf;
    }

    public void setHitTotalScore(int hitTotalScore) {
        this.hitTotalScore = hitTotalScore;
    }

    public void setHitYp(int hitYp) {
        this.hitYp = hitYp;
    }

    public void setMatchScore(String matchScore) {
        this.matchScore = matchScore;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
