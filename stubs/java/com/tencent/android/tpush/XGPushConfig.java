// Stand-in for Tencent XG push (com.tencent.android.tpush), written from the app's calls. It is a plain
// local stand-in: there is no push server; registering makes and keeps a local token.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Push settings of this device.
 */
public class XGPushConfig {

    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";

    /**
     * The token registering gave this device, or null before the first registering.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}
