/*
 * Runs the "more" settings screen. onCreate inflates the layout, binds tvCache through ButterKnife
 * and fills it with the current cache size. The annotated onViewClicked routes six rows by view
 * id. Four rows open a web page whose URL comes from AppConfigHelper, and one clears the cache and
 * refreshes the size text. The last confirms logout in a dialog before wiping the stored user
 * record and posting a ClearUserEvent.
 */
package com.nortalin.dqty.ui.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.eventbus.ClearUserEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.CacheManage;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的更多
 */
public class MineMoreActivity extends BaseActivity {
    /**
     * Shows the size string from CacheManage. It is null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_more);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        // showCacheSize below relies on tvCache already being set.
        ButterKnife.bind(this);

        setTitle("更多");
        initBackBtn();
        showCacheSize();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        CacheManage.clearCache(this);
        // Re-reads the size after clearing, so the row shows what remains instead of the old
        // figure.
        showCacheSize();
    }

    private void showCacheSize() {
        // Any exception from reading the size or setting the text is printed and swallowed, and
        // the previous text stays on screen.
        try {
            String cacheSize = CacheManage.getCacheSize(this);
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLogoutDialog() {
        // A final copy, so the anonymous dialog callback can reach the activity's preferences.
        final MineMoreActivity activity = this;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(MineMoreActivity.this);
        builder.title("退出登录");
        builder.content("确定退出登录吗");
        builder.positiveText("退出登录");
        builder.negativeText("取消");
        // Cancelable, so dismissing the dialog without pressing the positive button leaves the
        // user record untouched.
        builder.cancelable(true);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the record is
                // already empty when the event is posted.
                SharedPreferences.Editor editor = activity.getSharedPreferences("mUserRecord", 0).edit();
                editor.clear();
                editor.commit();

                // Subscribers on the default EventBus receive the logout. This method only posts
                // the event and does not itself close the screen.
                EventBus.getDefault().post(new ClearUserEvent(true));
            }
        });
        builder.show();
    }

    @OnClick({R.id.ll_about, R.id.ll_my_recommend, R.id.ll_clean_cache, R.id.ll_logout, R.id.ll_arguement, R.id.ll_privace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about: {
                String url = AppConfigHelper.getAboutUrl();
                // For a null or empty URL, the user sees a retry toast and a fresh system config
                // fetch starts, but no page opens. A later tap reads the URL again.
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.getInstance().show("请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                    return;
                }
                WebViewActivity.start(this, url);
                break;
            }

            case R.id.ll_my_recommend: {
                // When this returns true the user has been sent to login. The row then does
                // nothing else, not even log its tracking event.
                if (UserManage.redirectToLoginIfNeeded(this)) {
                    return;
                }

                // Logged before the URL check, so the event counts taps even when no page opens.
                EventTracker.onEvent(this, "mine_recommend", "我的_推荐");
                String url = AppConfigHelper.getRecommendUrl();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.getInstance().show("请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                    return;
                }
                WebViewActivity.start(this, url);
                break;
            }

            case R.id.ll_clean_cache:
                clearCache();
                break;

            case R.id.ll_logout:
                EventTracker.onEvent(this, "mine_logout", "我的_退出登录");
                showLogoutDialog();
                break;

            case R.id.ll_arguement:
                LogUtil.d("go to register agreement");
                // This case has no braces, so url is scoped to the whole switch block. That is why
                // the privacy case below names its variable url1: redeclaring url in a nested
                // block would not compile.
                String url = AppConfigHelper.getRegisterServiceAgreementUrl();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.getInstance().show("请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                    return;
                }
                WebViewActivity.start(this, url);
                break;

            case R.id.ll_privace: {
                String url1 = AppConfigHelper.getRegisterPrivacyAgreementUrl();
                if (TextUtils.isEmpty(url1)) {
                    ToastUtil.getInstance().show("请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                    return;
                }
                WebViewActivity.start(this, url1);
                break;
            }
        }
    }
}
