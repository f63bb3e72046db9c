/*
 * Wraps a single card-data bean for match data; callers set it and read it back, and the class
 * extends BaseEntity rather than BaseResp like most of its neighbours.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataCardBean;

/**
 * @desc 赛事数据 卡片数据
 */
public class MatchDataCardResp extends BaseEntity {

    private MatchDataCardBean mddCardDataDto;

    public MatchDataCardBean getMddCardDataDto() {
        return mddCardDataDto;
    }

    public void setMddCardDataDto(MatchDataCardBean mddCardDataDto) {
        this.mddCardDataDto = mddCardDataDto;
    }
}
