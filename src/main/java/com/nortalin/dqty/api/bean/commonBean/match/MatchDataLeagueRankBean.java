package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * League ranking table of a match (MatchDetailDataLeagueRankResp).
 */
public class MatchDataLeagueRankBean extends BaseEntity {
}
