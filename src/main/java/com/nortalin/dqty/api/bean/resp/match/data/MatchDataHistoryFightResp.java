/*
 * Response for past head-to-head results in match data, holding one bean that the setter stores by
 * reference and the getter hands back as is.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataHistoryFightBean;

/**
 * @desc 赛事数据 历史对战
 */
public class MatchDataHistoryFightResp extends BaseResp {

    private MatchDataHistoryFightBean mddHistoryFightDto;

    public MatchDataHistoryFightBean getMddHistoryFightDto() {
        return mddHistoryFightDto;
    }

    public void setMddHistoryFightDto(MatchDataHistoryFightBean mddHistoryFightDto) {
        this.mddHistoryFightDto = mddHistoryFightDto;
    }
}
