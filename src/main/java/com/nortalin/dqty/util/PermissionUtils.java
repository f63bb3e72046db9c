package com.nortalin.dqty.util;

import android.app.Activity;

import com.nortalin.dqty.api.token.TokenCache;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

public class PermissionUtils {

    /**
     * Runs once the start-up permissions are settled: registers the device for push now that the
     * phone state it is keyed on can be read, and keeps its token for the request header.
     */
    public static void onPermissionsChecked(Activity activity) {
        XGPushManager.registerPush(activity.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtil.d("push registered, token:" + data);
                TokenCache.getIns().setXingeToken(String.valueOf(data));
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtil.w("push register failed, code:" + errCode + " msg:" + msg);
            }
        });
    }
}
