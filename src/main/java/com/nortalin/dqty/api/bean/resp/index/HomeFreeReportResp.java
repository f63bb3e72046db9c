/*
 * Home-page response carrying a list of free match reports, a model hit ratio and a jump address
 * for the ratio, on top of the BaseResp fields. All three start null until their setters run.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSupportBean;

import java.util.List;

public class HomeFreeReportResp extends BaseResp {

    private List<MatchSupportBean> freeReportList;

    /**
     * Boxed Double, so an unset ratio reads as null rather than 0.0 and callers must check before
     * unboxing.
     */
    @ApiModelProperty("模型命中率")
    private Double goalRatio ;

    @ApiModelProperty("昨日命中率跳转地址")
    private String ratioUrl;

    public List<MatchSupportBean> getFreeReportList() {
        return freeReportList;
    }

    public Double getGoalRatio() {
        return goalRatio;
    }

    public String getRatioUrl() {
        return ratioUrl;
    }

    public void setFreeReportList(List<MatchSupportBean> freeReportList) {
        this.freeReportList = freeReportList;
    }

    public void setGoalRatio(Double goalRatio) {
        this.goalRatio = goalRatio;
    }

    public void setRatioUrl(String ratioUrl) {
        this.ratioUrl = ratioUrl;
    }
}
