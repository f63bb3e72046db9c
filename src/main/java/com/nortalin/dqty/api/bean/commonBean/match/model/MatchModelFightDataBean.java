package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One past match of a team in the data pages.
 */
public class MatchModelFightDataBean extends BaseEntity {
}
