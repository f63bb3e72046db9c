package com.nortalin.dqty.manager;

import android.text.TextUtils;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.SystemConfigInfoReq;
import com.nortalin.dqty.api.bean.resp.SystemConfigInfoResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.dao.DaoManager;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;

/**
 * First-start work the guide runs before the main screen opens: opens the local database and,
 * when no system config is cached yet (a first install), loads it so the main screen starts
 * with the server's settings. Runs on the caller's thread and blocks it.
 */
public class StartupManager {

    private static volatile StartupManager instance;

    private StartupManager() {
    }

    public static StartupManager getInstance() {
        if (instance == null) {
            synchronized (StartupManager.class) {
                if (instance == null) {
                    instance = new StartupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns what was done, e.g. "database ready; config loaded".
     */
    public String initialize() {
        StringBuilder msg = new StringBuilder();
        DaoManager.getInstance().getDaoSession();
        msg.append("database ready");
        if (TextUtils.isEmpty(TokenCache.getIns().getAppConfig())) {
            msg.append("; ").append(loadSystemConfig());
        } else {
            msg.append("; config cached");
        }
        return msg.toString();
    }

    private String loadSystemConfig() {
        try {
            SystemConfigInfoReq req = new SystemConfigInfoReq();
            req.setVersion(AppUtil.getVersionName());
            req.setDeviceType("2");
            SystemConfigInfoResp resp = Api.ins().getUserAPI().getSystemConfigInfoAsync(req).execute().body();
            if (resp == null) {
                return "config not loaded: empty reply";
            }
            TokenCache.getIns().setAppConfig(JsonUtils.toJson(resp.getAppConfigValueMap()));
            return "config loaded";
        } catch (Exception e) {
            LogUtil.e(e);
            return "config not loaded: " + e.getMessage();
        }
    }
}
