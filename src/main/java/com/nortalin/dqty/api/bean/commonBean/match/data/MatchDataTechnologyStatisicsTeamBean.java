/*
 * Empty BaseEntity subclass that declares no fields or methods of its own.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;

public class MatchDataTechnologyStatisicsTeamBean extends BaseEntity {
}
