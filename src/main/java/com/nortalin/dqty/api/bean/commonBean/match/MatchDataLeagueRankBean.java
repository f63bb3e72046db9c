/*
 * Holds one team's line in a league table: rank, matches played, wins, draws, losses and points,
 * all as primitive ints.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * League ranking line of one team (MatchDetailDataLeagueRankResp, MatchDataLeagueRankingBean).
 */
public class MatchDataLeagueRankBean extends BaseEntity {

    /**
     * This is an int, so an unset rank reads as 0.
     */
    @ApiModelProperty("排名")
    private int ranking;
    /**
     * Nothing here ties this count to sheng + ping + fu; the bean keeps whatever values are set.
     * For example, a total of 10 with 6, 2 and 1 is accepted.
     */
    @ApiModelProperty("已赛场次")
    private int total;
    @ApiModelProperty("胜")
    private int sheng;
    @ApiModelProperty("平")
    private int ping;
    @ApiModelProperty("负")
    private int fu;
    @ApiModelProperty("积分")
    private int score;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
