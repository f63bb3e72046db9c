/*
 * Holds the banker model result of one match for the model list. It carries the number of
 * institutions whose odds were used, the win-draw-lose odds as a string, and the suggested results
 * as codes 3, 1 and 0. hasPermission and noData are separate flags, and matchTeamBean carries the
 * teams. getItemType returns the fixed value 3, so the layout follows from the class rather than
 * from a stored field.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;

import java.util.List;

/**
 * Banker model of a match: the result computed from the odds of many institutions.
 */
public class MatchModelBankerBean extends ModelExcellentBaseBean {

    @ApiModelProperty("机构数量")
    private int companyNum;

    @ApiModelProperty("是否有查看权限")
    private boolean hasPermission;

    @ApiModelProperty("比赛信息")
    private MatchTeamBean matchTeamBean;

    @ApiModelProperty("是否无数据")
    private boolean noData;

    @ApiModelProperty("胜平负赔率")
    private String oddsSPF;

    /**
     * A list, so more than one result can be suggested, for example [3, 1] for win or draw.
     */
    @ApiModelProperty("胜平负推荐 3胜 1平 0负")
    private List<Integer> spfSuggestArray;

    public int getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(int companyNum) {
        this.companyNum = companyNum;
    }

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

    public List<Integer> getSpfSuggestArray() {
        return spfSuggestArray;
    }

    public void setSpfSuggestArray(List<Integer> spfSuggestArray) {
        this.spfSuggestArray = spfSuggestArray;
    }

    /**
     * Layout code of the banker model in ModelExcellentMatchListFragment.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
