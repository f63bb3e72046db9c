/*
 * Holds one scheme with everything shown about it: audit state and comment, content and voice
 * link, lottery, pass type and total odds, price and bought flag, and the expert's id, name,
 * avatar and signature. It also holds the matches as MatchBean entries and counters of matches,
 * finished matches and hits. As a MultiItemEntity it feeds a multi-item list adapter, which calls
 * getItemType to pick a row layout; here the item type comes straight from the type field.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A scheme: its matches, price, expert and result. The item type is the scheme type; -11 marks the
 * separator row of the scheme list.
 */
public class SchemeBean extends BaseEntity implements MultiItemEntity {

    @ApiModelProperty("审核意见")
    private String auditContent;

    /**
     * Audit status code as a primitive int, so it is 0 when absent; auditContent holds the
     * matching comment text.
     */
    @ApiModelProperty("审核状态")
    private int auditStatus;

    /**
     * False unless set. Price and content are carried regardless of it, because the bean itself
     * applies no rule based on this flag.
     */
    @ApiModelProperty("是否已购买")
    private boolean buyThis;

    @ApiModelProperty("方案内容")
    private String content;

    @ApiModelProperty("创建时间")
    private String createTime;

    /**
     * finishCount and matchCount are boxed and may be null, while goalCount is an int defaulting
     * to 0. A ratio such as goalCount over finishCount therefore needs a null check and a zero
     * check first: with 0 finished, integer division throws ArithmeticException.
     */
    @ApiModelProperty("已完场场次")
    private Integer finishCount;

    @ApiModelProperty("命中场次")
    private int goalCount;

    @ApiModelProperty("彩种类型")
    private String lotteryType;

    @ApiModelProperty("彩种名称")
    private String lotteryTypeName;

    @ApiModelProperty("比赛列表")
    private List<MatchBean> matchBeanList;

    @ApiModelProperty("比赛场次")
    private Integer matchCount;

    @ApiModelProperty("方案名称")
    private String name;

    /**
     * Pass type as text, such as 2-1 from the annotation. It is a String here, while the playType
     * of MatchPlayShowBean is an int play code, so the two cannot be compared directly.
     */
    @ApiModelProperty("过关方式 如2-1")
    private String playType;

    @ApiModelProperty("价格")
    private Double price;

    @ApiModelProperty("专家头像")
    private String professorHeadPicUrl;

    @ApiModelProperty("专家id")
    private String professorId;

    @ApiModelProperty("专家名称")
    private String professorName;

    /**
     * Recent-record text of the expert, kept as given and not computed from goalCount or
     * finishCount.
     */
    @ApiModelProperty("近期战绩")
    private String recentlyResult;

    @ApiModelProperty("方案id")
    private String schemeId;

    @ApiModelProperty("专家签名")
    private String signature;

    /**
     * Total odds as text; no multiplication of per-match odds is done here.
     */
    @ApiModelProperty("总赔率")
    private String totalOdds;

    /**
     * Drives getItemType; a null type maps to item type 0.
     */
    @ApiModelProperty("方案类型")
    private Integer type;

    @ApiModelProperty("语音地址")
    private String voiceUrl;

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isBuyThis() {
        return buyThis;
    }

    public void setBuyThis(boolean buyThis) {
        this.buyThis = buyThis;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getLotteryTypeName() {
        return lotteryTypeName;
    }

    public void setLotteryTypeName(String lotteryTypeName) {
        this.lotteryTypeName = lotteryTypeName;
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

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getProfessorHeadPicUrl() {
        return professorHeadPicUrl;
    }

    public void setProfessorHeadPicUrl(String professorHeadPicUrl) {
        this.professorHeadPicUrl = professorHeadPicUrl;
    }

    public String getProfessorId() {
        return professorId;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public String getProfessorName() {
        return professorName;
    }

    public void setProfessorName(String professorName) {
        this.professorName = professorName;
    }

    public String getRecentlyResult() {
        return recentlyResult;
    }

    public void setRecentlyResult(String recentlyResult) {
        this.recentlyResult = recentlyResult;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTotalOdds() {
        return totalOdds;
    }

    public void setTotalOdds(String totalOdds) {
        this.totalOdds = totalOdds;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public int getItemType() {
        // Null is mapped to 0 before unboxing, because returning the Integer directly would throw
        // NullPointerException on null. For example, type 3 gives 3, null gives 0 and -11 stays
        // -11. SchemeDtoBean overrides this method to return its list type instead.
        return type == null ? 0 : type;
    }
}
