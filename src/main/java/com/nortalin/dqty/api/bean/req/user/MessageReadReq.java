/*
 * Names a message id and an allRead flag for marking messages read.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class MessageReadReq extends BaseReq{

    @ApiModelProperty("消息id")
    private String messageId;

    @ApiModelProperty("是否全部设为已读")
    private boolean allRead;

    public String getMessageId() {
        return messageId;
    }

    public boolean isAllRead() {
        return allRead;
    }

    public void setAllRead(boolean allRead) {
        this.allRead = allRead;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
