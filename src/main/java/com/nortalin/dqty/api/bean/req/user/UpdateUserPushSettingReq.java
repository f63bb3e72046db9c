/*
 * Carries push settings as a list of UserPushSettingBean entries, unlike the fixed fields of
 * EditUserPushSettingReq.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.user.UserPushSettingBean;

import java.util.List;

/**
 * Description:推送设置
 */
public class UpdateUserPushSettingReq extends BaseReq {
    private List<UserPushSettingBean> userPushSwitchDtoList;

    public List<UserPushSettingBean> getUserPushSwitchDtoList() {
        return userPushSwitchDtoList;
    }

    public void setUserPushSwitchDtoList(List<UserPushSettingBean> userPushSwitchDtoList) {
        this.userPushSwitchDtoList = userPushSwitchDtoList;
    }
}
