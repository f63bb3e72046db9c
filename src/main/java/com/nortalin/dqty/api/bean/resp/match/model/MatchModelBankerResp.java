/*
 * Response for a single institution prediction, using the same bean type as each element of
 * MatchModelBankerMatchListResp, so one list item matches this payload.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBankerBean;

/**
 * @desc 赛事模型 机构预测
 */
public class MatchModelBankerResp extends BaseResp {

    private MatchModelBankerBean mdmBankerDto;

    public MatchModelBankerBean getMdmBankerDto() {
        return mdmBankerDto;
    }

    public void setMdmBankerDto(MatchModelBankerBean mdmBankerDto) {
        this.mdmBankerDto = mdmBankerDto;
    }
}
