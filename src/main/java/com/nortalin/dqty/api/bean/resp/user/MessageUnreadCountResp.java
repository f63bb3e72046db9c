/*
 * Carries the unread message count as a primitive int, which reads 0 when the value was never set.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class MessageUnreadCountResp extends BaseResp {

    @ApiModelProperty("未读消息数")
    private int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
