/*
 * Summarises the head-to-head record: a text description, the home team's win, draw and loss
 * counts, and the past meetings as MatchModelFightDataBean rows. The counts are separate ints and
 * are not derived from the list. For example, sheng 3, ping 2 and fu 1 describe six meetings even
 * if the list holds fewer.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import java.util.List;

/**
 * Past meetings of the two teams (MatchDataHistoryFightResp); the counts are the home team's.
 */
public class MatchDataHistoryFightBean extends BaseEntity {

    @ApiModelProperty("战绩描述")
    private String recordDesc;
    /**
     * These counts are ints that default to 0, so an unset record reads as 0-0-0.
     */
    @ApiModelProperty("主队胜")
    private int sheng;
    @ApiModelProperty("平")
    private int ping;
    @ApiModelProperty("主队负")
    private int fu;
    @ApiModelProperty("交战列表")
    private List<MatchModelFightDataBean> fightDataBeanList;

    public String getRecordDesc() {
        return recordDesc;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public int getSheng() {
        return sheng;
    }

    public void setSheng(int sheng) {
        this.sheng = sheng;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public int getFu() {
        return fu;
    }

    public void setFu(int fu) {
        this.fu = fu;
    }

    public List<MatchModelFightDataBean> getFightDataBeanList() {
        return fightDataBeanList;
    }

    public void setFightDataBeanList(List<MatchModelFightDataBean> fightDataBeanList) {
        this.fightDataBeanList = fightDataBeanList;
    }
}
