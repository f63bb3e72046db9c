/*
 * Holds the cold model of one match for the model list. It carries each team's upset count over a
 * span of recentlyYear years, the teams, the win-draw-lose odds as a string, and suggested results
 * coded 3, 1 and 0, with hasPermission and noData flags. getItemType returns the fixed value 6,
 * selecting the cold layout for every instance.
 */
package com.nortalin.dqty.api.bean.commonBean.match.model;

import com.nortalin.dqty.api.bean.ApiModelProperty;

import java.util.List;

/**
 * Cold model of a match: the upsets of both teams in recent years.
 */
public class MatchModelColdBean extends ModelExcellentBaseBean {

    /**
     * Count within the recentlyYear window; for example, 4 with recentlyYear 3 means four upsets
     * over three years.
     */
    @ApiModelProperty("客队爆冷场次")
    private int guestDarkHorseNum;

    @ApiModelProperty("是否有查看权限")
    private boolean hasPermission;

    @ApiModelProperty("主队爆冷场次")
    private int homeDarkHorseNum;

    @ApiModelProperty("比赛信息")
    private MatchTeamBean matchTeamBean;

    @ApiModelProperty("是否无数据")
    private boolean noData;

    @ApiModelProperty("胜平负赔率")
    private String oddsSPF;

    /**
     * Window length in years for both upset counts; at the default 0 the counts have no span to
     * refer to.
     */
    @ApiModelProperty("统计年数")
    private int recentlyYear;

    /**
     * Codes are 3 for win, 1 for draw and 0 for loss, so [0] alone suggests only a loss.
     */
    @ApiModelProperty("胜平负推荐 3胜 1平 0负")
    private List<Integer> spfSuggestArray;

    public int getGuestDarkHorseNum() {
        return guestDarkHorseNum;
    }

    public void setGuestDarkHorseNum(int guestDarkHorseNum) {
        this.guestDarkHorseNum = guestDarkHorseNum;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public int getHomeDarkHorseNum() {
        return homeDarkHorseNum;
    }

    public void setHomeDarkHorseNum(int homeDarkHorseNum) {
        this.homeDarkHorseNum = homeDarkHorseNum;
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

    public int getRecentlyYear() {
        return recentlyYear;
    }

    public void setRecentlyYear(int recentlyYear) {
        this.recentlyYear = recentlyYear;
    }

    public List<Integer> getSpfSuggestArray() {
        return spfSuggestArray;
    }

    public void setSpfSuggestArray(List<Integer> spfSuggestArray) {
        this.spfSuggestArray = spfSuggestArray;
    }

    /**
     * Layout code of the cold model in ModelExcellentMatchListFragment.
     */
    @Override
    public int getItemType() {
        return 6;
    }
}
