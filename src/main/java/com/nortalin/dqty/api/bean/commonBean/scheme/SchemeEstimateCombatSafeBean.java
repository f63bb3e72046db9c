package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Safety part of a scheme evaluation.
 */
public class SchemeEstimateCombatSafeBean extends BaseEntity {
}
