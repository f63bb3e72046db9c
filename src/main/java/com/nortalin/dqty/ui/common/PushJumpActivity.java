/*
 * Entry screen for push notifications. It reads a PushBean as JSON from the message query
 * parameter of the launch URI, routes to the target through JumpRouter, and finishes. If the main
 * activity is not running, it is started on page 2 before routing. Without a URI nothing is routed
 * and the activity is not finished.
 */
package com.nortalin.dqty.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nortalin.dqty.api.bean.commonBean.PushBean;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;

public class PushJumpActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // A null MainActivity.instance is taken to mean the main screen is not running.
            if (MainActivity.instance == null) {
                MainActivity.startMeAtPage(this, 2);
            }
            LogUtil.logWithTag("信鸽推送", "推送uri : " + uri.toString(), new Object[0]);
            String pushBeanStr = uri.getQueryParameter("message");
            PushBean pushBean = JsonUtils.fromJson(pushBeanStr, PushBean.class);
            // The payload supplies href, hrefType and objId, which JumpRouter uses to pick the
            // destination.
            JumpRouter.jump(this, pushBean.getHref(), pushBean.getHrefType(), pushBean.getObjId());
            // finish runs right after routing, so this screen does not stay in the back stack.
            finish();
        }
    }
}
