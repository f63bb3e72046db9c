/*
 * Groups leagues under a named filter type, with optional nested sub-filters of the same class
 * forming a tree. Both the display text and the numeric type are derived from keywords in
 * typeName. typeName must therefore be set before either getter is called, or the contains call
 * throws NullPointerException.
 */
package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

public class LeagueFilterBean extends BaseEntity {
    @ApiModelProperty("筛选类型名称")
    private String typeName;
    @ApiModelProperty("该类型下的赛事列表")
    private List<LeagueBean> leagueList;
    @ApiModelProperty("子类型列表")
    private List<LeagueFilterBean> subFilter;
    @ApiModelProperty("0-所有 1-竞彩 2-胜负彩 3-北单")
    private int type = 0;

    public List<LeagueBean> getLeagueList() {
        return leagueList;
    }

    /**
     * The checks run in order, so a name containing both 竞彩 and 胜负彩 gets the 竞彩 text. "全部赛事" must
     * match exactly, while the other keywords only need to appear somewhere in the name. Any other
     * name is returned as is.
     */
    public String getShowDesc() {
        if (getTypeName().contains("竞彩")) {
            return ("仅看竞彩赛事");
        } else if (getTypeName().contains("胜负彩")) {
            return ("仅看热门赛事");
        } else if (getTypeName().contains("北单")) {
            return ("仅看北单赛事");
        } else if (getTypeName().equals("全部赛事")) {
            return ("查看完整赛事");
        } else {
            return typeName;
        }
    }

    public List<LeagueFilterBean> getSubFilter() {
        return subFilter;
    }

    /**
     * Writes the matched code into the field as a side effect; for example, a name containing 北单
     * yields 3. A name with no keyword returns the stored value, which starts at 0 and changes
     * only in this method.
     */
    public int getType() {
        if (getTypeName().contains("竞彩")) {
            type = 1;
        } else if (getTypeName().contains("胜负彩")) {
            type = 2;
        } else if (getTypeName().contains("北单")) {
            type = 3;
        }
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setLeagueList(List<LeagueBean> leagueList) {
        this.leagueList = leagueList;
    }

    public void setSubFilter(List<LeagueFilterBean> subFilter) {
        this.subFilter = subFilter;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
