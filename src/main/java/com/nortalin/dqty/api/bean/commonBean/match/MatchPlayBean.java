/*
 * Describes one play offered for a match: its chosen result, odds text, handicap and the list of
 * MatchPlayOddsBean options to pick from.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * One play of a match with its odds options.
 */
public class MatchPlayBean extends BaseEntity {

    @ApiModelProperty("选择结果")
    private String choiceResult;

    /**
     * Each option carries its own chosen flag. choiceResult is a separate string and is not
     * rebuilt from the options here.
     */
    @ApiModelProperty("赔率选项")
    private List<MatchPlayOddsBean> oddsBeans;

    @ApiModelProperty("赔率")
    private String oddsStr;

    @ApiModelProperty("盘口值")
    private String pkValue;

    /**
     * Unlike MatchChoiceBean's playType, no values are listed for this field, and nothing here
     * checks it.
     */
    @ApiModelProperty("玩法类型")
    private int playType;

    @ApiModelProperty("让球数")
    private String rangqiu;

    /**
     * Only 0 and 2 are listed. The int default 0 makes an unset bean read as the plain result
     * kind.
     */
    @ApiModelProperty("类型 0胜平负 2让球胜平负")
    private int type;

    public String getChoiceResult() {
        return choiceResult;
    }

    public void setChoiceResult(String choiceResult) {
        this.choiceResult = choiceResult;
    }

    public List<MatchPlayOddsBean> getOddsBeans() {
        return oddsBeans;
    }

    public void setOddsBeans(List<MatchPlayOddsBean> oddsBeans) {
        this.oddsBeans = oddsBeans;
    }

    public String getOddsStr() {
        return oddsStr;
    }

    public void setOddsStr(String oddsStr) {
        this.oddsStr = oddsStr;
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

    public String getRangqiu() {
        return rangqiu;
    }

    public void setRangqiu(String rangqiu) {
        this.rangqiu = rangqiu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
