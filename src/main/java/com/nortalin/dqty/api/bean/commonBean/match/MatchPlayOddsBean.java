/*
 * Holds one selectable odds option of a play: its name, value, odds, handicap text and whether it
 * is selected.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One odds option of a play.
 */
public class MatchPlayOddsBean extends BaseEntity {

    /**
     * This is false by default, so a new option starts unselected; only setChoosed changes it.
     */
    @ApiModelProperty("是否选中")
    private boolean choosed;

    @ApiModelProperty("选项名称")
    private String name;

    @ApiModelProperty("赔率")
    private String odds;

    @ApiModelProperty("盘口描述")
    private String pkDesc;

    /**
     * sp and odds are separate strings, and neither is parsed or checked here.
     */
    @ApiModelProperty("选项值")
    private String sp;

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getPkDesc() {
        return pkDesc;
    }

    public void setPkDesc(String pkDesc) {
        this.pkDesc = pkDesc;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }
}
