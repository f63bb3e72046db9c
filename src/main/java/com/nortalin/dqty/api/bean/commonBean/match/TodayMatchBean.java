/*
 * Carries one of today's matches for a multi-type list: team names, ids, time, match number and
 * weekday, plus a map from play code to the MatchPlayBean for that play. Implementing
 * MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter call getItemType to
 * choose the row layout. Here that value comes from the stored itemType field rather than a
 * constant.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Map;

/**
 * A match of today with the plays and odds used for scheme evaluation.
 */
public class TodayMatchBean extends BaseEntity implements MultiItemEntity {

    @ApiModelProperty("客队名称")
    private String guestTeamName;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    /**
     * Returned unchanged by getItemType, so the adapter picks the row layout from this field; left
     * unset it is 0.
     */
    @ApiModelProperty("列表展示类型")
    private int itemType;

    @ApiModelProperty("联赛id")
    private String leagueId;

    @ApiModelProperty("比赛id")
    private String matchId;

    @ApiModelProperty("比赛时间")
    private String matchTime;

    @ApiModelProperty("场次")
    private String session;

    /**
     * Keyed by play code, for example SPF for win-draw-lose and RQSPF for handicap win-draw-lose.
     * A lookup of an absent play returns null, and the whole map is null if never set.
     */
    @ApiModelProperty("玩法 SPF胜平负 RQSPF让球胜平负")
    private Map<String, MatchPlayBean> spBeanMap;

    @ApiModelProperty("类型")
    private int type;

    /**
     * Boxed Integer, so unlike the int fields it can be null, and unboxing it without a check
     * throws NullPointerException.
     */
    @ApiModelProperty("星期")
    private Integer week;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Map<String, MatchPlayBean> getSpBeanMap() {
        return spBeanMap;
    }

    public void setSpBeanMap(Map<String, MatchPlayBean> spBeanMap) {
        this.spBeanMap = spBeanMap;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }
}
