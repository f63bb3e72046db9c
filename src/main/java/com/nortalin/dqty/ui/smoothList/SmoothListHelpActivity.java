/*
 * Opens the help center screen: shows its fixed layout, then sets up the back button and the
 * title.
 */
package com.nortalin.dqty.ui.smoothList;

import android.os.Bundle;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

/**
 * 帮助中心界面
 */
public class SmoothListHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smooth_list_help);

        initBackBtn();
        setTitle("帮助中心");

    }
}
