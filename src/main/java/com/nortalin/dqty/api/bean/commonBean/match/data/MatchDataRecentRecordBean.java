/*
 * Pairs the home and guest MatchDataRecentRecordTeamBean for one match so both sides' recent
 * results travel as one object. Both fields are null until set, and the getters return the stored
 * references unchanged.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Neither side is required. A caller may set only one, and readers must check each for null.
 */
public class MatchDataRecentRecordBean extends BaseEntity {

    @ApiModelProperty("主队交战数据")
    private MatchDataRecentRecordTeamBean homeRecentRecordDto;;

    @ApiModelProperty("客队交战数据")
    private MatchDataRecentRecordTeamBean guestRecentRecordDto;;

    public MatchDataRecentRecordTeamBean getGuestRecentRecordDto() {
        return guestRecentRecordDto;
    }

    public MatchDataRecentRecordTeamBean getHomeRecentRecordDto() {
        return homeRecentRecordDto;
    }

    public void setGuestRecentRecordDto(MatchDataRecentRecordTeamBean guestRecentRecordDto) {
        this.guestRecentRecordDto = guestRecentRecordDto;
    }

    public void setHomeRecentRecordDto(MatchDataRecentRecordTeamBean homeRecentRecordDto) {
        this.homeRecentRecordDto = homeRecentRecordDto;
    }
}
