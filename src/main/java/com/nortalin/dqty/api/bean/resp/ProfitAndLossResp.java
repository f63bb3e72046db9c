/*
 * Reply holding one page of match exchange rows together with a data-type code.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.MatchExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the profit-and-loss list.
 */
public class ProfitAndLossResp extends BaseResp {

    /**
     * The meanings of the codes are not defined in this class; when unset the value is 0.
     */
    @ApiModelProperty("数据类型")
    private int dataType;

    /**
     * Preset empty so callers can iterate without a null check, as long as the setter is never
     * passed null.
     */
    @ApiModelProperty("比赛交易列表")
    private List<MatchExchangeBean> matchExchangeBeanList = new ArrayList<>();

    public int getDataType() {
        return dataType;
    }

    public List<MatchExchangeBean> getMatchExchangeBeanList() {
        return matchExchangeBeanList;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMatchExchangeBeanList(List<MatchExchangeBean> matchExchangeBeanList) {
        this.matchExchangeBeanList = matchExchangeBeanList;
    }
}
