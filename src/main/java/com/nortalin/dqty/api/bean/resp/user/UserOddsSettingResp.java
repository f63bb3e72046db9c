/*
 * Returns the user's odds settings and whether they have been set. The list starts empty and the
 * flag starts false, so an unset reply reads as not set with no entries.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.UserOddsSettingBean;

import java.util.ArrayList;
import java.util.List;

public class UserOddsSettingResp extends BaseResp {

    /**
     * Kept apart from the list. Nothing ties this flag to whether the list is empty.
     */
    @ApiModelProperty("是否已设置")
    private boolean setting;

    @ApiModelProperty("赔率设置列表")
    private List<UserOddsSettingBean> userOddsBeanList = new ArrayList<>();

    public List<UserOddsSettingBean> getUserOddsBeanList() {
        return userOddsBeanList;
    }

    public boolean isSetting() {
        return setting;
    }

    public void setSetting(boolean setting) {
        this.setting = setting;
    }

    public void setUserOddsBeanList(List<UserOddsSettingBean> userOddsBeanList) {
        this.userOddsBeanList = userOddsBeanList;
    }
}
