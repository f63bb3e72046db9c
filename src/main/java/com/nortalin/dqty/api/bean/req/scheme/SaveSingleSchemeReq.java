/*
 * Carries one match pick to be saved as a scheme: the match id, the play-type code and the chosen
 * options in a MatchChoiceBean. Each is exposed through plain getters and setters with no checks.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.match.MatchChoiceBean;

public class SaveSingleSchemeReq extends BaseReq{

    @ApiModelProperty("比赛id")
    private String matchId;
    @ApiModelProperty("玩法类型:-1:多个玩法 1不让球胜平负 2让球胜平负 3半全场 4比分 5总进球 6大小球盘(亚指) 7让球盘(亚指) 8角球盘(亚指)")
    private int lotteryType;
    private MatchChoiceBean choiceBean;

    public MatchChoiceBean getChoiceBean() {
        return choiceBean;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setChoiceBean(MatchChoiceBean choiceBean) {
        this.choiceBean = choiceBean;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
