/*
 * Holds per-side technical statistics for a match as two lists of MatchTechnologyStatisticsBean.
 * The guest side is named visitData rather than guest as in the sibling beans. Both lists are null
 * until set and are returned by reference.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.MatchTechnologyStatisticsBean;

import java.util.List;

public class MatchDataTechnologyStatisicsBean extends BaseEntity {

    private List<MatchTechnologyStatisticsBean> homeData;

    /**
     * Uses the same element type as homeData, so index-by-index comparison between sides depends
     * on the filler using the same order.
     */
    private List<MatchTechnologyStatisticsBean> visitData;

    public List<MatchTechnologyStatisticsBean> getHomeData() {
        return homeData;
    }

    public List<MatchTechnologyStatisticsBean> getVisitData() {
        return visitData;
    }

    public void setHomeData(List<MatchTechnologyStatisticsBean> homeData) {
        this.homeData = homeData;
    }

    public void setVisitData(List<MatchTechnologyStatisticsBean> visitData) {
        this.visitData = visitData;
    }
}
