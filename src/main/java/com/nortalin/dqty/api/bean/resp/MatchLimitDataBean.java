/*
 * It extends BaseEntity rather than BaseResp because it is an element nested inside
 * MatchLimitDatasResp, not a reply of its own.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of the limit-data lists with the streak figures of its two teams.
 */
public class MatchLimitDataBean extends BaseEntity {

    /**
     * Documented as 1 for the home team and 0 for the guest team; as a primitive int it defaults
     * to 0, so an omitted value reads as guest.
     */
    @ApiModelProperty("1主队 0客队")
    private int isMain;

    @ApiModelProperty("联赛名称")
    private String leagueName;

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    /**
     * Starts as an empty list, so a reply without teams gives an empty list instead of null,
     * unless setTeamLimitDataBeans is passed null; the getter returns this same list, so edits
     * made through it change the bean.
     */
    @ApiModelProperty("两队数据")
    private List<TeamLimitDataBean> teamLimitDataBeans = new ArrayList<>();

    public int getIsMain() {
        return isMain;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public List<TeamLimitDataBean> getTeamLimitDataBeans() {
        return teamLimitDataBeans;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setTeamLimitDataBeans(List<TeamLimitDataBean> teamLimitDataBeans) {
        this.teamLimitDataBeans = teamLimitDataBeans;
    }
}
