package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One part of an evaluated scheme, split by play type.
 */
public class SchemeEstimatePlayTypeBean extends BaseEntity {
}
