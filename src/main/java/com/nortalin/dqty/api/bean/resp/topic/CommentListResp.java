/*
 * Holds one page of comments and a total row count in a response that extends BaseResp. The caller
 * sets both fields separately.
 */
package com.nortalin.dqty.api.bean.resp.topic;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.topic.CommentBean;

import java.util.List;

public class CommentListResp extends BaseResp {

    private List<CommentBean> commentBeanList;  // 评论列表
    /**
     * Nothing ties this count to the size of commentBeanList, so the two can differ.
     */
    private int totalCount; // 总记录数

    public List<CommentBean> getCommentBeanList() {
        return commentBeanList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCommentBeanList(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
