/*
 * One play of a scheme match as MatchBean lists it, with the forecasts of that play in
 * oddsBeanList; a holder with no logic.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * One play of a scheme match as shown: its name, handicap and forecasts.
 */
public class MatchPlayShowBean extends BaseEntity {

    @ApiModelProperty("预测列表")
    private List<MatchOddsBean> oddsBeanList;

    /**
     * Numeric play code stored next to its display name playTypeName; nothing here keeps the two
     * in step.
     */
    @ApiModelProperty("玩法类型")
    private int playType;

    @ApiModelProperty("玩法名称")
    private String playTypeName;

    /**
     * Handicap goal count kept as text, not a number, so using it in arithmetic needs parsing.
     */
    @ApiModelProperty("让球数")
    private String rangqiu;

    public List<MatchOddsBean> getOddsBeanList() {
        return oddsBeanList;
    }

    public void setOddsBeanList(List<MatchOddsBean> oddsBeanList) {
        this.oddsBeanList = oddsBeanList;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getPlayTypeName() {
        return playTypeName;
    }

    public void setPlayTypeName(String playTypeName) {
        this.playTypeName = playTypeName;
    }

    public String getRangqiu() {
        return rangqiu;
    }

    public void setRangqiu(String rangqiu) {
        this.rangqiu = rangqiu;
    }
}
