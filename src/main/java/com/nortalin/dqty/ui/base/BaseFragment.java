package com.nortalin.dqty.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.statusView.StatusLayout;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments.
 * <ul>
 * <li>addSubscription: kept until onDestroy, then unsubscribed.</li>
 * <li>A fragment that registered itself with EventBus (the subclasses do so in onCreateView) is
 * unregistered in onDestroyView, so the next onCreateView can register again.</li>
 * <li>Status views: after initStatusView(content, retry) the show*View methods switch the area of
 * the content view between content, analysing, retry, empty and member views. Without a status
 * view, showLoading/hideLoading fall back to the progress dialog and the other methods do
 * nothing.</li>
 * <li>Activity results: handleActivityResult (results the host activity hands on) and
 * onActivityResult both end in onActivityResultReceived.</li>
 * </ul>
 */
public class BaseFragment extends Fragment {

    private static final String NET_ERROR_MSG = "网络异常，请检查网络后重试";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private MaterialDialog progressDialog;
    private OnRequestPermissionResultListener permissionResultListener;

    /**
     * Set by initStatusView; null until then.
     */
    protected StatusLayout statusView;

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissDialog();
        progressDialog = null;
        statusView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    // ---------------- page state ----------------

    /**
     * True while the user can see this page: its visible hint is on, it is not hidden, and so is
     * every parent fragment.
     */
    public boolean isFragmentVisible() {
        if (!getUserVisibleHint() || isHidden()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).isFragmentVisible();
        }
        return parent == null || (parent.getUserVisibleHint() && !parent.isHidden());
    }

    public boolean isPageVisible() {
        return isFragmentVisible();
    }

    /**
     * True while the fragment is attached to a live activity and has its view.
     */
    public boolean isPageAlive() {
        FragmentActivity activity = getActivity();
        return isAdded() && activity != null && !activity.isFinishing() && getView() != null;
    }

    /**
     * True for beta builds, whose version name contains "beta" (any case).
     */
    public boolean isBetaVersion() {
        return AppUtil.getVersionName().toLowerCase().contains("beta");
    }

    // ---------------- dialogs ----------------

    /**
     * A modal "加载中..." dialog; showing it again while it is up does nothing.
     */
    public void showProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(activity)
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

    public void showLoadingDialog() {
        showProgressDialog();
    }

    public void dismissLoadingDialog() {
        dismissDialog();
    }

    public void showSubmitLoading() {
        showProgressDialog();
    }

    /**
     * The analysing view when there is a status view, else the progress dialog.
     */
    public void showLoading() {
        if (statusView != null) {
            statusView.showLoading();
        } else {
            showProgressDialog();
        }
    }

    /**
     * Ends showLoading: the content comes back (status view) and the progress dialog closes.
     */
    public void hideLoading() {
        if (statusView != null) {
            statusView.showContent();
        }
        dismissDialog();
    }

    public void dismissLoading() {
        hideLoading();
    }

    // ---------------- status views ----------------

    /**
     * Puts the status views over contentView (it must already sit in the layout); the retry button
     * calls listener. The content stays shown until a show method is called.
     */
    public void initStatusView(View contentView, StatusView.OnRetryListener listener) {
        statusView = StatusLayout.wrap(contentView, listener);
    }

    public void setStatusRetryListener(View contentView, StatusView.OnRetryListener listener) {
        initStatusView(contentView, listener);
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showContentView() {
        if (statusView != null) {
            statusView.showContent();
        }
    }

    public void showEmptyView() {
        if (statusView != null) {
            statusView.showEmpty();
        }
    }

    /**
     * Retry view with the network error message.
     */
    public void showNetErrorView() {
        if (statusView != null) {
            statusView.showRetry(NET_ERROR_MSG);
        }
    }

    public void showNetworkErrorView() {
        showNetErrorView();
    }

    public void showRetry() {
        showNetErrorView();
    }

    /**
     * Retry view with the server's message.
     */
    public void showServerErrorView(ServerError error) {
        if (statusView != null) {
            statusView.showRetry(error == null ? NET_ERROR_MSG : error.getMsg());
        }
    }

    public void showServerError(ServerError error) {
        showServerErrorView(error);
    }

    /**
     * "当前功能只对会员开放".
     */
    public void showNoPermissionView() {
        if (statusView != null) {
            statusView.showMemberOnly();
        }
    }

    public void showMemberOnly() {
        showNoPermissionView();
    }

    /**
     * Membership not opened or expired, with its open-VIP button.
     */
    public void showNotOpenedView() {
        if (statusView != null) {
            statusView.showMemberOpen();
        }
    }

    public void showMemberOpen() {
        showNotOpenedView();
    }

    // ---------------- permissions ----------------

    /**
     * True when every permission is granted already. Otherwise asks for the missing ones with
     * requestCode and returns false; the answer goes to the listener set with
     * setOnRequestPermissionResultListener.
     */
    public boolean checkAndRequestPermissions(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    public void setOnRequestPermissionResultListener(OnRequestPermissionResultListener listener) {
        this.permissionResultListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultListener != null) {
            permissionResultListener.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    // ---------------- activity results ----------------

    /**
     * A result the host activity hands on to its pages; handled like one of this fragment's own.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResultReceived(requestCode, resultCode, data);
    }

    /**
     * Every activity result this fragment gets ends here; a subclass overrides it to act on the
     * results meant for it.
     */
    public void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        LogUtil.d(getClass().getSimpleName() + " activity result request:" + requestCode + " result:" + resultCode);
    }

    public interface OnRequestPermissionResultListener {
        void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }
}
