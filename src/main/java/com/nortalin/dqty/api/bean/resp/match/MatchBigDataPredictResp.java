/*
 * Summarises prediction results as a hit count, a total count and a hit ratio.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class MatchBigDataPredictResp extends BaseResp {

    @ApiModelProperty("命中场数")
    private int goalCount;
    /**
     * Stored, not computed from the two counts, so it must be set alongside them. For example, 9
     * hits out of 25 predictions gives 0.36. The class does no division, so with a totalCount of 0
     * the ratio is whatever the producer sets.
     */
    @ApiModelProperty("命中率 格式:0.36")
    private double goalRatio;
    @ApiModelProperty("总计预测场数")
    private int totalCount;

    public int getGoalCount() {
        return goalCount;
    }

    public double getGoalRatio() {
        return goalRatio;
    }

    public int getTotalCount() {
        return totalCount;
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
