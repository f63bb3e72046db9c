package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Asian handicap part of the prediction data. sheng, ping and fu are already percentages; the two
 * win ratios are fractions.
 */
public class MatchAsianHandicapBean extends BaseEntity {

    @ApiModelProperty("亚指盘口 多个以;分隔")
    private String asia;

    @ApiModelProperty("客队近期赢盘率")
    private double asiaGuestWinRatio;

    @ApiModelProperty("主队近期赢盘率")
    private double asiaHomeWinRatio;

    @ApiModelProperty("亚指提示")
    private String asianTopInfo;

    @ApiModelProperty("欧指赔率 多个以;分隔")
    private String compensate;

    @ApiModelProperty("欧指变化描述")
    private String europeChangeDesc;

    @ApiModelProperty("负的可能性")
    private double fu;

    @ApiModelProperty("平的可能性")
    private double ping;

    @ApiModelProperty("胜的可能性")
    private double sheng;

    public String getAsia() {
        return asia;
    }

    public void setAsia(String asia) {
        this.asia = asia;
    }

    public double getAsiaGuestWinRatio() {
        return asiaGuestWinRatio;
    }

    public void setAsiaGuestWinRatio(double asiaGuestWinRatio) {
        this.asiaGuestWinRatio = asiaGuestWinRatio;
    }

    public double getAsiaHomeWinRatio() {
        return asiaHomeWinRatio;
    }

    public void setAsiaHomeWinRatio(double asiaHomeWinRatio) {
        this.asiaHomeWinRatio = asiaHomeWinRatio;
    }

    public String getAsianTopInfo() {
        return asianTopInfo;
    }

    public void setAsianTopInfo(String asianTopInfo) {
        this.asianTopInfo = asianTopInfo;
    }

    public String getCompensate() {
        return compensate;
    }

    public void setCompensate(String compensate) {
        this.compensate = compensate;
    }

    public String getEuropeChangeDesc() {
        return europeChangeDesc;
    }

    public void setEuropeChangeDesc(String europeChangeDesc) {
        this.europeChangeDesc = europeChangeDesc;
    }

    public double getFu() {
        return fu;
    }

    public void setFu(double fu) {
        this.fu = fu;
    }

    public double getPing() {
        return ping;
    }

    public void setPing(double ping) {
        this.ping = ping;
    }

    public double getSheng() {
        return sheng;
    }

    public void setSheng(double sheng) {
        this.sheng = sheng;
    }
}
