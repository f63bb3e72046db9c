/*
 * Describes one comment or reply being posted. It records where the comment hangs (host id and
 * host type, plus a topic id), what it answers (target id, comment id and the replied-to user),
 * who writes it and what it says. A flag asks for the created comment to be returned. All fields
 * are plain state with no validation.
 */
package com.nortalin.dqty.api.bean.req.topic;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class CommentReq extends BaseReq{

    @ApiModelProperty("评论/回复的宿主id 话题id/资讯id")
    private String hostId;

    @ApiModelProperty("评论/回复的宿主类型 0-话题 1-资讯")
    private Integer hostType;

    /**
     * 回复目标类型
     */
    private int type;

    private String topicId;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 评论人id
     */
    private String userId;

    /**
     * 被回复人id
     */
    private String commentedUserId;

    /**
     * 被回复的目标id
     */
    private String targetId;

    /**
     * 回复id
     */
    private String commentId;

    @ApiModelProperty("是否返回新增的评论信息")
    private boolean returnInfo;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public String getContent() {
        return content;
    }

    public String getHostId() {
        return hostId;
    }

    public Integer getHostType() {
        return hostType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    /**
     * Overrides the base accessor, so the commenter id stored here is the one seen through
     * BaseReq.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public boolean isReturnInfo() {
        return returnInfo;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentedUserId(String commentedUserId) {
        this.commentedUserId = commentedUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostType(Integer hostType) {
        this.hostType = hostType;
    }

    public void setReturnInfo(boolean returnInfo) {
        this.returnInfo = returnInfo;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
