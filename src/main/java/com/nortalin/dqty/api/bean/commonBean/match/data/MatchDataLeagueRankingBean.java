/*
 * Pairs each team's name with its MatchDataLeagueRankBean so both rankings can be shown side by
 * side. Each rank bean must be null-checked on its own before it is read.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.MatchDataLeagueRankBean;

/**
 * League ranking of both teams (MatchDataLeagueRankResp). A team with no rank data leaves its bean
 * null.
 */
public class MatchDataLeagueRankingBean extends BaseEntity {

    /**
     * Names are held apart from the rank beans, so a team's name can still be shown when its rank
     * bean is null.
     */
    @ApiModelProperty("主队名")
    private String homeName;
    @ApiModelProperty("客队名")
    private String guestName;
    @ApiModelProperty("主队排名")
    private MatchDataLeagueRankBean homeRankBean;
    @ApiModelProperty("客队排名")
    private MatchDataLeagueRankBean guestRankBean;

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public MatchDataLeagueRankBean getHomeRankBean() {
        return homeRankBean;
    }

    public void setHomeRankBean(MatchDataLeagueRankBean homeRankBean) {
        this.homeRankBean = homeRankBean;
    }

    public MatchDataLeagueRankBean getGuestRankBean() {
        return guestRankBean;
    }

    public void setGuestRankBean(MatchDataLeagueRankBean guestRankBean) {
        this.guestRankBean = guestRankBean;
    }
}
