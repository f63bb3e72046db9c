/*
 * Returns a list of match cards along with a total count and the number of matches the user
 * follows.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

import java.util.List;

public class MatchCardListResp extends BaseResp{
    /**
     * Set separately from cardMatchDoList, so it can differ from the list's size. For example,
     * total may be 40 while the list holds 10 cards.
     */
    @ApiModelProperty("总条数")
    private int total;

    /**
     * Also set independently, and not derived from the focusOn flags of the cards in the list.
     */
    @ApiModelProperty("已关注的比赛个数")
    private int focusOnMatchNum;

    private List<MatchCardBean> cardMatchDoList;

    public List<MatchCardBean> getCardMatchDoList() {
        return cardMatchDoList;
    }

    public int getFocusOnMatchNum() {
        return focusOnMatchNum;
    }

    public int getTotal() {
        return total;
    }

    public void setCardMatchDoList(List<MatchCardBean> cardMatchDoList) {
        this.cardMatchDoList = cardMatchDoList;
    }

    public void setFocusOnMatchNum(int focusOnMatchNum) {
        this.focusOnMatchNum = focusOnMatchNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
