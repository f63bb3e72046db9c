/*
 * Holds one home-versus-guest comparison row for a match card. The key picks which statistic the
 * row covers, and the name is its display label. Each side's value sits in its own
 * CardMatchObjBean. The constants list the key strings that code can put into the key field.
 * MatchCardBean carries these rows both in a list and as two named fields.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class CardMatchDataBean extends BaseEntity{

    public static final String keyAttackData="attackData";//进攻数据
    public static final String keyGuardData="guardData";//防守数据
    public static final String keyInjuryData="injuryData";//受伤数据
    public static final String keyHistoryFightData="historyFightData";//历史交锋数据
    public static final String keyTeamStatusData="teamStatusData";//状态热度数据
    public static final String keyTeamRankData="teamRankData";//联赛排名数据
    /**
     * This key has no description, unlike its neighbours. Code that matches on it must use the
     * string exactly as written, spelling included.
     */
    public static final String keyTeamPosibilityData="teamPosibilityData";
    public static final String keyNumberData="numberData";//懂球体育指数数据
    /**
     * The constant's name says six, but its value is recentlyResultData, which is the name of the
     * MatchCardBean field. Match on the value, not on the constant name.
     */
    public static final String keyRecentlySixData="recentlyResultData";//近六赛果数据

    public static final String keyRecentlyRecordData="recentlyRecordData";//近期战绩数据

    @ApiModelProperty("主队数据")
    private CardMatchObjBean homeData;
    @ApiModelProperty("客队数据")
    private CardMatchObjBean guestData;
    @ApiModelProperty("key-对应哪个方面，对应xml的配置")
    private String key;
    @ApiModelProperty("key显示对应的文字")
    private String name;

    public CardMatchObjBean getHomeData() {
        return homeData;
    }

    public void setHomeData(CardMatchObjBean homeData) {
        this.homeData = homeData;
    }

    public CardMatchObjBean getGuestData() {
        return guestData;
    }

    public void setGuestData(CardMatchObjBean guestData) {
        this.guestData = guestData;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
