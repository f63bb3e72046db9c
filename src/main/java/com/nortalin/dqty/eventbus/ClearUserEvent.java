/*
 * Constructing this event clears the user's session: both constructors set their fields, then run
 * clearUserData. The user cache, login type and AppExitUtils.finishAll run on the calling thread.
 * The login response, user info and several TokenCache entries are reset later, on a background
 * thread, after a short delay.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.App;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.AppExitUtils;
import com.nortalin.dqty.util.CacheUtils;

public class ClearUserEvent {
    /**
     * Defaults to true, but both constructors overwrite it.
     */
    public boolean forceLogout = true;
    /**
     * Stays 0 unless the two-argument constructor supplies a code.
     */
    public int code = 0;

    public ClearUserEvent(boolean forceLogout) {
        this.forceLogout = forceLogout;
        clearUserData();
    }

    private void clearUserData() {
        CacheUtils.clearUser(App.getInstance());
        TokenCache.getIns().setLoginType(null);
        AppExitUtils.finishAll();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Waits 150 ms before the resets below; an interrupt is only printed, and the
                    // resets still run.
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                UserManage.getInstance().setLoginResp((UserLoginResp) null);
                UserManage.getInstance().setUserInfo2((GetUserInfoResp) null);
                TokenCache.getIns().removeAllCustomOddsSetting();
                TokenCache.getIns().setTodayMatchList(null);
                TokenCache.getIns().saveProfessorHasBrief(null);
                TokenCache.getIns().saveProfessorBriefInfo(null);
                TokenCache.getIns().saveLookCardInfo(null);
                TokenCache.getIns().saveWillToUseCouponBean(null);
            }
        }.start();

    }

    public ClearUserEvent(boolean forceLogout, int code) {
        this.forceLogout = forceLogout;
        this.code = code;
        clearUserData();
    }

}
