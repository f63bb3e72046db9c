/*
 * Wraps the list of bought schemes in a reply. It starts as an empty ArrayList, and the setter
 * swaps in the caller's list without copying it or checking for null.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.UserSeeSchemeBean;

import java.util.ArrayList;
import java.util.List;

public class UserSeeSchemeResp extends BaseResp {

    @ApiModelProperty("已购方案")
    private List<UserSeeSchemeBean> buySchemeList = new ArrayList<>();

    public List<UserSeeSchemeBean> getBuySchemeList() {
        return buySchemeList;
    }

    public void setBuySchemeList(List<UserSeeSchemeBean> buySchemeList) {
        this.buySchemeList = buySchemeList;
    }
}
