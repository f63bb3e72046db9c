/*
 * Holds one scheme an expert recommends: id, name, lottery type, price, recommend time and bought
 * flag. It also holds the matches as MatchBean entries with their plays and forecasts, and three
 * counters for matches, finished matches and hits. Its fields repeat a subset of SchemeBean, but
 * the class does not extend it.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.util.List;

/**
 * A scheme an expert recommends (ProfessRecommendSchemeListResp).
 */
public class RecommendSchemeBean extends BaseEntity {

    @ApiModelProperty("方案id")
    private String schemeId;

    @ApiModelProperty("方案名称")
    private String name;

    /**
     * The lottery type is a string code, 0 football and 1 basketball per the annotation, so
     * comparisons must be against the strings "0" or "1", not against ints.
     */
    @ApiModelProperty("彩种类型 0足球 1篮球")
    private String lotteryType;

    @ApiModelProperty("比赛列表")
    private List<MatchBean> matchBeanList;

    /**
     * matchCount and finishCount are boxed and may be null, while goalCount is a primitive int.
     * For example, 3 matches, 2 finished and 1 hit reads as 1 hit out of 2 settled.
     */
    @ApiModelProperty("比赛场次")
    private Integer matchCount;

    @ApiModelProperty("已完场场次")
    private Integer finishCount;

    @ApiModelProperty("命中场次")
    private int goalCount;

    /**
     * Boxed Double, so null is possible when no price is sent; unboxing it without a check would
     * throw.
     */
    @ApiModelProperty("价格")
    private Double price;

    @ApiModelProperty("推荐时间")
    private String recommendTime;

    @ApiModelProperty("是否已购买")
    private boolean buyThis;

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public boolean isBuyThis() {
        return buyThis;
    }

    public void setBuyThis(boolean buyThis) {
        this.buyThis = buyThis;
    }
}
