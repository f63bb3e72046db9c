package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One technical statistic of a team in a match.
 */
public class MatchTechnologyStatisticsBean extends BaseEntity {
}
