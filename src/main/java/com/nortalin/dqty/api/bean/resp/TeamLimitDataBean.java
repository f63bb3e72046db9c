/*
 * Plain data bean for one team's full-time handicap and over/under rates, each paired with a
 * matching History value. Its fields are stored as nullable Integer but are read and written
 * through primitive int accessors.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.BaseEntity;

public class TeamLimitDataBean extends BaseEntity {

    private String teamId  ;  // 球队id
    private String teamName  ;  // 球队名字
    private Integer isHome  ;
    private Integer ypWin  ;  // 全场让球赢盘率
    private Integer ypLoss  ;  // 全场让球输盘率
    private Integer dxqBig  ;  // 全场大分率
    private Integer dxqSmall  ;  // 全场小分率
    /**
     * The four History fields are set and read on their own, and nothing in this class derives
     * them from the rate fields above.
     */
    private Integer ypWinHistory  ;  // 全场让球赢盘率积分
    private Integer ypLossHistory  ;  // 全场让球输盘率积分
    private Integer dxqBigHistory  ;  // 全场大分率积分
    private Integer dxqSmallHistory  ;  // 全场小分率积分




    /**
     * Each int getter unboxes its Integer field, so reading a field whose setter has never been
     * called throws NullPointerException instead of returning 0.
     */
    public int getDxqBig() {
        return dxqBig;
    }

    public int getDxqBigHistory() {
        return dxqBigHistory;
    }

    public int getDxqSmall() {
        return dxqSmall;
    }

    public int getDxqSmallHistory() {
        return dxqSmallHistory;
    }

    public int getIsHome() {
        return isHome;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getYpLoss() {
        return ypLoss;
    }

    public int getYpLossHistory() {
        return ypLossHistory;
    }

    public int getYpWin() {
        return ypWin;
    }

    public int getYpWinHistory() {
        return ypWinHistory;
    }

    /**
     * Setters take int, so once a field is set this class offers no way to put it back to null.
     */
    public void setDxqBig(int dxqBig) {
        this.dxqBig = dxqBig;
    }

    public void setDxqBigHistory(int dxqBigHistory) {
        this.dxqBigHistory = dxqBigHistory;
    }

    public void setDxqSmall(int dxqSmall) {
        this.dxqSmall = dxqSmall;
    }

    public void setDxqSmallHistory(int dxqSmallHistory) {
        this.dxqSmallHistory = dxqSmallHistory;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setYpLoss(int ypLoss) {
        this.ypLoss = ypLoss;
    }

    public void setYpLossHistory(int ypLossHistory) {
        this.ypLossHistory = ypLossHistory;
    }

    public void setYpWin(int ypWin) {
        this.ypWin = ypWin;
    }

    public void setYpWinHistory(int ypWinHistory) {
        this.ypWinHistory = ypWinHistory;
    }
}
