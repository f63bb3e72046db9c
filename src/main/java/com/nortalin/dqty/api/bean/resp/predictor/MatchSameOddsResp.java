/*
 * Reply for the same-opening-odds analysis: the odds as text, summary rows for those odds, and the
 * past matches behind them.
 */
package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchHistorySameOddsBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import java.util.List;

/**
 * 欧指赔率相近率: results of past matches that opened with the same odds.
 */
public class MatchSameOddsResp extends BaseResp {

    /**
     * The odds are a string and are shown as given; nothing here parses them into a number.
     */
    @ApiModelProperty("初赔")
    private String odds;
    /**
     * Both lists are uninitialized and null until set; sameOddsList holds the summary and
     * matchList the matches, and nothing here checks that the two agree.
     */
    @ApiModelProperty("同初赔统计")
    private List<MatchHistorySameOddsBean> sameOddsList;
    @ApiModelProperty("同初赔比赛列表")
    private List<MatchModelFightDataBean> matchList;

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public List<MatchHistorySameOddsBean> getSameOddsList() {
        return sameOddsList;
    }

    public void setSameOddsList(List<MatchHistorySameOddsBean> sameOddsList) {
        this.sameOddsList = sameOddsList;
    }

    public List<MatchModelFightDataBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchModelFightDataBean> matchList) {
        this.matchList = matchList;
    }
}
