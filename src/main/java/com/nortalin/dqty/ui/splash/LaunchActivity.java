/*
 * Picks the screen to open on launch. onCreate posts an event-tracking runnable to the main-thread
 * handler and then compares the version name stored in preferences with the current one. The
 * stored value is overwritten whenever the two differ, but routing uses the value read before that
 * write. If an earlier version exists and its first four characters match the current version's,
 * it calls the background config refresh, opens MainActivity at page 2 and then AdSplashActivity.
 * Otherwise it opens GuideActivity. Both paths finish this activity.
 */
package com.nortalin.dqty.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

/**
 * desc   :   启动初始页面
 */
public class LaunchActivity extends BaseActivity {

    private String lastShowVersion;
    Handler handler = new Handler();




    private void checkVersionAndRoute() {
        SharedPreferences sp = getSharedPreferences("lastShowVersion", Context.MODE_PRIVATE);
        // Read before the write below, so an upgrade still routes on the old value; it is the
        // empty default on first launch.
        lastShowVersion = sp.getString("lastShowVersion", "");

        String versionStr = AppUtil.getVersionName();
        if (!versionStr.equals(lastShowVersion)) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("lastShowVersion", AppUtil.getVersionName());
            // commit() writes synchronously, so the new version is stored before any activity is
            // started.
            edit.commit();
        }
        if (!StringUtil.isEmpty(lastShowVersion)) {//如果有以前版本信息
            try {
                // substring(0, 4) throws if either string is shorter than four characters; the
                // catch below then falls through to the guide. Example: "1.2.3" against "1.2.5"
                // gives "1.2." for both, so the main path is taken.
                String lastYingBen = lastShowVersion.substring(0, 4);
                String currentYingBen = versionStr.substring(0, 4);
                if (currentYingBen.equals(lastYingBen)) {//版本号前四位相同
                    AppConfigHelper.refreshSystemConfigInBackground();
                    MainActivity.startMeAtPage(this, 2);
                    // Started after MainActivity, so AdSplashActivity is the last activity
                    // launched.
                    startActivity(new Intent(this, AdSplashActivity.class));
                    finish();
                    return;
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted rather than run, so tracking happens on a later main-loop pass after the routing
        // below; onDestroy drops it if it is still pending.
        handler.post(trackRunnable);
        checkVersionAndRoute();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(trackRunnable);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    Runnable trackRunnable = new Runnable() {
        @Override
        public void run() {
            EventTracker.track(getApplication(), LaunchActivity.this);
        }
    };
}
