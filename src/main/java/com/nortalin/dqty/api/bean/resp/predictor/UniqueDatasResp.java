/*
 * Holds the big-data analysis reply: three outcome rates for home win, draw and guest win, a
 * conclusion text, and a list of feature lines. The rates are strings, so any number format or
 * percent sign is whatever was set and must be parsed by the reader. Nothing here checks that the
 * three rates add up.
 */
package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import java.util.List;

/**
 * 独家指数: the outcome probabilities of the big-data analysis and its findings.
 */
public class UniqueDatasResp extends BaseResp {

    @ApiModelProperty("主胜概率")
    private String homeWinRate;
    @ApiModelProperty("平局概率")
    private String drawRate;
    @ApiModelProperty("客胜概率")
    private String guestWinRate;
    @ApiModelProperty("分析结论")
    private String resultDesc;
    /**
     * Null until set. Unlike the list replies in the scheme package, it has no empty-list default.
     */
    @ApiModelProperty("数据特征")
    private List<String> featureList;

    public String getHomeWinRate() {
        return homeWinRate;
    }

    public void setHomeWinRate(String homeWinRate) {
        this.homeWinRate = homeWinRate;
    }

    public String getDrawRate() {
        return drawRate;
    }

    public void setDrawRate(String drawRate) {
        this.drawRate = drawRate;
    }

    public String getGuestWinRate() {
        return guestWinRate;
    }

    public void setGuestWinRate(String guestWinRate) {
        this.guestWinRate = guestWinRate;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public List<String> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<String> featureList) {
        this.featureList = featureList;
    }
}
