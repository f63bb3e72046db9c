package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Past meetings of the two teams (MatchDataHistoryFightResp).
 */
public class MatchDataHistoryFightBean extends BaseEntity {
}
