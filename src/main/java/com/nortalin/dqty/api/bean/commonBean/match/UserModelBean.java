package com.nortalin.dqty.api.bean.commonBean.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * Use state of one model privilege for a match. num is the number of uses left, -1 for unlimited.
 */
public class UserModelBean extends BaseEntity {

    @ApiModelProperty("是否关闭")
    private boolean closed;

    @ApiModelProperty("剩余次数 -1不限")
    private int num;

    @ApiModelProperty("是否已查看")
    private boolean viewed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }
}
