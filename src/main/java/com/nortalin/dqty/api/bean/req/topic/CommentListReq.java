/*
 * Paging query for comments that names a parent comment and a user, with page fields from
 * BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.topic;

import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * Description:查询评论列表
 */
public class CommentListReq extends BasePageReq{

    /**
     * 查看某个条评论的评论列表
     */
    private String commentId;

    /**
     * 用户id
     */
    private String userId;

    public String getCommentId() {
        return commentId;
    }

    /**
     * Overrides the inherited accessor, so code holding this as a base request reads this class's
     * own userId field.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
