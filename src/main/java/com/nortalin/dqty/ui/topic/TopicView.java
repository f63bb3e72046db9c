/*
 * Callbacks a topic screen implements so the presenter can deliver each response type or end
 * refresh indicators after a failed request.
 */
package com.nortalin.dqty.ui.topic;

import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;
import com.nortalin.dqty.ui.base.BaseView;

/**
 * Implementers may leave unused show methods empty; every callback is invoked on the main thread.
 */
public interface TopicView extends BaseView<TopicPresenter> {
    /**
     * 停止刷新
     */
    void stopRefreshing();

    /**
     * 显示话题列表
     */
    void showTopicList(TopicListResp resp);

    /**
     * 显示话题详情
     */
    void showTopicDetail(TopicResp resp);

    /**
     * 显示评论列表
     */
    void showCommentList(CommentListResp resp);

    /**
     * 显示回复列表
     */
    void showReplyList(ReplyListResp resp);
}
