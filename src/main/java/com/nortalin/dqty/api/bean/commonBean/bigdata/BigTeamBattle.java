/*
 * Holds one team's match statistics as boxed Doubles, so each of the five values may be null.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.BaseEntity;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigTeamBattle extends BaseEntity {
    private Double attack;
    private Double cornerKick;
    private Double goalattempts;
    private Double possession;
    private Double yellowCard;
}
