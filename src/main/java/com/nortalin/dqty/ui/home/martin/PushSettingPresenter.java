/*
 * Declares what the push settings screen asks of its presenter: load all settings, and save a
 * change at one list position.
 */
package com.nortalin.dqty.ui.home.martin;

import com.nortalin.dqty.api.bean.commonBean.user.UserPushSettingBean;
import com.nortalin.dqty.ui.base.BasePresenter;

import java.util.List;

public interface PushSettingPresenter extends BasePresenter<PushSettingView> {

    void updateStatus(List<UserPushSettingBean> list, int position);

    void loadSettings();
}
