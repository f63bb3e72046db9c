/*
 * Declares the callbacks through which loaded data reaches the implementer: a voice-number match
 * response, user info, a login response and an unread count. It is typed against MineView through
 * BaseView.
 */
package com.nortalin.dqty.ui.mine;

import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceNumResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.ui.base.BaseView;

public interface MinePresenter extends BaseView<MineView> {

    void onVoiceNumLoaded(MatchUserVoiceNumResp matchUserVoiceNumResp);

    void onUserInfoLoaded(GetUserInfoResp resp);

    void onLoginLoaded(UserLoginResp resp);

    void onUnreadCountLoaded(int count);
}
