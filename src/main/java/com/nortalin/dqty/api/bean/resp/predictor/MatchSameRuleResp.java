/*
 * Reply for the similar-data analysis: a similarity rate, three result counts, and the list of
 * similar matches.
 */
package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import java.util.List;

/**
 * 数据相似率: past matches whose data resemble this one, with their results.
 */
public class MatchSameRuleResp extends BaseResp {

    /**
     * A preformatted string, not a number.
     */
    @ApiModelProperty("相似率")
    private String similarRate;
    /**
     * The three counts are labelled 胜, 平 and 负; for example, 5, 3 and 2 describe 10 matches,
     * though nothing here checks that sum against the size of matchList.
     */
    @ApiModelProperty("胜")
    private int sheng;
    @ApiModelProperty("平")
    private int ping;
    @ApiModelProperty("负")
    private int fu;
    /**
     * Null until set, unlike the preset lists in other replies.
     */
    @ApiModelProperty("相似比赛列表")
    private List<MatchModelFightDataBean> matchList;

    public String getSimilarRate() {
        return similarRate;
    }

    public void setSimilarRate(String similarRate) {
        this.similarRate = similarRate;
    }

    public int getSheng() {
        return sheng;
    }

    public void setSheng(int sheng) {
        this.sheng = sheng;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public int getFu() {
        return fu;
    }

    public void setFu(int fu) {
        this.fu = fu;
    }

    public List<MatchModelFightDataBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchModelFightDataBean> matchList) {
        this.matchList = matchList;
    }
}
