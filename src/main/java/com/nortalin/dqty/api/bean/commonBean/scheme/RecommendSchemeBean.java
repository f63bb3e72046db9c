package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A scheme an expert recommends (ProfessRecommendSchemeListResp).
 */
public class RecommendSchemeBean extends BaseEntity {
}
