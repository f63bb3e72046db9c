/*
 * Names a comment and an int type code for a star action on it. The type reads 0 when unset.
 */
package com.nortalin.dqty.api.bean.req.topic;

import com.nortalin.dqty.api.bean.BaseReq;

public class CommentStarReq extends BaseReq{
    private String commentId;
    private int type;

    public String getCommentId() {
        return commentId;
    }

    public int getType() {
        return type;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
