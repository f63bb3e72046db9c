/*
 * Wraps the list of push switch settings in a reply. The list starts empty rather than null, and
 * the setter stores the given list by reference, so later changes to that list show here.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.UserPushSettingBean;

import java.util.ArrayList;
import java.util.List;

public class UserPushSettingResp extends BaseResp {

    @ApiModelProperty("推送开关列表")
    private List<UserPushSettingBean> userPushSwitchDtoList = new ArrayList<>();

    public List<UserPushSettingBean> getUserPushSwitchDtoList() {
        return userPushSwitchDtoList;
    }

    public void setUserPushSwitchDtoList(List<UserPushSettingBean> userPushSwitchDtoList) {
        this.userPushSwitchDtoList = userPushSwitchDtoList;
    }
}
