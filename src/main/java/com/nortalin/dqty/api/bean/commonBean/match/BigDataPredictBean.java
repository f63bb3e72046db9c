/*
 * Carries summary counts from a prediction record: games predicted, games hit, the hit ratio, and
 * two counts from an upset analysis. The fields are primitives that default to 0, and the class
 * stores values without computing or checking them.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class BigDataPredictBean extends BaseEntity {
    @ApiModelProperty("总计预测场数")
    private int totalCount;
    @ApiModelProperty("命中场数")
    private int goalCount;
    /**
     * Stored as a fraction such as 0.36 and never recomputed from goalCount and totalCount. For
     * example, 9 hits out of 25 games gives 0.36 only if the producer sets it so, and no division
     * by a zero totalCount happens here.
     */
    @ApiModelProperty("命中率 格式:0.36")
    private double goalRatio;
    @ApiModelProperty("冷门分析-冷门级别较高场次")
    private int coldJudgeLevelCount;
    @ApiModelProperty("冷门分析-冷门提示")
    private int coldJudgeCount;

    public int getColdJudgeCount() {
        return coldJudgeCount;
    }

    public int getColdJudgeLevelCount() {
        return coldJudgeLevelCount;
    }

    public int getGoalCount() {
        return goalCount;
    }

    public double getGoalRatio() {
        return goalRatio;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setColdJudgeCount(int coldJudgeCount) {
        this.coldJudgeCount = coldJudgeCount;
    }

    public void setColdJudgeLevelCount(int coldJudgeLevelCount) {
        this.coldJudgeLevelCount = coldJudgeLevelCount;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }

    public void setGoalRatio(double goalRatio) {
        this.goalRatio = goalRatio;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
