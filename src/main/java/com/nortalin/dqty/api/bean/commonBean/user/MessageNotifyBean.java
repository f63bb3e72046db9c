/*
 * Holds one notification: its text, time, read flag and a jump target made of href, hrefType and
 * objId. Every getter and setter stores and returns its value unchanged. The class computes
 * neither showDay nor read itself.
 */
package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * A notification message. showDay marks the first message of a day in the list.
 */
public class MessageNotifyBean extends BaseEntity {

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("创建时间")
    private String createTime;

    /**
     * href, hrefType and objId together describe the jump target, per their labels. Which of them
     * applies for a given hrefType is not decided in this class.
     */
    @ApiModelProperty("跳转链接")
    private String href;

    @ApiModelProperty("跳转类型")
    private int hrefType;

    @ApiModelProperty("消息id")
    private String messageId;

    @ApiModelProperty("跳转对象id")
    private String objId;

    /**
     * A primitive boolean, so a message built without this field reads as unread (false).
     */
    @ApiModelProperty("是否已读")
    private boolean read;

    /**
     * The flag is stored per message. Working out which message opens a new day needs the whole
     * list, so it has to be set from outside the bean.
     */
    @ApiModelProperty("是否显示日期")
    private boolean showDay;

    @ApiModelProperty("标题")
    private String title;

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

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getHrefType() {
        return hrefType;
    }

    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isShowDay() {
        return showDay;
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
