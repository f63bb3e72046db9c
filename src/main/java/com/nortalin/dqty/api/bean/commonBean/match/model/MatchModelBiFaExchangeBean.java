/*
 * Wraps a single traded volume as a long, so counts above 2147483647 fit. MatchModelBiFaBean keeps
 * a list of these, one per result.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Exchange volume of one result of a match.
 */
public class MatchModelBiFaExchangeBean extends BaseEntity {

    @ApiModelProperty("交易量")
    private long exchangeNum;

    public long getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(long exchangeNum) {
        this.exchangeNum = exchangeNum;
    }
}
