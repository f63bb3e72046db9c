/*
 * Carries a start and end time, a source module code and a user id for a paged list of today's
 * matches, with paging inherited from BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

public class MatchTodayListReq extends BasePageReq {

    /**
     * The start and end times are plain strings; no format is parsed and no start-before-end order
     * is checked here.
     */
    @ApiModelProperty(value = "结束时间")
    private String endTime;

    /**
     * Primitive int, so an omitted source reads as 0, which the annotation lists as the
     * betting-distribution module.
     */
    @ApiModelProperty(value = "请求模块 0-投注分布 1-冷门判断 2-指数波动 3-全方位预测")
    private int source;

    @ApiModelProperty(value = "开始时间")
    private String startTime;

    @ApiModelProperty(value = "用户id")
    private String userId;

    public String getEndTime() {
        return endTime;
    }

    public int getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
