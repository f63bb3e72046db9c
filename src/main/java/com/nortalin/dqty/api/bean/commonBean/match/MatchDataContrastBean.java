package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * One aspect of the data contrast of a match (MatchDataContrastResp). For the key "referee" the
 * name is the referee's and the data are each team's results under him.
 */
public class MatchDataContrastBean extends BaseEntity {

    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("主队数据")
    private String homeData;
    @ApiModelProperty("客队数据")
    private String guestData;
    @ApiModelProperty("场次")
    private int matchCount;
    @ApiModelProperty("场均黄牌")
    private String avgYellowCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeData() {
        return homeData;
    }

    public void setHomeData(String homeData) {
        this.homeData = homeData;
    }

    public String getGuestData() {
        return guestData;
    }

    public void setGuestData(String guestData) {
        this.guestData = guestData;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public String getAvgYellowCard() {
        return avgYellowCard;
    }

    public void setAvgYellowCard(String avgYellowCard) {
        this.avgYellowCard = avgYellowCard;
    }
}
