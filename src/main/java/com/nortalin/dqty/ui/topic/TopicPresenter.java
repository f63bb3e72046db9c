/*
 * Contract of presenter calls for topic screens; each load takes a page start or an id and answers
 * through the attached TopicView.
 */
package com.nortalin.dqty.ui.topic;

import com.nortalin.dqty.ui.base.BasePresenter;

public interface TopicPresenter extends BasePresenter<TopicView> {
    /**
     * 加载话题列表
     */
    void loadTopicList(int from);

    /**
     * 加载话题详情
     */
    void loadTopicDetail(String topicId);

    /**
     * 请求评论列表
     */
    void loadCommentList(int from, String topicId);

    /**
     * 请求回复列表
     */
    void loadReplyList(int from, String commentId);
}
