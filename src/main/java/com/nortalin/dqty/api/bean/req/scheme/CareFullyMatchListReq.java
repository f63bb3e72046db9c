/*
 * Requests a curated match list: a selection category string, optional league id and league type
 * filters, and manual paging by start page and size.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class CareFullyMatchListReq extends BaseReq{
    /**
     * Takes one of the hyphenated keys listed in the annotation, such as comprehensive-top. The
     * value is held as a raw string and is not checked here.
     */
    @ApiModelProperty("comprehensive-top：综合精选 warpath-top：战意精选 AI-stable-top：AI稳场 high-claim-top：高赔精选 status-top：状态精选 handicap-top：盘口精选")
    private String carefullType;
    /**
     * The annotation says pages start at 1, but an omitted value reads as 0 because the field is a
     * primitive int. The size field behaves the same way.
     */
    @ApiModelProperty("开始页码 1开始")
    private int from;
    private String[] leagueIdList;
    @ApiModelProperty("赛事类型列表")
    private String[] leagueTypeList;
    @ApiModelProperty("数量")
    private int size;
    @ApiModelProperty("用户id")
    private String userId;

    public String getCarefullType() {
        return carefullType;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Returns the stored array itself, so a caller who changes its elements changes this request.
     */
    public String[] getLeagueIdList() {
        return leagueIdList;
    }

    public String[] getLeagueTypeList() {
        return leagueTypeList;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setCarefullType(String carefullType) {
        this.carefullType = carefullType;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setLeagueIdList(String[] leagueIdList) {
        this.leagueIdList = leagueIdList;
    }

    public void setLeagueTypeList(String[] leagueTypeList) {
        this.leagueTypeList = leagueTypeList;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
