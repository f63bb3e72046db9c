/*
 * Captures a user's push preferences as separate string switches. They cover match news, live
 * match updates, odds-movement alerts and warnings, scheme recommendations and night push, plus
 * the night window. Per the annotations each switch uses "1" to push and "2" not to, so callers
 * compare strings, not ints.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class EditUserPushSettingReq extends BaseReq{
    private String userId;

    @ApiModelProperty("最新赛事相关资讯是否推送 1推送 2不推送")
    private String matchPush;

    @ApiModelProperty("赛况通知 1推送 2不推送")
    private String matchDetail;

    @ApiModelProperty("指数异动检测是否推送 1推送 2不推送")
    private String oddsPush;

    @ApiModelProperty("指数异动检测告警是否推送 1推送 2不推送")
    private String oddsWarnPush;

    @ApiModelProperty("最新推荐方案是否推送 1推送 2不推送")
    private String schemePush;

    @ApiModelProperty("是否开启夜间推送 1推送 2不推送")
    private String nightPush;

    @ApiModelProperty("夜间时间段 22:00-08:00")
    private String nightTimeScope;

    public String getMatchDetail() {
        return matchDetail;
    }

    public String getMatchPush() {
        return matchPush;
    }

    public String getNightPush() {
        return nightPush;
    }

    public String getNightTimeScope() {
        return nightTimeScope;
    }

    public String getOddsPush() {
        return oddsPush;
    }

    public String getOddsWarnPush() {
        return oddsWarnPush;
    }

    public String getSchemePush() {
        return schemePush;
    }

    /**
     * Overrides the base getter, so this unannotated userId field is what BaseReq callers see.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setMatchDetail(String matchDetail) {
        this.matchDetail = matchDetail;
    }

    public void setMatchPush(String matchPush) {
        this.matchPush = matchPush;
    }

    public void setNightPush(String nightPush) {
        this.nightPush = nightPush;
    }

    public void setNightTimeScope(String nightTimeScope) {
        this.nightTimeScope = nightTimeScope;
    }

    public void setOddsPush(String oddsPush) {
        this.oddsPush = oddsPush;
    }

    public void setOddsWarnPush(String oddsWarnPush) {
        this.oddsWarnPush = oddsWarnPush;
    }

    public void setSchemePush(String schemePush) {
        this.schemePush = schemePush;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
