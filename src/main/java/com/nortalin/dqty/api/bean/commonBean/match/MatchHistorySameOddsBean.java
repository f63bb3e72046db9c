/*
 * Counts the wins, draws and losses of earlier matches that had the same odds, for one of three
 * sample ranges chosen by type.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Results of past matches with the same odds.
 */
public class MatchHistorySameOddsBean extends BaseEntity {

    /**
     * The three counts are independent ints and no total is kept, so a reader adds them itself.
     */
    @ApiModelProperty("负场次")
    private int fuCount;

    @ApiModelProperty("平场次")
    private int pingCount;

    @ApiModelProperty("胜场次")
    private int shengCount;

    /**
     * The int default 0 is none of the listed ranges, so a bean whose type was never set matches
     * no range.
     */
    @ApiModelProperty("类型 1近20场 2主队近3年 3客队近3年")
    private int type;

    public int getFuCount() {
        return fuCount;
    }

    public void setFuCount(int fuCount) {
        this.fuCount = fuCount;
    }

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public int getShengCount() {
        return shengCount;
    }

    public void setShengCount(int shengCount) {
        this.shengCount = shengCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
