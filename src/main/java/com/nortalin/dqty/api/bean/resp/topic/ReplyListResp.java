/*
 * Pairs one comment with a list of its replies and a reply total, in a response that extends
 * BaseResp. The parent and the replies share the CommentBean type. Each of the three fields is set
 * on its own, with no checks between them.
 */
package com.nortalin.dqty.api.bean.resp.topic;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.topic.CommentBean;

import java.util.List;

public class ReplyListResp extends BaseResp {

    private CommentBean commentBean; // 被回复的评论
    private List<CommentBean> commentBeanList;  // 回复列表
    /**
     * An unset count reads as 0, the same as an empty reply list, and it need not equal the list's
     * size.
     */
    private int totalCount; // 回复总记录数

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public List<CommentBean> getCommentBeanList() {
        return commentBeanList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setCommentBeanList(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
