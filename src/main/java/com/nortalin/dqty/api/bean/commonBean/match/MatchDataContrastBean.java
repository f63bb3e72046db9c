package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One row of the data contrast of a match (MatchDataContrastResp).
 */
public class MatchDataContrastBean extends BaseEntity {
}
