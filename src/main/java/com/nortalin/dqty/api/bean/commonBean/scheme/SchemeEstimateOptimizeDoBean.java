package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One optimisation of a scheme evaluation: hot, cold or average.
 */
public class SchemeEstimateOptimizeDoBean extends BaseEntity {
}
