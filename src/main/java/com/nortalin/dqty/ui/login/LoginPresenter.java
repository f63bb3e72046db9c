package com.nortalin.dqty.ui.login;

import com.nortalin.dqty.ui.base.BasePresenter;

public interface LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Asks the server to send an SMS code to phone (11 digits, checked by the caller).
     */
    void sendCode(String phone);
}
