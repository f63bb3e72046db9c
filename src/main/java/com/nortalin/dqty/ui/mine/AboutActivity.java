/*
 * Shows the app name and version under a fixed title, and onViewClicked copies the version and
 * device id to the clipboard.
 */
package com.nortalin.dqty.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.DeviceInfo;
import com.nortalin.dqty.util.ToastUtil;

/**
 * 关于: app name and version. A long press on the description copies the version and device id
 * for customer service.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binds after setContentView, because binding needs the inflated views.
        ButterKnife.bind(this);
        setTitle("关于我们");
        initBackBtn();
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.app_name) + " V" + AppUtil.getVersionName());
    }

    public boolean onViewClicked() {
        // Joins the two labelled values with a single space between them.
        String info = "版本:" + AppUtil.getVersionName() + " 设备号:" + DeviceInfo.getDeviceId(this);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; then nothing is copied, but the toast still shows the
        // text.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("about", info));
        }
        ToastUtil.getInstance().show(info);
        // Always reports the press as handled; a long-click listener that returns true keeps a
        // normal click from firing as well.
        return true;
    }
}
