/*
 * Response listing matches with institution predictions; the list is stored by reference, so
 * changes to the caller's list after setting stay visible through the getter, and it is null until
 * set.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBankerBean;

import java.util.List;

/**
 * @desc 赛事模型 机构预测比赛列表
 */
public class MatchModelBankerMatchListResp extends BaseResp{


    @ApiModelProperty("机构预测比赛列表")
    private List<MatchModelBankerBean> mdmBankerDtoMatchList;

    public List<MatchModelBankerBean> getMdmBankerDtoMatchList() {
        return mdmBankerDtoMatchList;
    }

    public void setMdmBankerDtoMatchList(List<MatchModelBankerBean> mdmBankerDtoMatchList) {
        this.mdmBankerDtoMatchList = mdmBankerDtoMatchList;
    }
}
