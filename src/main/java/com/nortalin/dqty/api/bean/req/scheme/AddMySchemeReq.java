/*
 * Asks to add a scheme built from one play type across a list of matches.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

import java.util.List;

public class AddMySchemeReq extends BaseReq{
    /**
     * A primitive int, so an omitted play type arrives as 0, which is not among the listed codes
     * (-1 and 1 to 8).
     */
    @ApiModelProperty("[0724改版新增]玩法类型:-1多种玩法的竞彩单关  1不让球胜平负 2让球胜平负 3半全场 4比分 5总进球 6大小球盘(亚指) 7让球盘(亚指) 8角球盘(亚指)")
    private int lotteryType;
    @ApiModelProperty("比赛id列表")
    private List<String> matchIdList;

    public int getLotteryType() {
        return lotteryType;
    }

    public List<String> getMatchIdList() {
        return matchIdList;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setMatchIdList(List<String> matchIdList) {
        this.matchIdList = matchIdList;
    }
}
