/*
 * Request bean for hot matches, carrying the user id and a query date held as a raw string.
 */
package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotNull;

public class HotMatchReq extends BaseReq {

    @ApiModelProperty("用户id")
    @NotNull
    private String userId;

    /**
     * Stored as an unparsed string; this class neither parses nor defaults it.
     */
    @ApiModelProperty("日期 yyyy-HH-dd")
    private String queryDate;

    public String getQueryDate() {
        return queryDate;
    }

    /**
     * Override routes the user id to this class's own field.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
