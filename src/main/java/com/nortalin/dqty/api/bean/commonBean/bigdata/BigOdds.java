/*
 * Base odds holder with a description, current odds and start odds as strings; BigSpfOdds extends
 * it.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.BaseEntity;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigOdds extends BaseEntity {
    private String desc;
    private String odds;
    private String oddsStart;

}
