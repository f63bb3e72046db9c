/*
 * Response carrying a count and a list of match entries, built either empty or with a message
 * passed to BaseResp.
 */
package com.nortalin.dqty.api.bean.resp.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;

import java.util.List;

public class ProfessorSpeakBallListResp extends BaseResp {

    /**
     * Primitive int, so an unset count reads as 0, while the list stays null until set.
     */
    @ApiModelProperty("总数")
    private int count ;

    @ApiModelProperty("比赛列表")
    private List<MatchListBean> matchListBeanList ;

    /**
     * Declared explicitly because the message constructor below would otherwise remove Java's
     * implicit no-argument constructor.
     */
    public ProfessorSpeakBallListResp() {
    }

    public int getCount() {
        return count;
    }

    public List<MatchListBean> getMatchListBeanList() {
        return matchListBeanList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMatchListBeanList(List<MatchListBean> matchListBeanList) {
        this.matchListBeanList = matchListBeanList;
    }

    /**
     * Hands the message to BaseResp's constructor; count stays 0 and the list stays null.
     */
    public ProfessorSpeakBallListResp(String message) {
        super(message) ;
    }
}
