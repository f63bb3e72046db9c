/*
 * Response carrying league ranking data for a match as one bean; the field starts null and each
 * setter call replaces it without any validation.
 */
package com.nortalin.dqty.api.bean.resp.match.data;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataLeagueRankingBean;

/**
 * @desc 赛事数据 联赛排名
 */
public class MatchDataLeagueRankResp extends BaseResp {

    private MatchDataLeagueRankingBean mddLeagueRankDto;

    public MatchDataLeagueRankingBean getMddLeagueRankDto() {
        return mddLeagueRankDto;
    }

    public void setMddLeagueRankDto(MatchDataLeagueRankingBean mddLeagueRankDto) {
        this.mddLeagueRankDto = mddLeagueRankDto;
    }
}
