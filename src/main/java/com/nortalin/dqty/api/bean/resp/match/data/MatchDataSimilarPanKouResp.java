/*
 * Response for similar betting lines in match data, wrapping one bean that the getter returns
 * exactly as the setter left it, or null if never set.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataSimilarPanKouBean;

/**
 * @desc 赛事数据 相似盘口
 */
public class MatchDataSimilarPanKouResp extends BaseResp {

    private MatchDataSimilarPanKouBean mddPkHistoryDto;

    public MatchDataSimilarPanKouBean getMddPkHistoryDto() {
        return mddPkHistoryDto;
    }

    public void setMddPkHistoryDto(MatchDataSimilarPanKouBean mddPkHistoryDto) {
        this.mddPkHistoryDto = mddPkHistoryDto;
    }
}
