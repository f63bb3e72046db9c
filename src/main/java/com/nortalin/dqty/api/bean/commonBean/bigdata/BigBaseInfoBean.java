/*
 * Carries the basic-info section of a match report: team names and image URLs, plus league, area,
 * time, turn, referee and weather strings, on top of the inherited report fields. Lombok generates
 * the other accessors, and the hand-written getters take their place.
 */
package com.nortalin.dqty.api.bean.commonBean.bigdata;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BigBaseInfoBean extends BigDataReportBean {
    @ApiModelProperty(value = "客队名称 ")
    private String guestTeamName;
    @ApiModelProperty(value = "客队头像地址 ")
    private String guestTeamUrl;
    @ApiModelProperty(value = "主队名称 ")
    private String homeTeamName;
    @ApiModelProperty(value = "主队头像地址 ")
    private String homeTeamUrl;
    /**
     * The six fields from here down are read through getters that turn null into the placeholder
     * "暂无"; the four team fields above have no such default and can still return null.
     */
    private String leagueName;
    private String matchArea;
    private String matchTime;
    private String matchTurn;
    private String referee;
    private String weather;

    public String getLeagueName() {
        return leagueName == null ? "暂无" : leagueName;
    }

    public String getMatchArea() {
        return matchArea == null ? "暂无" : matchArea;
    }

    public String getMatchTime() {
        return matchTime == null ? "暂无" : matchTime;
    }


    public String getMatchTurn() {
        return matchTurn == null ? "暂无" : matchTurn;
    }

    public String getReferee() {
        return referee == null ? "暂无" : referee;
    }

    public String getWeather() {
        return weather == null ? "暂无" : weather;
    }
}
