/*
 * Reply holding the header of a match's voice screen and one page of its user voice entries. The
 * header fields are plain strings set independently of the list, so a reply may carry voices
 * without a header, or a header with no voices.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.UserMatchVoiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The match header and one page of its user voices.
 */
public class MatchUserVoiceListResp extends BaseResp {

    @ApiModelProperty("客队队徽")
    private String guestIcon;

    @ApiModelProperty("客队名称")
    private String guestTeam;

    @ApiModelProperty("主队队徽")
    private String homeIcon;

    @ApiModelProperty("主队名称")
    private String homeTeam;

    /**
     * Kept as a string; no date parsing or format check happens here.
     */
    @ApiModelProperty("比赛时间")
    private String matchTime;

    /**
     * Starts empty, so a reply without voices gives an empty page; the getter exposes the live
     * list and the setter swaps the reference.
     */
    @ApiModelProperty("语音列表")
    private List<UserMatchVoiceBean> userVoiceBeanList = new ArrayList<>();

    public String getGuestIcon() {
        return guestIcon;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public List<UserMatchVoiceBean> getUserVoiceBeanList() {
        return userVoiceBeanList;
    }

    public void setGuestIcon(String guestIcon) {
        this.guestIcon = guestIcon;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setUserVoiceBeanList(List<UserMatchVoiceBean> userVoiceBeanList) {
        this.userVoiceBeanList = userVoiceBeanList;
    }
}
