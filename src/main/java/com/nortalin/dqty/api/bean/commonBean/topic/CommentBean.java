/*
 * Carries one comment or reply of a topic, together with its author, text, time and counters. It
 * is a plain data holder whose getters and setters store and return each value unchanged.
 * createTime is kept as a string, so any date parsing or formatting happens outside this class.
 */
package com.nortalin.dqty.api.bean.commonBean.topic;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A comment or reply on a topic.
 */
public class CommentBean extends BaseEntity {

    /**
     * The same id field serves both a top-level comment and a reply, as its label says, so the
     * bean itself cannot tell which one it holds.
     */
    @ApiModelProperty("评论/回复id")
    private String commentId;

    @ApiModelProperty("评论人id")
    private String userId;

    @ApiModelProperty("评论人昵称")
    private String nickName;

    @ApiModelProperty("评论人头像")
    private String headPicUrl;

    @ApiModelProperty("评论内容")
    private String content;

    @ApiModelProperty("评论时间")
    private String createTime;

    /**
     * likeNum and replyNum are plain counters. Nothing here keeps them non-negative or keeps
     * likeNum in step with likeThis.
     */
    @ApiModelProperty("点赞数")
    private int likeNum;

    /**
     * This value belongs to the current user, so the same comment can carry a different value for
     * each viewer. It is a primitive, so an unset value reads as false.
     */
    @ApiModelProperty("当前用户是否已点赞")
    private boolean likeThis;

    @ApiModelProperty("回复数")
    private int replyNum;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLikeThis() {
        return likeThis;
    }

    public void setLikeThis(boolean likeThis) {
        this.likeThis = likeThis;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
