/*
 * Holds six per-market counts of past matches: over/under, half/full time, exact score,
 * win-draw-loss, total goals and Asian handicap. Values are stored as given, and each is a
 * primitive int that reads 0 until set.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class HistoryLotteryStatisticsBean extends BaseEntity {

    @ApiModelProperty("大小球统计")
    private int bigSmallScene;
    @ApiModelProperty("半全场统计")
    private int halfFullScene;
    @ApiModelProperty("比分命中统计")
    private int scoreScene;
    /**
     * This field and YpScene start with a capital letter, yet their accessors still use the
     * getSpfScene / setSpfScene and getYpScene / setYpScene forms.
     */
    @ApiModelProperty("胜平负场次统计")
    private int SpfScene;
    @ApiModelProperty("总进球统计")
    private int totalScoreScene;
    @ApiModelProperty("亚指让球统计")
    private int YpScene;

    public int getBigSmallScene() {
        return bigSmallScene;
    }

    public int getHalfFullScene() {
        return halfFullScene;
    }

    public int getScoreScene() {
        return scoreScene;
    }

    public int getSpfScene() {
        return SpfScene;
    }

    public int getTotalScoreScene() {
        return totalScoreScene;
    }

    public int getYpScene() {
        return YpScene;
    }

    public void setBigSmallScene(int bigSmallScene) {
        this.bigSmallScene = bigSmallScene;
    }

    public void setHalfFullScene(int halfFullScene) {
        this.halfFullScene = halfFullScene;
    }

    public void setScoreScene(int scoreScene) {
        this.scoreScene = scoreScene;
    }

    /**
     * Assigns without "this" because the parameter spfScene differs in case from the field
     * SpfScene, so nothing is shadowed. Renaming either one to match the other would make this
     * line assign the parameter to itself.
     */
    public void setSpfScene(int spfScene) {
        SpfScene = spfScene;
    }

    public void setTotalScoreScene(int totalScoreScene) {
        this.totalScoreScene = totalScoreScene;
    }

    public void setYpScene(int ypScene) {
        YpScene = ypScene;
    }
}
