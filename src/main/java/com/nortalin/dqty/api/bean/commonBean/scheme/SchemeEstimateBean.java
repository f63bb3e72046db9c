package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A match sent for scheme evaluation (SchemeEstimateReq).
 */
public class SchemeEstimateBean extends BaseEntity {
}
