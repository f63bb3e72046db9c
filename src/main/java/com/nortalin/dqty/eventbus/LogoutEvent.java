/*
 * Constructing this event starts a background thread that clears all caches, then reads the user
 * id and passes it to AppExitUtils.logout. The constructor returns before that work finishes.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.App;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.AppExitUtils;
import com.nortalin.dqty.util.CacheUtils;

/**
 * 登出
 */
public class LogoutEvent {
    public boolean cleared = false;

    public LogoutEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheUtils.clearAll(App.getInstance());
                String userId = UserManage.getInstance().getUserId2();
                AppExitUtils.logout(userId);
            }
        }).start();
    }
}
