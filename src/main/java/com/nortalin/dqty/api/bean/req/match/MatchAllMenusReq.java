/*
 * Request bean for the full list of cards and published matches, with from and size for paging and
 * type to ask for the count alone.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 全部卡片和发布比赛
 */
public class MatchAllMenusReq extends BaseReq {

    /**
     * Start offset and page size; both are primitive ints and read 0 when unsent.
     */
    private int from;
    private int size;
    /**
     * Per its description 1 means count only; unsent it reads 0.
     */
    @ApiModelProperty("是否只查询数量 1是")
    private int type;

    private String userId;

    public int getFrom() {
        return from;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
