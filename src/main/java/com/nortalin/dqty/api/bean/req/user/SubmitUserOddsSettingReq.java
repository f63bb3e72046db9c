/*
 * Submits a user's custom odds settings for one market type, together with an open status and the
 * list of per-item settings.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.user.UserOddsSettingBean;

import java.util.List;

public class SubmitUserOddsSettingReq extends BaseReq{

    @ApiModelProperty("定制类型 1-欧指 2-亚指 3-大小球")
    private int type;

    @ApiModelProperty("设置状态(不是关闭设置-1) -1普通数据设置 0-关闭")
    private int openStatus;

    @ApiModelProperty("用户定制数据")
    private List<UserOddsSettingBean> userOddsBeanList;


    public int getOpenStatus() {
        return openStatus;
    }

    public int getType() {
        return type;
    }

    public List<UserOddsSettingBean> getUserOddsBeanList() {
        return userOddsBeanList;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserOddsBeanList(List<UserOddsSettingBean> userOddsBeanList) {
        this.userOddsBeanList = userOddsBeanList;
    }
}
