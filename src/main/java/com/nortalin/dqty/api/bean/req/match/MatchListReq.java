/*
 * Carries the query for a paged match list, with paging fields inherited from BasePageReq. Status
 * is marked @NotNull, while type, the comma-separated filterList, the leagueList array and the
 * user id carry no such mark.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.NotNull;

public class MatchListReq extends BasePageReq {


    @ApiModelProperty(value = "赛事筛选列表,4.0.0之后新增数据。赛事用,逗号分隔,全部查询某项则直接填写typeName，为空则为竞彩列表")
    private String filterList;
    /**
     * Holds leagues as an array, while filterList holds them as one comma-separated string; this
     * class does not convert between the two forms.
     */
    private String[] leagueList;

    @ApiModelProperty(value = "状态 1未开始或比赛中 2完赛 3 关注 4关注未开始")
    @NotNull
    private Integer status;

    @ApiModelProperty(value = "类型 1 全部比赛 2竞彩 3胜负彩 4精简比赛")
    private Integer type;

    @ApiModelProperty(value = "用户id")
    private String userId;

    public String getFilterList() {
        return filterList;
    }

    public String[] getLeagueList() {
        return leagueList;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setFilterList(String filterList) {
        this.filterList = filterList;
    }

    public void setLeagueList(String[] leagueList) {
        this.leagueList = leagueList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
