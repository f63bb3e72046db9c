/*
 * Opens a url in a screen that hosts WebViewFragment, starting with an empty title for the page to
 * fill in. The back key goes to the page history before it closes the screen.
 */
package com.nortalin.dqty.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.LogUtil;

/**
 * A web page in its own screen, titled with the page's title.
 */
public class WebViewActivity extends BaseActivity {

    private static final String KEY_URL = "KEY_URL";

    private WebViewFragment webViewFragment;

    public static void start(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.w("WebViewActivity: empty url");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle("");
        initBackBtn();
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up rather than added a second time.
        if (savedInstanceState == null) {
            webViewFragment = WebViewFragment.newInstance(getIntent().getStringExtra(KEY_URL));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, webViewFragment).commit();
        } else {
            webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper is given a null event and checks only the key code, so back steps back in the
        // page first and leaves the screen only when there is no history.
        if (webViewFragment != null && webViewFragment.webViewHelper.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
            return;
        }
        super.onBackPressed();
    }
}
