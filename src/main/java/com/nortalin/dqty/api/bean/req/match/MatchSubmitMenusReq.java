/*
 * Carries a user id and a list of MatchMenuBean entries submitted together in one request.
 */
package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.match.MatchMenuBean;

import java.util.List;

public class MatchSubmitMenusReq extends BaseReq {
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * later changes to the list show through this object.
     */
    private List<MatchMenuBean> menuBeanList;

    private String userId;


    public List<MatchMenuBean> getMenuBeanList() {
        return menuBeanList;
    }

    public String getUserId() {
        return userId;
    }

    public void setMenuBeanList(List<MatchMenuBean> menuBeanList) {
        this.menuBeanList = menuBeanList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
