/*
 * Makes the status bar transparent and starts MainActivity at page 2, without finishing this
 * activity.
 */
package com.nortalin.dqty.ui.splash;

import android.os.Bundle;

import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.main.MainActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBar();
        MainActivity.startMeAtPage(this, 2);
    }
}
