/*
 * Groups the coming fixtures of both teams: a name and a list of MatchModelFightDataBean rows per
 * side. These rows are coming matches, so their score and result fields are empty. Both lists are
 * null until set and are not linked to each other, so their lengths can differ.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import java.util.List;

/**
 * Coming matches of both teams (MatchDataFutureMatchResp).
 */
public class MatchDataFutureMatchBean extends BaseEntity {

    @ApiModelProperty("主队名")
    private String homeName;
    @ApiModelProperty("客队名")
    private String guestName;
    /**
     * Entries keep the order in which they were supplied; nothing here sorts them by matchTime.
     */
    @ApiModelProperty("主队未来赛程")
    private List<MatchModelFightDataBean> homeFutureList;
    @ApiModelProperty("客队未来赛程")
    private List<MatchModelFightDataBean> guestFutureList;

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

    public List<MatchModelFightDataBean> getHomeFutureList() {
        return homeFutureList;
    }

    public void setHomeFutureList(List<MatchModelFightDataBean> homeFutureList) {
        this.homeFutureList = homeFutureList;
    }

    public List<MatchModelFightDataBean> getGuestFutureList() {
        return guestFutureList;
    }

    public void setGuestFutureList(List<MatchModelFightDataBean> guestFutureList) {
        this.guestFutureList = guestFutureList;
    }
}
