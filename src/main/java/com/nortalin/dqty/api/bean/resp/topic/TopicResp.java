/*
 * Flat response for one topic that extends BaseResp. It holds text fields, two labelled options
 * that each have their own int counter, and several int codes. Every property is a plain getter
 * and setter with no checks, so unset int fields read as 0 and unset strings as null. Nothing here
 * ties joinNum to questionANum plus questionBNum, so a caller that needs them consistent must set
 * them together.
 */
package com.nortalin.dqty.api.bean.resp.topic;

import com.nortalin.dqty.api.bean.BaseResp;

public class TopicResp extends BaseResp {

    private String content;
    /**
     * Kept as a String, so its format is whatever the caller sets; nothing here parses or checks
     * it.
     */
    private String createTime;
    private int joinNum;    // 参与人数
    private String picUrl;
    /**
     * Int code with no constants defined in this class; when never set it reads as 0, which cannot
     * be told apart from a real 0.
     */
    private int presentStatus;
    private String questionA;
    /**
     * Counter paired with questionA; setQuestionANum accepts any int, including negatives.
     */
    private int questionANum;
    private String questionB;
    /**
     * Counter paired with questionB, handled the same way as questionANum.
     */
    private int questionBNum;
    /**
     * Another int code next to presentStatus and type, each set independently.
     */
    private int status;
    private String summary; // 摘要
    /**
     * A String, unlike the int code fields beside it.
     */
    private String supportType;
    private String title;
    /**
     * A String identifier, so any comparison with it must use equals rather than ==.
     */
    private String topicId;
    private int type;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPresentStatus() {
        return presentStatus;
    }

    public String getQuestionA() {
        return questionA;
    }

    public int getQuestionANum() {
        return questionANum;
    }

    public String getQuestionB() {
        return questionB;
    }

    public int getQuestionBNum() {
        return questionBNum;
    }

    public int getStatus() {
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

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPresentStatus(int presentStatus) {
        this.presentStatus = presentStatus;
    }

    public void setQuestionA(String questionA) {
        this.questionA = questionA;
    }

    public void setQuestionANum(int questionANum) {
        this.questionANum = questionANum;
    }

    public void setQuestionB(String questionB) {
        this.questionB = questionB;
    }

    public void setQuestionBNum(int questionBNum) {
        this.questionBNum = questionBNum;
    }

    public void setStatus(int status) {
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

    public void setType(int type) {
        this.type = type;
    }
}
