/*
 * Paged query keyed by a topic id and a user id, with paging fields coming from BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.topic;

import com.nortalin.dqty.api.bean.BasePageReq;

public class TopicIdReq extends BasePageReq{

    /**
     * 话题id
     */
    private String topicId;

    /**
     * 用户id
     */
    private String userId;

    public String getTopicId() {
        return topicId;
    }

    /**
     * Overrides the inherited getter, so this class's userId field is what callers see through the
     * base type.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
