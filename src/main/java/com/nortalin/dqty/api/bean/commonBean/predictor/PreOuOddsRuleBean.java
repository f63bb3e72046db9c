/*
 * Holds one European-odds rule result for the predictor: opening and current odds as text, a list
 * of change-pattern strings, and win, draw and loss tallies. It carries data only, with no logic.
 * Each setter stores its argument as given, and each getter returns the stored value.
 */
package com.nortalin.dqty.api.bean.commonBean.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

public class PreOuOddsRuleBean extends BaseEntity {


    /**
     * Integer rather than int, so an unset tally reads as null, not 0, and unboxing it throws
     * NullPointerException.
     */
    @ApiModelProperty("负场次")
    private Integer fuCount;

    @ApiModelProperty("欧指当前")
    private String ouCurrent;

    @ApiModelProperty("欧指初指")
    private String ouInit;

    /**
     * setOuchangeRuleList keeps the caller's list reference without copying, so later edits to
     * that list show through getOuchangeRuleList.
     */
    @ApiModelProperty("欧指变化规律")
    private List<String> ouchangeRuleList;

    @ApiModelProperty("平场次")
    private Integer pingCount;

    @ApiModelProperty("胜场次")
    private Integer shengCount;


    public Integer getFuCount() {
        return fuCount;
    }

    public String getOuCurrent() {
        return ouCurrent;
    }

    public String getOuInit() {
        return ouInit;
    }

    public List<String> getOuchangeRuleList() {
        return ouchangeRuleList;
    }

    public Integer getPingCount() {
        return pingCount;
    }

    public Integer getShengCount() {
        return shengCount;
    }

    public void setFuCount(Integer fuCount) {
        this.fuCount = fuCount;
    }

    public void setOuCurrent(String ouCurrent) {
        this.ouCurrent = ouCurrent;
    }

    public void setOuInit(String ouInit) {
        this.ouInit = ouInit;
    }

    public void setOuchangeRuleList(List<String> ouchangeRuleList) {
        this.ouchangeRuleList = ouchangeRuleList;
    }

    public void setPingCount(Integer pingCount) {
        this.pingCount = pingCount;
    }

    public void setShengCount(Integer shengCount) {
        this.shengCount = shengCount;
    }

}
