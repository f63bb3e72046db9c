package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * One page of the profit-and-loss list, in the chosen sort order.
 */
public class ProfitAndLossReq extends BasePageReq {

    @ApiModelProperty("排序类型")
    private int sortType;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
