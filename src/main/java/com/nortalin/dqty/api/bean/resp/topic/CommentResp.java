/*
 * Wraps a single CommentBean in a BaseResp-derived response; the bean stays null until
 * setCommentBean is called.
 */
package com.nortalin.dqty.api.bean.resp.topic;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.topic.CommentBean;

public class CommentResp extends BaseResp {

    private CommentBean commentBean; // 评论

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }
}
