/*
 * Holds one Asian-handicap rule result for the predictor: opening and current handicap as text,
 * change-pattern strings, and two sets of tallies. One set counts match results (win, draw, loss)
 * and the other counts handicap outcomes (ying, zou, shu per the labels). All fields are
 * independent, and nothing checks that the two sets add up to the same total.
 */
package com.nortalin.dqty.api.bean.commonBean.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

public class PreYaOddsRuleBean extends BaseEntity {

    /**
     * All five tallies are Integer, so each reads null until set, and unboxing an unset one throws
     * NullPointerException.
     */
    @ApiModelProperty("负场次")
    private Integer fuCount;
    @ApiModelProperty("平场次")
    private Integer pingCount;
    @ApiModelProperty("胜场次")
    private Integer shengCount;
    @ApiModelProperty("输盘场次")
    private Integer shuCount;
    /**
     * Handicap values are kept as text, so any numeric comparison needs parsing by the caller.
     */
    @ApiModelProperty("亚指当前")
    private String yaCurrent;
    @ApiModelProperty("亚指初指")
    private String yaInit;
    /**
     * The setter stores the given list reference without copying, so the caller and this bean
     * share one list.
     */
    @ApiModelProperty("亚指变化规律")
    private List<String> yachangeRuleList;
    @ApiModelProperty("赢盘场次")
    private Integer yingCount;
    @ApiModelProperty("走盘场次")
    private Integer zouCount;


    public Integer getFuCount() {
        return fuCount;
    }

    public Integer getPingCount() {
        return pingCount;
    }

    public Integer getShengCount() {
        return shengCount;
    }

    public Integer getShuCount() {
        return shuCount;
    }

    public String getYaCurrent() {
        return yaCurrent;
    }

    public String getYaInit() {
        return yaInit;
    }

    public List<String> getYachangeRuleList() {
        return yachangeRuleList;
    }

    public Integer getYingCount() {
        return yingCount;
    }

    public Integer getZouCount() {
        return zouCount;
    }

    public void setFuCount(Integer fuCount) {
        this.fuCount = fuCount;
    }

    public void setPingCount(Integer pingCount) {
        this.pingCount = pingCount;
    }

    public void setShengCount(Integer shengCount) {
        this.shengCount = shengCount;
    }

    public void setShuCount(Integer shuCount) {
        this.shuCount = shuCount;
    }

    public void setYaCurrent(String yaCurrent) {
        this.yaCurrent = yaCurrent;
    }

    public void setYaInit(String yaInit) {
        this.yaInit = yaInit;
    }

    public void setYachangeRuleList(List<String> yachangeRuleList) {
        this.yachangeRuleList = yachangeRuleList;
    }

    public void setYingCount(Integer yingCount) {
        this.yingCount = yingCount;
    }

    public void setZouCount(Integer zouCount) {
        this.zouCount = zouCount;
    }

}
