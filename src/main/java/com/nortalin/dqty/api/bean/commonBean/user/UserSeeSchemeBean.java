/*
 * Describes one scheme in the user's viewed list: name, price, type, lottery, counts and its
 * matches. It also tells a multi-type list adapter which row layout to use, through getItemType.
 * Apart from getItemType, every getter and setter stores and returns its value unchanged.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A scheme the user has viewed. Handicap schemes (type 8 or 9, as in PlanDetailsActivity) use the
 * single-match layout, item type 8; every other scheme uses the history layout, item type 1.
 */
public class UserSeeSchemeBean extends BaseEntity implements MultiItemEntity {

    /**
     * finishCount and matchCount are boxed and may be null, while goalCount is a primitive that
     * defaults to 0. Any hit rate built from them therefore needs a null check first.
     */
    @ApiModelProperty("已完场场次")
    private Integer finishCount;

    @ApiModelProperty("命中场次")
    private int goalCount;

    @ApiModelProperty("彩种类型")
    private String lotteryType;

    /**
     * The list reference itself is stored and returned, and it stays null if it was never set.
     */
    @ApiModelProperty("比赛列表")
    private List<MatchBean> matchBeanList;

    @ApiModelProperty("比赛场次")
    private Integer matchCount;

    @ApiModelProperty("方案名称")
    private String name;

    @ApiModelProperty("价格")
    private double price;

    @ApiModelProperty("方案id")
    private String schemeId;

    @ApiModelProperty("推荐时间")
    private String recommendTime;

    @ApiModelProperty("查看次数")
    private int schemeSeeCount;

    /**
     * Boxed, so an unset type stays null; getItemType guards against that case.
     */
    @ApiModelProperty("方案类型")
    private Integer type;

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public int getGoalCount() {
        return goalCount;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public List<MatchBean> getMatchBeanList() {
        return matchBeanList;
    }

    public void setMatchBeanList(List<MatchBean> matchBeanList) {
        this.matchBeanList = matchBeanList;
    }

    public Integer getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public int getSchemeSeeCount() {
        return schemeSeeCount;
    }

    public void setSchemeSeeCount(int schemeSeeCount) {
        this.schemeSeeCount = schemeSeeCount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The layout choice depends only on type, so a row changes its view holder only when its type
     * changes.
     */
    @Override
    public int getItemType() {
        // The null check must come first, because comparing an Integer with 8 unboxes it. For
        // example, type 9 gives 8, type 3 gives 1, and null gives 1 without throwing.
        return type != null && (type == 8 || type == 9) ? 8 : 1;
    }
}
