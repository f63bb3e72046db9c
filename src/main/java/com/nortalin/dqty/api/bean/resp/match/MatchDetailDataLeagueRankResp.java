/*
 * Returns league standing data for both teams of a match. Each side has an id, a name, a badge
 * image address, and a MatchDataLeagueRankBean holding its rank details. The home and guest fields
 * mirror each other exactly and are filled and read in pairs. Any new per-team field should be
 * added to both sides to keep that symmetry.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchDataLeagueRankBean;

public class MatchDetailDataLeagueRankResp extends BaseResp {

    /**
     * Team ids are strings, as in MatchCardBean, so they pass through without numeric parsing.
     */
    @ApiModelProperty("主队id")
    private String homeId;
    @ApiModelProperty("主队名称")
    private String homeName;
    @ApiModelProperty("主队队标地址")
    private String homeImgUrl;
    @ApiModelProperty("客队id")
    private String guestId;
    @ApiModelProperty("客队名称")
    private String guestName;
    @ApiModelProperty("客队队标地址")
    private String guestImgUrl;

    /**
     * The rank beans have no annotation description, unlike the fields above. Each stays null
     * until set, and nothing ties it to homeId or guestId, so the caller must pair them correctly.
     */
    private MatchDataLeagueRankBean homeRankBean;
    private MatchDataLeagueRankBean guestRankBean;

    public String getGuestId() {
        return guestId;
    }

    public String getGuestImgUrl() {
        return guestImgUrl;
    }

    public String getGuestName() {
        return guestName;
    }

    public MatchDataLeagueRankBean getGuestRankBean() {
        return guestRankBean;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getHomeImgUrl() {
        return homeImgUrl;
    }

    public String getHomeName() {
        return homeName;
    }

    public MatchDataLeagueRankBean getHomeRankBean() {
        return homeRankBean;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setGuestImgUrl(String guestImgUrl) {
        this.guestImgUrl = guestImgUrl;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestRankBean(MatchDataLeagueRankBean guestRankBean) {
        this.guestRankBean = guestRankBean;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setHomeImgUrl(String homeImgUrl) {
        this.homeImgUrl = homeImgUrl;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setHomeRankBean(MatchDataLeagueRankBean homeRankBean) {
        this.homeRankBean = homeRankBean;
    }
}
