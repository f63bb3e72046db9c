package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Coming matches of both teams (MatchDataFutureMatchResp).
 */
public class MatchDataFutureMatchBean extends BaseEntity {
}
