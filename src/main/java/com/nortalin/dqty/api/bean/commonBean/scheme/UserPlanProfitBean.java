package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Profit of one user on an expert plan (ProfessorSchemeWithUserResp).
 */
public class UserPlanProfitBean extends BaseEntity {
}
