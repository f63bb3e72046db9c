package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One index row of the SB data of a match (MatchDetailDataSBResp).
 */
public class MatchSBIndexBean extends BaseEntity {
}
