package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * League ranking of both teams (MatchDataLeagueRankResp).
 */
public class MatchDataLeagueRankingBean extends BaseEntity {
}
