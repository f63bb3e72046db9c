/*
 * Loads and updates the user's push-notification switches over the user API and hands the
 * resulting list to an attached PushSettingView. Both requests run on the io scheduler and deliver
 * their callbacks on the Android main thread, which is where the view and toasts are touched. The
 * view lives in one field that attachView sets and detachView clears. Every callback checks it for
 * null, so results that arrive after detach are only logged. Errors appear as a toast: the
 * server's message for ServerError, the localized exception message otherwise.
 */
package com.nortalin.dqty.ui.home.martin;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.UserPushSettingBean;
import com.nortalin.dqty.api.bean.req.user.UpdateUserPushSettingReq;
import com.nortalin.dqty.api.bean.resp.user.UserPushSettingResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushSettingPresenterImpl implements PushSettingPresenter {
    /**
     * Null until attachView runs and again after detachView; callbacks skip all UI work while it
     * is null.
     */
    private PushSettingView view;

    @Override
    public void updateStatus(final List<UserPushSettingBean> settingBeans, final int position) {
        UpdateUserPushSettingReq req = new UpdateUserPushSettingReq();
        req.setUserPushSwitchDtoList(settingBeans);
        Api.ins().getUserAPI()
                .updateUserPushSetting(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (view != null) {
                            if (e instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            } else {
                                ToastUtil.getInstance().show(e.getLocalizedMessage());
                            }
                            if (position < settingBeans.size()) {
                                UserPushSettingBean pushSettingBean = settingBeans.get(position);
                                // Status is treated as a two-state value: 1 becomes 2 and any
                                // other value becomes 1. For example, an entry sent with status 2
                                // is shown with status 1 after a failed request.
                                int status = (pushSettingBean.getStatus() == 1) ? 2 : 1;
                                pushSettingBean.setStatus(status);
                                view.showUserPushSettings(settingBeans);
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        LogUtil.d("userPushSettingsResp:" + baseResp);
                        if (view != null) {
                            // On success the view gets the same list that was sent; the response
                            // body is only logged.
                            view.showUserPushSettings(settingBeans);
                        }
                    }
                });
    }

    @Override
    public void loadSettings() {
        // Asks for the current switch list with an empty base request; nothing is cached here.
        Api.ins().getUserAPI()
                .getUserPushSwitchList(new BaseReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserPushSettingResp>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // As in updateStatus, the error is shown; the view then gets an empty
                        // list in place of its loading view.
                        if (view != null) {
                            if (e instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            } else {
                                ToastUtil.getInstance().show(e.getLocalizedMessage());
                            }
                            view.showUserPushSettings(new ArrayList<UserPushSettingBean>());
                        }
                    }

                    @Override
                    public void onNext(UserPushSettingResp userPushSettingsResp) {
                        LogUtil.d("userPushSettingsResp:" + userPushSettingsResp);
                        if (view != null) {
                            // The server's list goes to the view exactly as returned.
                            view.showUserPushSettings(userPushSettingsResp.getUserPushSwitchDtoList());
                        }
                    }
                });
    }

    @Override
    public void attachView(PushSettingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Requests still in flight keep running, but their callbacks find the view null and leave
        // the UI alone.
        this.view = null;
    }
}
