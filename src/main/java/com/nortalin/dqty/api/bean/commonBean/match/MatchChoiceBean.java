/*
 * Holds one play chosen for a match on the scheme menu, and works out from its play type how many
 * matches a scheme containing it may combine. The fields are plain getter and setter pairs with no
 * checks. The only logic is supportMatchCount, which reads playType alone.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * One chosen play of a match on the scheme menu: the play type, the chosen results and their odds.
 */
public class MatchChoiceBean extends BaseEntity {

    @ApiModelProperty("该玩法全部赔率")
    private String allOdds;

    /**
     * Splitting on ";" gives one entry per chosen result, so "3;1" yields "3" and "1". An empty
     * string splits into a single empty entry, and a null value throws NullPointerException on
     * split.
     */
    @ApiModelProperty("选择结果 多个以;分隔")
    private String choiceResult;

    @ApiModelProperty("选择的赔率 多个以;分隔")
    private String odds;

    /**
     * Each option in this list carries its own chosen flag, separate from the choiceResult and
     * odds strings.
     */
    @ApiModelProperty("赔率选项")
    private List<MatchPlayOddsBean> oddsBeans;

    @ApiModelProperty("盘口描述")
    private String pkDesc;

    @ApiModelProperty("盘口值")
    private String pkValue;

    /**
     * supportMatchCount reads this value. The int default 0 is not one of the listed types, so a
     * play whose type was never set falls to that method's default branch.
     */
    @ApiModelProperty("玩法类型 1不让球胜平负 2让球胜平负 3半全场 4比分 5总进球 6大小球盘(亚指) 7让球盘(亚指) 8角球盘(亚指)")
    private int playType;

    @ApiModelProperty("玩法名称")
    private String playTypeStr;

    @ApiModelProperty("让球数")
    private String rangqiu;

    @ApiModelProperty("场次")
    private String session;

    @ApiModelProperty("是否支持单关")
    private boolean supportSingle;

    public String getAllOdds() {
        return allOdds;
    }

    public void setAllOdds(String allOdds) {
        this.allOdds = allOdds;
    }

    public String getChoiceResult() {
        return choiceResult;
    }

    public void setChoiceResult(String choiceResult) {
        this.choiceResult = choiceResult;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public List<MatchPlayOddsBean> getOddsBeans() {
        return oddsBeans;
    }

    public void setOddsBeans(List<MatchPlayOddsBean> oddsBeans) {
        this.oddsBeans = oddsBeans;
    }

    public String getPkDesc() {
        return pkDesc;
    }

    public void setPkDesc(String pkDesc) {
        this.pkDesc = pkDesc;
    }

    public String getPkValue() {
        return pkValue;
    }

    public void setPkValue(String pkValue) {
        this.pkValue = pkValue;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getPlayTypeStr() {
        return playTypeStr;
    }

    public void setPlayTypeStr(String playTypeStr) {
        this.playTypeStr = playTypeStr;
    }

    public String getRangqiu() {
        return rangqiu;
    }

    public void setRangqiu(String rangqiu) {
        this.rangqiu = rangqiu;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public boolean isSupportSingle() {
        return supportSingle;
    }

    public void setSupportSingle(boolean supportSingle) {
        this.supportSingle = supportSingle;
    }

    /**
     * The most matches a scheme holding this play may combine: 4 for half/full time and score,
     * 6 for total goals, 8 for every other play.
     */
    public int supportMatchCount() {
        // Cases 3 and 4 fall through to share one return. For example, playType 4 returns 4,
        // playType 5 returns 6 and playType 2 returns 8. Any value outside 3 to 5, including 0 or
        // a negative number, also returns 8.
        switch (playType) {
            case 3:
            case 4:
                return 4;
            case 5:
                return 6;
            default:
                return 8;
        }
    }
}
