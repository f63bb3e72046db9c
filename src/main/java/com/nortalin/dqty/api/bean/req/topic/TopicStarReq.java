/*
 * Pairs a topic id with a supportType string for a star or support action on that topic. Both are
 * unchecked strings.
 */
package com.nortalin.dqty.api.bean.req.topic;

import com.nortalin.dqty.api.bean.BaseReq;

public class TopicStarReq extends BaseReq{
    private String supportType;

    private String topicId;

    public String getSupportType() {
        return supportType;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
