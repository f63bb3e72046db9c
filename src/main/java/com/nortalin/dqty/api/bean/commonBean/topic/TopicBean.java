/*
 * Describes one entry of the topic list: its id, title, picture, participant count and two status
 * codes. Each value is stored and returned unchanged by its getter and setter.
 */
package com.nortalin.dqty.api.bean.commonBean.topic;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A topic of the topic list.
 */
public class TopicBean extends BaseEntity {

    @ApiModelProperty("参与人数")
    private int joinNum;

    @ApiModelProperty("图片")
    private String picUrl;

    /**
     * Only 1 (reward paid out) is labelled. Any other value, including the default 0 of an unset
     * int, is left to callers to interpret.
     */
    @ApiModelProperty("奖励状态 1已发放")
    private int presentStatus;

    /**
     * Only 1 (in progress) is labelled; the class maps no other status and rejects nothing.
     */
    @ApiModelProperty("状态 1进行中")
    private int status;

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("话题id")
    private String topicId;

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPresentStatus() {
        return presentStatus;
    }

    public void setPresentStatus(int presentStatus) {
        this.presentStatus = presentStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
