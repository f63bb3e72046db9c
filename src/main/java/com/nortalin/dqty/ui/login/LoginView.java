package com.nortalin.dqty.ui.login;

import com.nortalin.dqty.ui.base.BaseView;

public interface LoginView extends BaseView<LoginPresenter> {

    /**
     * The code was sent. data holds the code when the server returns it, else it is empty.
     */
    void showVerifyCode(String verifyId, String data);

    void showSendCodeError(Throwable e);
}
