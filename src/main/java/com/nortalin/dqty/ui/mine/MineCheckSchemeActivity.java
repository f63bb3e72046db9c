package com.nortalin.dqty.ui.mine;

import android.app.Activity;
import android.content.Intent;

/**
 * 看单记录 of the "我的" grid: the viewed-scheme list of UserSeeSchemeActivity.
 */
public class MineCheckSchemeActivity extends UserSeeSchemeActivity {

    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, MineCheckSchemeActivity.class));
    }
}
