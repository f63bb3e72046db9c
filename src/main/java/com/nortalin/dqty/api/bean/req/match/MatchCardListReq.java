/*
 * Request bean for the match card list, paged around a pivot: refer picks the direction, size the
 * count per direction, and the start and end match ids bound the window, while leagueIds,
 * filterList and type narrow the matches.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

import java.util.List;

public class MatchCardListReq extends BaseReq {


    @ApiModelProperty("赛事id")
    private List<String> leagueIds;

    @ApiModelProperty("结束的比赛id")
    private String endMatchId;

    @ApiModelProperty("开始的比赛id")
    private String startMatchId;

    /**
     * 0 fetches both before and after, -1 before only, 1 after only, -2 the range between the
     * start and end ids.
     */
    @ApiModelProperty("0-前后取 -1-向前取 1-向后取 -2 区间")
    private int refer;

    /**
     * Count per direction, so by its description refer 0 with size 10 covers up to 10 matches on
     * each side, 20 in all.
     */
    @ApiModelProperty("单个方向取的个数")
    private int size;

    @ApiModelProperty("userId")
    private String userId;

    /**
     * Comma-separated league filter; a type name alone selects all of that kind, and an empty
     * value means the lottery list.
     */
    @ApiModelProperty("赛事筛选列表,4.0.0之后新增数据。赛事用,逗号分隔,全部查询某项则直接填写typeName，为空则为竞彩列表")
    private String filterList;

    /**
     * 1全部比赛 2竞彩 3胜负彩 4精简比赛
     */
    @ApiModelProperty(value = "类型 1 全部比赛 2竞彩 3胜负彩 4精简比赛")
    private int type;

    public String getEndMatchId() {
        return endMatchId;
    }

    public String getFilterList() {
        return filterList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getLeagueIds() {
        return leagueIds;
    }

    public int getRefer() {
        return refer;
    }

    public int getSize() {
        return size;
    }

    public String getStartMatchId() {
        return startMatchId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setEndMatchId(String endMatchId) {
        this.endMatchId = endMatchId;
    }

    public void setFilterList(String filterList) {
        this.filterList = filterList;
    }

    public void setLeagueIds(List<String> leagueIds) {
        this.leagueIds = leagueIds;
    }

    public void setRefer(int refer) {
        this.refer = refer;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartMatchId(String startMatchId) {
        this.startMatchId = startMatchId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
