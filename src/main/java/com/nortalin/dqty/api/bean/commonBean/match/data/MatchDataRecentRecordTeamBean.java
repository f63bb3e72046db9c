/*
 * Describes one team's recent record. It holds the team name, three rates kept as text, a list of
 * past fight entries of type MatchModelFightDataBean and a list of feature strings. Instances sit
 * on the home or guest side of MatchDataRecentRecordBean, and every field is a plain stored
 * reference.
 */
package com.nortalin.dqty.api.bean.commonBean.match.data;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;

import java.util.List;

public class MatchDataRecentRecordTeamBean extends BaseEntity {

    @ApiModelProperty("球队名称")
    private String teamName;

    /**
     * Rates are Strings, so any percentage sign or rounding comes from whoever sets them. The
     * class never calculates them from fightDataBeanList.
     */
    @ApiModelProperty("赢球率")
    private String winningRate;

    @ApiModelProperty("赢盘率")
    private String winPlateRate;

    @ApiModelProperty("大球率")
    private String bigBallRate;

    /**
     * Shares its element type with MatchDataSimilarTeamPKBean, so the same entry objects can
     * appear in both views.
     */
    private List<MatchModelFightDataBean> fightDataBeanList;

    /**
     * Each entry is a separate feature string. Order is whatever the setter's list holds.
     */
    @ApiModelProperty("特征数据")
    private List< String> featureList;

    public String getBigBallRate() {
        return bigBallRate;
    }

    public List<String> getFeatureList() {
        return featureList;
    }

    public List<MatchModelFightDataBean> getFightDataBeanList() {
        return fightDataBeanList;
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

    public void setBigBallRate(String bigBallRate) {
        this.bigBallRate = bigBallRate;
    }

    public void setFeatureList(List<String> featureList) {
        this.featureList = featureList;
    }

    public void setFightDataBeanList(List<MatchModelFightDataBean> fightDataBeanList) {
        this.fightDataBeanList = fightDataBeanList;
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
}
