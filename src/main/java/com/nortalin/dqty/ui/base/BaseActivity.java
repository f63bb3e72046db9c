package com.nortalin.dqty.ui.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.ReservedEventB;
import com.nortalin.dqty.ui.statusView.StatusLayout;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.AppExitUtils;
import com.nortalin.dqty.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen. It needs no layout of its own: the toolbar views it uses (back button
 * R.id.ib_toolbar_back, title R.id.tv_toolbar_title) are looked up in the subclass's layout and
 * skipped when absent. A subclass that declares EventBus subscriber methods is registered from
 * onCreate to onDestroy. Subscriptions added with addSubscription end in onDestroy.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String NET_ERROR_MSG = "网络异常，请检查网络后重试";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private MaterialDialog progressDialog;
    private OnRequestPermissionResultListener permissionResultListener;
    private StatusLayout statusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExitUtils.onActivityCreated(this);
        if (hasSubscriberMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        subscriptions.unsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppExitUtils.onActivityDestroyed(this);
        super.onDestroy();
    }

    /**
     * Keeps the subscription until the screen is destroyed, then unsubscribes it.
     */
    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Makes the toolbar back button (R.id.ib_toolbar_back), if the layout has one, call
     * onBackBtnClick.
     */
    public void initBackBtn() {
        View back = findViewById(R.id.ib_toolbar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackBtnClick();
                }
            });
        }
    }

    /**
     * The toolbar back button; closes the screen.
     */
    protected void onBackBtnClick() {
        finish();
    }

    /**
     * Also shows the title in the toolbar title view (R.id.tv_toolbar_title) when the layout has
     * one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View titleView = findViewById(R.id.tv_toolbar_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * Status bar filled with the colour resource.
     */
    public void setStatusBarColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Dark status bar icons and text (for light backgrounds) or light ones. Android 6 and later.
     */
    public void setStatusBarDarkFont(boolean darkFont) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Transparent status bar with the layout drawn under it; the icon colour stays as it is.
     */
    public void transparentStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Transparent status bar with dark (true) or light (false) icons.
     */
    public void transparentStatusBar(boolean darkFont) {
        transparentStatusBar();
        setStatusBarDarkFont(darkFont);
    }

    /**
     * A modal "加载中..." dialog; showing it again while it is up does nothing.
     */
    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .content("加载中...")
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * True when every permission is granted already. Otherwise asks for the missing ones with
     * requestCode and returns false; the answer goes to the listener set with
     * setOnRequestPermissionResultListener.
     */
    public boolean checkReadPermission(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public void setOnRequestPermissionResultListener(OnRequestPermissionResultListener listener) {
        this.permissionResultListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultListener != null) {
            permissionResultListener.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Puts the status views (analysing, retry, empty) over contentView, which must already sit in
     * the layout; retry calls listener. The content stays shown until a show method is called.
     */
    public void initStatusView(View contentView, StatusView.OnRetryListener listener) {
        statusLayout = StatusLayout.wrap(contentView, listener);
    }

    public void showContent() {
        if (statusLayout != null) {
            statusLayout.showContent();
        }
    }

    public void showLoading() {
        if (statusLayout != null) {
            statusLayout.showLoading();
        }
    }

    /**
     * The retry view with the network error message.
     */
    public void showRetry() {
        if (statusLayout != null) {
            statusLayout.showRetry(NET_ERROR_MSG);
        }
    }

    /**
     * The retry view with the server's message.
     */
    public void showRetry(ServerError error) {
        if (statusLayout != null) {
            statusLayout.showRetry(error == null ? NET_ERROR_MSG : error.getMsg());
        }
    }

    /**
     * Hook for ReservedEventB, a signal without data; a subclass that overrides it is registered
     * with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventB event) {
        LogUtil.d("ReservedEventB received by " + getClass().getSimpleName());
    }

    /**
     * True when a subclass declares an @Subscribe method or overrides onMessageEvent(ReservedEventB).
     */
    private boolean hasSubscriberMethods() {
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
                Class<?>[] params = method.getParameterTypes();
                if ("onMessageEvent".equals(method.getName()) && params.length == 1 && params[0] == ReservedEventB.class) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnRequestPermissionResultListener {
        void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }
}
