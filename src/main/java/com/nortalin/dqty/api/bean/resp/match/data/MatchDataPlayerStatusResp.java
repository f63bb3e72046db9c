/*
 * Response for player status in match data; its single bean is assigned by the setter and returned
 * directly by the getter, so both sides share one object.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataPlayerStatusBean;

/**
 * @desc 赛事数据 球员状态
 */
public class MatchDataPlayerStatusResp extends BaseResp {

    private MatchDataPlayerStatusBean mddPlayerStatusDto;

    public MatchDataPlayerStatusBean getMddPlayerStatusDto() {
        return mddPlayerStatusDto;
    }

    public void setMddPlayerStatusDto(MatchDataPlayerStatusBean mddPlayerStatusDto) {
        this.mddPlayerStatusDto = mddPlayerStatusDto;
    }
}
