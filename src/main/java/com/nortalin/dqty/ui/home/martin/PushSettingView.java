/*
 * Contract the push-setting presenter drives: it receives the full list of push switches to
 * render.
 */
package com.nortalin.dqty.ui.home.martin;

import com.nortalin.dqty.api.bean.commonBean.user.UserPushSettingBean;
import com.nortalin.dqty.ui.base.BaseView;

import java.util.List;

public interface PushSettingView extends BaseView<PushSettingPresenter> {
    void showUserPushSettings(List<UserPushSettingBean> list);
}
