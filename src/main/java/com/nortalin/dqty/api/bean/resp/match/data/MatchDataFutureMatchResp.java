/*
 * Response for upcoming fixtures in match data: it holds one future-schedule bean that the setter
 * stores by reference and the getter returns unchanged, or null if never set.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataFutureMatchBean;

/**
 * @desc 赛事数据 未来赛程
 */
public class MatchDataFutureMatchResp extends BaseResp {

    private MatchDataFutureMatchBean mddFutureScheduleDto;

    public MatchDataFutureMatchBean getMddFutureScheduleDto() {
        return mddFutureScheduleDto;
    }

    public void setMddFutureScheduleDto(MatchDataFutureMatchBean mddFutureScheduleDto) {
        this.mddFutureScheduleDto = mddFutureScheduleDto;
    }
}
