package com.nortalin.dqty.ui.login;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.user.UserValidateCodeReq;
import com.nortalin.dqty.api.bean.resp.user.UserValidCodeResp;
import com.nortalin.dqty.util.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the SMS code for the phone login. The login itself goes through the same partner service
 * (partnerUserLogin), so the code is asked for there too.
 */
public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;

    @Override
    public void attachView(LoginView loginView) {
        this.view = loginView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void sendCode(String phone) {
        UserValidateCodeReq req = new UserValidateCodeReq();
        req.setPhone(phone);
        Api.ins().getUserAPI().partnerValidateCode(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserValidCodeResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // The view tells a ServerError message apart from other failures.
                        if (view != null) {
                            view.showSendCodeError(e);
                        }
                    }

                    @Override
                    public void onNext(UserValidCodeResp resp) {
                        if (view != null) {
                            view.showVerifyCode(resp.getVerifyId(), resp.getData());
                        }
                    }
                });
    }
}
