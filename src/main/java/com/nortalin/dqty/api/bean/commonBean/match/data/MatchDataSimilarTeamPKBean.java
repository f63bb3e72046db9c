/*
 * Summarises one team's record in comparable past matches. It holds two sets of int counts, text
 * rates, a description and the list of MatchModelFightDataBean entries. It fills the home or guest
 * slot of MatchDataSimilarPanKouBean. No method derives one field from another.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;

import java.util.List;

public class MatchDataSimilarTeamPKBean extends BaseEntity {

    @ApiModelProperty("战绩描述 如:(战绩一般)")
    private String recordDesc;

    /**
     * The six counts are primitive ints, so an unset count reads 0, not null.
     */
    @ApiModelProperty("胜")
    private int sheng;

    @ApiModelProperty("平")
    private int ping;

    @ApiModelProperty("负")
    private int fu;

    /**
     * Ying, shu and zou form a second tally, separate from sheng, ping and fu. Their totals need
     * not match, and nothing here checks that.
     */
    @ApiModelProperty("赢")
    private int ying;

    @ApiModelProperty("输")
    private int shu;

    @ApiModelProperty("走")
    private int zou;

    @ApiModelProperty("球队名称")
    private String teamName;

    /**
     * Kept as text and set independently. With sheng 3, ping 1 and fu 1, this field still holds
     * only what was passed in, not a computed 60%.
     */
    @ApiModelProperty("胜率")
    private String winningRate;

    @ApiModelProperty("赢盘率")
    private String winPlateRate;

    /**
     * Holds the match entries behind the counts, but the counts are not recalculated when this
     * list changes.
     */
    @ApiModelProperty("交战数据列表")
    private List<MatchModelFightDataBean> fightDataBeanList;

    public List<MatchModelFightDataBean> getFightDataBeanList() {
        return fightDataBeanList;
    }

    public int getFu() {
        return fu;
    }

    public int getPing() {
        return ping;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public int getSheng() {
        return sheng;
    }

    public int getShu() {
        return shu;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWinPlateRate() {
        return winPlateRate;
    }

    public String getWinningRate() {
        return winningRate;
    }

    public int getYing() {
        return ying;
    }

    public int getZou() {
        return zou;
    }

    public void setFightDataBeanList(List<MatchModelFightDataBean> fightDataBeanList) {
        this.fightDataBeanList = fightDataBeanList;
    }

    public void setFu(int fu) {
        this.fu = fu;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public void setSheng(int sheng) {
        this.sheng = sheng;
    }

    public void setShu(int shu) {
        this.shu = shu;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWinPlateRate(String winPlateRate) {
        this.winPlateRate = winPlateRate;
    }

    public void setWinningRate(String winningRate) {
        this.winningRate = winningRate;
    }

    public void setYing(int ying) {
        this.ying = ying;
    }

    public void setZou(int zou) {
        this.zou = zou;
    }
}
