/*
 * Asks the server for the newest app version and leads the user to install it, either from an APK
 * downloaded earlier or from a new download through a bound DownloadServise. The constructor calls
 * checkUpdate, which stores the response in newestVersion and passes it to checkVersion. A higher
 * remote version goes to checkLocalApk, which reuses a cached APK with the same version name or
 * calls startUpdate. On Wi-Fi, startUpdate downloads at once; on other networks it shows a dialog
 * whose button installs, or requests permission and downloads. The fields bound and apkReady and
 * the static isWifi carry state between these steps, and the listener learns whether an update
 * exists.
 */
package com.nortalin.dqty.manager;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.DownloadServise;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.resp.GetNewestVersionResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.NetworkUtil;
import com.nortalin.dqty.util.SpUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import rx.Subscriber;

import java.io.File;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateManager {

    private BaseFragment fragment;
    private GetNewestVersionResp newestVersion;
    private MaterialDialog updateDialog;
    private DialogUpdateAppHelper dialogHelper;
    /**
     * True from the moment bindService is requested until a completion callback unbinds. It stops
     * a second bind, and it makes checkLocalApk return at once while a download runs.
     */
    private boolean bound;
    private String downloadUrl = "";
    /**
     * Set when a cached APK matches the newest version name and cleared when installApk starts the
     * installer. Together with isWifi, it decides the dialog's button label and whether the dialog
     * or the installer opens.
     */
    public boolean apkReady;
    public UpdateStatusListener listener;

    public UpdateManager(BaseFragment fragment) {
        this.fragment = fragment;

        // The version check starts as soon as the manager is built, with showDialog false.
        checkUpdate(false);
    }

    /**
     * Static, so every UpdateManager shares it. startUpdate refreshes it, and onUpdateReady,
     * showUpdateDialog, downloadApk and the progress callback read it.
     */
    private static boolean isWifi;

    /**
     * Chooses between a previously downloaded APK and a fresh update. A file counts as valid only
     * when a cached file name exists and the path stored under download.path is an existing
     * regular file. If the name, the cached response or a valid file is missing, it calls
     * startUpdate. Otherwise equal version names mean the file belongs to the newest version, so
     * apkReady is set and onUpdateReady runs.
     */
    private void checkLocalApk(boolean showDialog) {
        // While a download service is bound, a running download is not restarted.
        if (bound)
            return;
        try {
            String localDownloadApkFile = TokenCache.getIns().getDownloadApkFileName();
            GetNewestVersionResp getNewestVersionResp = TokenCache.getIns().getDownloadApkResp();
            boolean validFile = false;
            String dlFile = SpUtil.getInstance().getString("download.path", "");
            File file = new File(dlFile);
            if (localDownloadApkFile != null && file.exists() && file.isFile())
                validFile = true;
            if (StringUtil.isEmpty(localDownloadApkFile) || getNewestVersionResp == null || !validFile) {
                // Only a user-triggered check with no usable file tells the listener false, before
                // startUpdate may report true.
                if (!validFile && showDialog && listener != null) {
                    listener.onUpdateStatusChanged(false);
                }
                startUpdate();
                return;
            }

            // newestVersion is non-null here, because checkVersion, the only caller, returns early
            // without it.
            boolean sameApp = getNewestVersionResp.getVersionName()
                .equals(newestVersion.getVersionName());
            if (sameApp) {
                apkReady = true;
                onUpdateReady(showDialog);
            } else {
                startUpdate();
            }
        } catch (Exception e) {
            // Any failure, such as a null version name, is only logged, and the update flow stops
            // there.
            LogUtil.e(e);
        }
    }

    /**
     * Opens the prompt or the installer for a ready APK, then reports an available update. The
     * prompt is skipped only when forcedUpdate is -1 and showDialog is false, which is the case
     * after onDownloadSuccess or after an installer result.
     */
    private void onUpdateReady(boolean showDialog) {
        try {
            if (newestVersion.getForcedUpdate() != -1 || showDialog) {
                // On Wi-Fi, or with a cached APK, the dialog opens with the install label. After a
                // download on mobile data, apkReady is false, so the installer opens directly.
                if (isWifi || apkReady) {
                    showUpdateDialog(newestVersion);
                } else {
                    installApk();
                }
            }
            if (listener != null) {
                listener.onUpdateStatusChanged(true);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private ProgressDialog progressDialog;

    private void showProgressDialog() {
        // Built once and then reused. It cannot be cancelled by the back key or by a touch
        // outside.
        if (progressDialog != null)
            return;
        progressDialog = new ProgressDialog(fragment.getContext());
        progressDialog.setTitle("正在火速更新中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(1);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Removes the file saved under download.path together with the key. If no such regular file
     * exists, the key is kept.
     */
    private void deleteDownloadedFile() {
        String dlFile = SpUtil.getInstance().getString("download.path", "");
        File file = new File(dlFile);
        LogUtil.d("fileName : " + file.getPath());
        if (file.exists() && file.isFile()) {
            file.delete();
            SpUtil.getInstance().remove("download.path");
        }
    }

    /**
     * Compares the server version with the installed versionCode. A remote value that parses as a
     * long is compared numerically: "105" against versionCode 104 gives 1, which means an update.
     * Otherwise it is compared as text against the versionCode string. When nothing newer exists,
     * the cached APK name, the cached response and the downloaded file are all cleared and the
     * listener gets false.
     */
    public void checkVersion(boolean showDialog) {
        // There is nothing to compare until checkUpdate has stored a response.
        if (newestVersion == null)
            return;
        Context context = fragment.getActivity();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String version = " ";

        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                if (packageInfo.versionName != null)
                    version = packageInfo.versionName;
                version = packageInfo.versionCode + "";

                // version codes are compared as numbers where possible
                int compare;
                try {
                    compare = Long.compare(Long.parseLong(newestVersion.getVersion().trim()), packageInfo.versionCode);
                } catch (NumberFormatException e) {
                    compare = newestVersion.getVersion().compareTo(version);
                }
                if (compare > 0) {
                    downloadUrl = newestVersion.getDownloadUrl();
                    checkLocalApk(showDialog);
                } else {
                    // Clearing these stops checkLocalApk from offering an APK for a version that
                    // is no longer newer.
                    TokenCache.getIns().saveDownloadApkResp(null);
                    TokenCache.getIns().saveDownloadApkFileName(null);
                    deleteDownloadedFile();
                    if (listener != null) {
                        listener.onUpdateStatusChanged(false);
                    }

                    if (showDialog) {
                        ToastUtil.getInstance().show("当前已是最新版本");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setListener(UpdateStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 获取最新版本信息
     */
    public void checkUpdate(boolean showDialog) {
        LogUtil.d("checkUpdate");
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // checkVersion may show dialogs and toasts. Errors are only logged, and newestVersion
        // keeps its previous value.
        Api.ins().getUserAPI().getNewestVersion(new BaseReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GetNewestVersionResp>() {
                @Override
                public void onNext(GetNewestVersionResp getNewestVersionResp) {
                    LogUtil.d("getNewestVersionResp:" + getNewestVersionResp);
                    newestVersion = getNewestVersionResp;
                    checkVersion(showDialog);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e(e);
                }

                @Override
                public void onCompleted() {

                }
            });

    }

    /**
     * Downloads at once if write-storage permission is already granted. Otherwise it registers a
     * result listener on the fragment and downloads only when request 200 returns. A denial shows
     * a toast and reopens the update dialog if it has been built.
     */
    private void requestStoragePermission() {
        boolean isGranted = fragment
            .checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                200);
        if (!isGranted) {
            fragment.setOnRequestPermissionResultListener(
                new BaseFragment.OnRequestPermissionResultListener() {
                    @Override
                    public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                        if (requestCode == 200) {
                            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                                ToastUtil.getInstance().show("更新失败，请确保应用读写存储权限开启", true);
                                if (updateDialog != null)
                                    updateDialog.show();
                                return;
                            }

                            downloadApk(downloadUrl);
                        }
                    }
                });
        } else {
            //permission ready
            downloadApk(downloadUrl);
        }
    }

    /**
     * The dialog is built only on first use and reused afterwards. Its title, description and
     * refuse-button visibility therefore come from the first response passed in. Only the button
     * label and cancelability are refreshed on every call.
     */
    private void showUpdateDialog(GetNewestVersionResp getNewestVersionResp) {
        int forcedUpdate = getNewestVersionResp.getForcedUpdate();

        if (updateDialog == null) {
            View contentView = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.dialog_update_app, null);
            dialogHelper = new DialogUpdateAppHelper(this, contentView);

            //获取版本号
            String versionTitle = getNewestVersionResp.getVersionName();
            // A name with exactly one hyphen shows only the part before it, so "2.1-beta" becomes
            // "2.1". Any other shape is shown whole.
            String[] busVersionName = getNewestVersionResp.getVersionName().split("-");
            if (busVersionName != null && busVersionName.length == 2) {
                versionTitle = busVersionName[0];
            }

            dialogHelper.dialogUpdateAppVersion.setText("全新" + versionTitle + "版本上线啦！");
            dialogHelper.dialogUpdateAppDesc.setText(getNewestVersionResp.getUpdateProfile());

            if (forcedUpdate == 1)
                dialogHelper.dialogUpdateAppRefuse.setVisibility(View.GONE);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getContext());
            builder.customView(contentView, false);
            updateDialog = builder.build();
            updateDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The label also acts as state: DialogUpdateAppHelper reads it back to choose between
        // installing and downloading.
        if (isWifi || apkReady) {
            dialogHelper.dialogUpdateAppUpdate.setText("立即安装");
        } else {
            dialogHelper.dialogUpdateAppUpdate.setText("立即下载");
        }

        updateDialog.setCancelable(forcedUpdate == 1 ? false : true);
        updateDialog.show();
    }

    /**
     * Samples the Wi-Fi state into the static flag for the rest of the flow. On Wi-Fi the download
     * starts without a prompt. On other networks the dialog is shown first and the listener is
     * told that an update exists.
     */
    private void startUpdate() {
        isWifi = NetworkUtil.isWifi(fragment.getContext());
        if (isWifi) {
            requestStoragePermission();
        } else {
            showUpdateDialog(newestVersion);

            if (listener != null)
                listener.onUpdateStatusChanged(true);
        }
    }

    /**
     * The progress dialog appears only off Wi-Fi, where the download starts from the dialog's
     * button. On Wi-Fi the download runs without it.
     */
    private void downloadApk(String url) {
        if (updateDialog != null)
            updateDialog.dismiss();
        if (!isWifi)
            showProgressDialog();
        bindDownloadService(url);
    }

    /**
     * bound is set before bindService, so repeated calls do nothing until a completion callback
     * clears it. Any earlier download file is deleted first, and the URL reaches the service as
     * the download_url extra.
     */
    private void bindDownloadService(String url) {
        if (bound)
            return;

        deleteDownloadedFile();

        Intent intent = new Intent(fragment.getActivity(), DownloadServise.class);
        intent.putExtra("download_url", url);
        bound = true;
        fragment.getContext()
            .bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Registers a progress listener with the connected service. Both completion paths unbind only
     * while bound is true, so whichever fires first unbinds and the other skips it.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            DownloadServise.DownloadBinder binder = (DownloadServise.DownloadBinder) iBinder;

            DownloadServise downloadServise = binder.getService();
            downloadServise.setOnProgressListener(new DownloadServise.OnProgressListener() {

                @Override
                public void onProgress(float progress) {
                    if (progressDialog != null) {
                        // Progress is scaled by 100 for the dialog, so 0.42 shows as 42.
                        progressDialog.setProgress((int) (progress * 100));
                    }
                    LogUtil.d("download progress : " + progress * 100);

                    // When the reported value is exactly 2f, the progress dialog closes (off Wi-Fi
                    // only) and the service is unbound.
                    if (progress == 2f && bound) {

                        if (progressDialog != null && !isWifi) {
                            progressDialog.setProgress(100);
                            progressDialog.dismiss();
                        }
                        LogUtil.d("download success");
                        fragment.getContext().unbindService(serviceConnection);
                        bound = false;
                    }
                }

                @Override
                public void onDownloadSuccess(String downloadApkPath) {
                    // Caching the path and the response lets a later checkLocalApk reuse this file
                    // while the version name still matches.
                    TokenCache.getIns().saveDownloadApkFileName(downloadApkPath);
                    TokenCache.getIns().saveDownloadApkResp(newestVersion);
                    onUpdateReady(false);

                    if (bound) {
                        fragment.getContext().unbindService(serviceConnection);
                        bound = false;
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1200 is the request code that installApk passes to the installer. On return, the ready
        // flow runs again and reopens the dialog or the installer unless forcedUpdate is -1.
        if (requestCode == 1200)
            onUpdateReady(false);
    }

    /**
     * Installs the file whose name onDownloadSuccess cached, then clears apkReady, so that later
     * prompts off Wi-Fi go straight to the installer.
     */
    public void installApk() {
        String localDownloadApkFile = TokenCache.getIns().getDownloadApkFileName();
        DownloadServise.installApk(fragment.getActivity(), localDownloadApkFile, 1200);
        apkReady = false;
    }

    /**
     * Receives true when an update is available or ready. Receives false when none exists, or when
     * a user-triggered check found no usable file.
     */
    public interface UpdateStatusListener {
        void onUpdateStatusChanged(boolean hasUpdate);
    }

    /**
     * Holds the dialog's views, which ButterKnife.bind fills from the inflated layout, and turns
     * button clicks into manager calls. It uses the manager's private updateDialog, which is
     * assigned right after the helper is built.
     */
    public static class DialogUpdateAppHelper {

        @BindView(R.id.dialog_update_app_version) TextView dialogUpdateAppVersion;
        @BindView(R.id.dialog_update_app_desc) TextView dialogUpdateAppDesc;
        @BindView(R.id.dialog_update_app_refuse) WJTextView dialogUpdateAppRefuse;
        @BindView(R.id.dialog_update_app_update) WJTextView dialogUpdateAppUpdate;
        private UpdateManager manager;

        public DialogUpdateAppHelper(UpdateManager manager, View contentView) {
            this.manager = manager;
            ButterKnife.bind(this, contentView);
        }

        @OnClick({R.id.dialog_update_app_refuse, R.id.dialog_update_app_update})
        public void onViewClicked(View view) {
            // The refuse button only dismisses the dialog. The update button decides what to do
            // from its own label, set by showUpdateDialog.
            switch (view.getId()) {
                case R.id.dialog_update_app_refuse:
                    manager.updateDialog.dismiss();
                    break;
                case R.id.dialog_update_app_update:
                    String btnText = dialogUpdateAppUpdate.getText().toString();
                    if ("立即安装".equals(btnText)) {
                        manager.installApk();
                    } else {
                        manager.requestStoragePermission();
                    }
                    break;
            }
        }
    }
}
