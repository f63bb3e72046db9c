package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.resp.match.CardMatchDataBean;
import java.util.List;

/**
 * Card data of a match (MatchDataCardResp): the home and guest comparison rows of the match card.
 */
public class MatchDataCardBean extends BaseEntity {

    @ApiModelProperty("对比数据列表")
    private List<CardMatchDataBean> dataList;

    public List<CardMatchDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CardMatchDataBean> dataList) {
        this.dataList = dataList;
    }
}
