/*
 * Holds the BiFa model of one match for the model list. It carries the teams, the win-draw-lose
 * odds as a string, profit and loss per result, traded volume per result as
 * MatchModelBiFaExchangeBean rows, and suggested results coded 3, 1 and 0. getItemType returns the
 * fixed value 9, so every instance uses the BiFa layout.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;

import java.util.List;

/**
 * BiFa model of a match: profit and loss of the exchange trades on each result.
 */
public class MatchModelBiFaBean extends ModelExcellentBaseBean {

    @ApiModelProperty("是否有查看权限")
    private boolean hasPermission;

    @ApiModelProperty("比赛信息")
    private MatchTeamBean matchTeamBean;

    @ApiModelProperty("是否无数据")
    private boolean noData;

    @ApiModelProperty("胜平负赔率")
    private String oddsSPF;

    /**
     * One Double per result. Nothing here ties this list's order to spfExchangeArray or
     * spfSuggestArray, so matching entries by index relies on the supplier keeping the same order.
     */
    @ApiModelProperty("胜平负盈亏")
    private List<Double> spfArray;

    /**
     * Each row holds its volume as a long, so a figure above the int limit of 2147483647 still
     * fits.
     */
    @ApiModelProperty("胜平负交易量")
    private List<MatchModelBiFaExchangeBean> spfExchangeArray;

    @ApiModelProperty("胜平负推荐 3胜 1平 0负")
    private List<Integer> spfSuggestArray;

    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public MatchTeamBean getMatchTeamBean() {
        return matchTeamBean;
    }

    public void setMatchTeamBean(MatchTeamBean matchTeamBean) {
        this.matchTeamBean = matchTeamBean;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public String getOddsSPF() {
        return oddsSPF;
    }

    public void setOddsSPF(String oddsSPF) {
        this.oddsSPF = oddsSPF;
    }

    public List<Double> getSpfArray() {
        return spfArray;
    }

    public void setSpfArray(List<Double> spfArray) {
        this.spfArray = spfArray;
    }

    public List<MatchModelBiFaExchangeBean> getSpfExchangeArray() {
        return spfExchangeArray;
    }

    public void setSpfExchangeArray(List<MatchModelBiFaExchangeBean> spfExchangeArray) {
        this.spfExchangeArray = spfExchangeArray;
    }

    public List<Integer> getSpfSuggestArray() {
        return spfSuggestArray;
    }

    public void setSpfSuggestArray(List<Integer> spfSuggestArray) {
        this.spfSuggestArray = spfSuggestArray;
    }

    /**
     * Layout code of the BiFa model in ModelExcellentMatchListFragment.
     */
    @Override
    public int getItemType() {
        return 9;
    }
}
