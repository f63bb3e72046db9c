package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Card statistics of a match (MatchDataCardResp).
 */
public class MatchDataCardBean extends BaseEntity {
}
