/*
 * Wraps the list of recharge options in a reply. The list starts empty, so an unset reply still
 * gives an empty list, and the setter keeps the caller's list as is, without a copy or null check.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.RechargeOptionBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeOptionListResp extends BaseResp {

    @ApiModelProperty("充值选项")
    private List<RechargeOptionBean> rechargeOptionBeanList = new ArrayList<>();

    public List<RechargeOptionBean> getRechargeOptionBeanList() {
        return rechargeOptionBeanList;
    }

    public void setRechargeOptionBeanList(List<RechargeOptionBean> rechargeOptionBeanList) {
        this.rechargeOptionBeanList = rechargeOptionBeanList;
    }
}
