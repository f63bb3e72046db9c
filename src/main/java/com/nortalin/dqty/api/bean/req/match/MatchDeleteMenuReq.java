/*
 * Request bean for removing matches from a user's menu, either all of them or only those listed.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

import java.util.List;

public class MatchDeleteMenuReq extends BaseReq {

    /**
     * 0 deletes all, 1 deletes only the ids in matchIdList; as an int it reads 0, delete all, when
     * unsent.
     */
    @ApiModelProperty("删除类型 0:删除所有 1:删除指定比赛")
    private int type;

    private List<String> matchIdList;

    /**
     * Own field behind the overridden user id accessors.
     */
    private String userId;

    public List<String> getMatchIdList() {
        return matchIdList;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setMatchIdList(List<String> matchIdList) {
        this.matchIdList = matchIdList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
