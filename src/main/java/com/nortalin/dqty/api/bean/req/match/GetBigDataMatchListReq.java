/*
 * Paged request for the big data match list, filtered by report type.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * Desc   大数据功能-比赛列表
 */
public class GetBigDataMatchListReq extends BasePageReq {

    /**
     * 0 all, 1 paid only, 2 free; an unsent value reads as 0, meaning all.
     */
    @ApiModelProperty("类型 0-所有 1-不免费 2免费")
    private int reportType;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
