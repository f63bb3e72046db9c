/*
 * Carries one discussion topic for the home page: its text, its lifecycle state and its
 * participation count. For the two-sided type it also carries both options, their support counts
 * and the side the current user picked. Every numeric field is a boxed Integer, so any of them may
 * be null when left unset, and callers must check before unboxing. There is no logic beyond
 * getters and setters.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class HomeIndexTopicResp extends BaseResp {
    @ApiModelProperty("标题")
    private String title;
    @ApiModelProperty("简介")
    private String summary;
    @ApiModelProperty("详情")
    private String content;
    /**
     * Codes 0 to 3 are described only in the annotation. Nothing here checks the value, so an
     * out-of-range code is stored as given.
     */
    @ApiModelProperty("状态 0-初始 1-上架(进行中) 2-下架(结束) 3-删除")
    private Integer status;
    /**
     * Kept as a preformatted string rather than a date type. Its format is whatever the producer
     * wrote, and nothing here parses it.
     */
    @ApiModelProperty("创建时间【字符串类型】")
    private String createTime;
    @ApiModelProperty("参与讨论人数")
    private Integer joinNum;
    /**
     * The question A and B fields and supportType below belong to type 1, per their descriptions.
     * The class does not enforce that pairing, so they can hold values under either type.
     */
    @ApiModelProperty("类型 0-正常模式 1-AB模式")
    private Integer type;
    /**
     * Depends on status. Per its description it has a value only when status is 1, so expect null
     * for other statuses.
     */
    @ApiModelProperty("进行状态 0-已结束 1-进行中【在status为1时有值】")
    private Integer presentStatus;
    /**
     * Stores the side as a free string. Nothing restricts it to A or B.
     */
    @ApiModelProperty("用户对此话题的支持类型 A还是B")
    private String supportType;
    @ApiModelProperty("话题id")
    private String topicId;
    @ApiModelProperty("话题图片地址")
    private String picUrl;
    @ApiModelProperty("问题A")
    private String questionA;
    /**
     * The A and B counts are held apart from joinNum. No code here keeps joinNum equal to their
     * sum.
     */
    @ApiModelProperty("问题A支持人数")
    private Integer questionANum;
    @ApiModelProperty("问题B")
    private String questionB;
    @ApiModelProperty("问题B支持人数")
    private Integer questionBNum;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getJoinNum() {
        return joinNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getPresentStatus() {
        return presentStatus;
    }

    public String getQuestionA() {
        return questionA;
    }

    public Integer getQuestionANum() {
        return questionANum;
    }

    public String getQuestionB() {
        return questionB;
    }

    public Integer getQuestionBNum() {
        return questionBNum;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getSupportType() {
        return supportType;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public Integer getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJoinNum(Integer joinNum) {
        this.joinNum = joinNum;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPresentStatus(Integer presentStatus) {
        this.presentStatus = presentStatus;
    }

    public void setQuestionA(String questionA) {
        this.questionA = questionA;
    }

    public void setQuestionANum(Integer questionANum) {
        this.questionANum = questionANum;
    }

    public void setQuestionB(String questionB) {
        this.questionB = questionB;
    }

    public void setQuestionBNum(Integer questionBNum) {
        this.questionBNum = questionBNum;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
