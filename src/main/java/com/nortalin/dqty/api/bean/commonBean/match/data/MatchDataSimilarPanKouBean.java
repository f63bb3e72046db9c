/*
 * Pairs the home and guest MatchDataSimilarTeamPKBean for one match. Both references start null
 * and are stored and returned unchanged.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.BaseEntity;

public class MatchDataSimilarPanKouBean extends BaseEntity {

    private MatchDataSimilarTeamPKBean guestPkHistoryDto;

    private MatchDataSimilarTeamPKBean homePkHistoryDto;

    public MatchDataSimilarTeamPKBean getGuestPkHistoryDto() {
        return guestPkHistoryDto;
    }

    public MatchDataSimilarTeamPKBean getHomePkHistoryDto() {
        return homePkHistoryDto;
    }

    public void setGuestPkHistoryDto(MatchDataSimilarTeamPKBean guestPkHistoryDto) {
        this.guestPkHistoryDto = guestPkHistoryDto;
    }

    public void setHomePkHistoryDto(MatchDataSimilarTeamPKBean homePkHistoryDto) {
        this.homePkHistoryDto = homePkHistoryDto;
    }
}
