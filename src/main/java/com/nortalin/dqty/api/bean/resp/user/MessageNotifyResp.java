/*
 * Response holding a list of MessageNotifyBean messages and a count, extending BaseResp; both are
 * filled through plain setters.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.MessageNotifyBean;

import java.util.List;

public class MessageNotifyResp extends BaseResp {

    private List<MessageNotifyBean> messages;   // 消息列表
    /**
     * Spelled totalCout in the field and in both accessors, so a rename must change all three
     * together.
     */
    private int totalCout;  // 消息总数

    public List<MessageNotifyBean> getMessages() {
        return messages;
    }

    public int getTotalCout() {
        return totalCout;
    }

    public void setMessages(List<MessageNotifyBean> messages) {
        this.messages = messages;
    }

    public void setTotalCout(int totalCout) {
        this.totalCout = totalCout;
    }
}
