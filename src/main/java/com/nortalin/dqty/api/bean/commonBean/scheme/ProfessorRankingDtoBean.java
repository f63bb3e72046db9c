package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * An expert ranking entry on the scheme lists.
 */
public class ProfessorRankingDtoBean extends BaseEntity {
}
