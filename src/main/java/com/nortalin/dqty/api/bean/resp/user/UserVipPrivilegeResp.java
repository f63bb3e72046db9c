/*
 * Wraps one PrivilegeValueBean in a reply. The field has no default, so getPrivilegeValueBean
 * returns null until it is set.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class UserVipPrivilegeResp extends BaseResp {

    @ApiModelProperty("VIP特权")
    private PrivilegeValueBean privilegeValueBean;

    public PrivilegeValueBean getPrivilegeValueBean() {
        return privilegeValueBean;
    }

    public void setPrivilegeValueBean(PrivilegeValueBean privilegeValueBean) {
        this.privilegeValueBean = privilegeValueBean;
    }
}
