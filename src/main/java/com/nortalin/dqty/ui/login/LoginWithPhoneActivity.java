/*
 * Runs one screen that either logs in or binds a phone number, chosen by a flag read from the
 * launching intent. Both buttons go through onClick, which checks the phone number first.
 * Send-code starts a 60 s lockout kept in countDown and then requests the code. Submit also checks
 * the code, shows the progress dialog and calls bind or login, each of which closes the dialog on
 * success and on failure. Every request runs on the io scheduler, reports on the main thread and
 * is handed to addSubscription; onDestroy stops the timer.
 */
package com.nortalin.dqty.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.user.UserLoginReq;
import com.nortalin.dqty.api.bean.req.user.UserValidateCodeReq;
import com.nortalin.dqty.api.bean.req.user.WeiXinBindPhoneReq;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.bean.resp.user.UserValidCodeResp;
import com.nortalin.dqty.api.bean.resp.user.WeiXinBindPhoneResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.LogoutEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Phone number + SMS code. With bindPhone the number is bound to the WeChat account that is
 * logged in (UserAPI.weiXinBindPhone); otherwise it logs in with it (UserAPI.userLogin). The
 * code comes from UserAPI.validateCode.
 */
public class LoginWithPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra that carries the bind-or-login choice from start to onCreate.
     */
    private static final String KEY_BIND_PHONE = "KEY_BIND_PHONE";

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    /**
     * Read once in onCreate; it picks the title, the submit text and which request submit sends.
     */
    private boolean bindPhone;
    /**
     * Non-null while the lockout runs; sendCode uses it as its guard, and only onFinish sets it
     * back to null.
     */
    private CountDownTimer countDown;

    /**
     * Without an Activity context Android needs FLAG_ACTIVITY_NEW_TASK to start an activity, so
     * the flag is added only in that case.
     */
    public static void start(Context context, boolean bindPhone) {
        Intent intent = new Intent(context, LoginWithPhoneActivity.class);
        intent.putExtra(KEY_BIND_PHONE, bindPhone);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_phone);
        // A missing extra means false, so a plain launch opens the login mode.
        bindPhone = getIntent().getBooleanExtra(KEY_BIND_PHONE, false);
        setTitle(bindPhone ? "绑定手机号" : "手机号登录");
        initBackBtn();
        etPhone = (EditText) findViewById(R.id.et_phone_number);
        etCode = (EditText) findViewById(R.id.et_code_number);
        tvSendCode = (TextView) findViewById(R.id.tv_send_code);
        // Only needs a listener and its text, so it stays a local.
        TextView tvSubmit = (TextView) findViewById(R.id.tv_login_phone);
        tvSubmit.setText(bindPhone ? "绑定" : "登录");
        // Both views share this listener; onClick tells them apart by id.
        tvSendCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to tvSendCode after the screen is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The phone check comes before the id test, so it gates both buttons; only the trimmed
        // length counts, so surrounding spaces do not matter.
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtil.getInstance().show("请输入正确手机号");
            return;
        }
        // Every other id, here only the submit view, falls through to the submit path.
        if (v.getId() == R.id.tv_send_code) {
            sendCode(phone);
            return;
        }
        String code = etCode.getText().toString().trim();
        // A code is accepted at exactly six characters after trimming.
        if (code.length() != 6) {
            ToastUtil.getInstance().show("请输入正确验证码");
            return;
        }
        // The dialog stays up until the bind or login subscriber dismisses it in onNext or
        // onError.
        showProgressDialog();
        if (bindPhone) {
            bind(phone, code);
        } else {
            login(phone, code);
        }
    }

    /**
     * The button stays off for 60 s; a code the server sends back is filled in.
     */
    private void sendCode(String phone) {
        // Taps during the lockout are ignored rather than sending a second request.
        if (countDown != null) {
            return;
        }
        // The lockout starts before the request, so a failed request still keeps the button off
        // for the full 60 s.
        startCountDown();
        etCode.requestFocus();
        UserValidateCodeReq req = new UserValidateCodeReq();
        req.setPhone(phone);
        addSubscription(Api.ins().getUserAPI().validateCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserValidCodeResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        showError(e, "获取验证码失败");
                    }

                    @Override
                    public void onNext(UserValidCodeResp resp) {
                        // An empty data field means the server did not return the code, and the
                        // user types it in.
                        if (!StringUtil.isEmpty(resp.getData())) {
                            etCode.setText(resp.getData());
                        }
                    }
                }));
    }

    private void startCountDown() {
        // Greys the button text while it is locked; onFinish restores the active colour.
        tvSendCode.setTextColor(Color.parseColor("#c0c0c0"));
        // 60000 ms in total with a tick each 1000 ms.
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms left shows as 59秒后重新发送.
                tvSendCode.setText((millisUntilFinished / 1000) + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                // Clearing the field is what lets sendCode run again.
                countDown = null;
                tvSendCode.setText("重新发送");
                tvSendCode.setTextColor(Color.parseColor("#0296F8"));
            }
        }.start();
    }

    /**
     * After binding, the WeChat user is fetched again so the stored login carries the phone.
     */
    private void bind(String phone, String code) {
        WeiXinBindPhoneReq req = new WeiXinBindPhoneReq();
        // The id of the account that is logged in now, which is the one the phone gets bound to.
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setPhone(phone);
        req.setValidCode(code);
        addSubscription(Api.ins().getUserAPI().weiXinBindPhone(req)
                .flatMap(new Func1<WeiXinBindPhoneResp, Observable<UserLoginResp>>() {
                    @Override
                    public Observable<UserLoginResp> call(WeiXinBindPhoneResp resp) {
                        return UserManage.getInstance().fetchWeChatUser();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        dismissDialog();
                        showError(e, "绑定失败");
                    }

                    @Override
                    public void onNext(UserLoginResp resp) {
                        dismissDialog();
                        // Recorded only after both the bind and the refetch have succeeded.
                        EventTracker.setPhoneBound(LoginWithPhoneActivity.this, true);
                        ToastUtil.getInstance().show("绑定成功");
                        finish();
                    }
                }));
    }

    /**
     * The same steps as LoginActivity's login: store the login, fetch the user, mark the login
     * type and clear the caches of the previous user.
     */
    private void login(String phone, String code) {
        UserLoginReq req = new UserLoginReq();
        req.setLoginName(phone);
        req.setValidCode(code);
        req.setLoginType(0);
        req.setAppVersion(AppUtil.getVersionName());
        req.setRegistSource(1);
        // subscribeOn sits before flatMap, so storing the login and fetching the user both run on
        // the io thread.
        addSubscription(Api.ins().getUserAPI().userLogin(req)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<UserLoginResp, Observable<GetUserInfoResp>>() {
                    @Override
                    public Observable<GetUserInfoResp> call(UserLoginResp loginResp) {
                        // Stored before the fetch, so a login response is already kept even when
                        // fetchUserInfo then fails.
                        UserManage.getInstance().setLoginResp(loginResp);
                        return UserManage.getInstance().fetchUserInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetUserInfoResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        dismissDialog();
                        showError(e, "登录失败");
                    }

                    @Override
                    public void onNext(GetUserInfoResp userInfo) {
                        dismissDialog();
                        // Only a user the server flags as new counts as a registration.
                        if (userInfo.isNewUser()) {
                            EventTracker.onRegister(LoginWithPhoneActivity.this);
                        }
                        // The login type is set before the event is posted, so subscribers already
                        // see a phone login.
                        UserManage.getInstance().setLoginType2(UserManage.LoginType.Phone);
                        EventBus.getDefault().post(new LogoutEvent());
                        finish();
                    }
                }));
    }

    /**
     * A ServerError shows its own message; any other failure shows the caller's fallback text.
     */
    private void showError(Throwable e, String fallback) {
        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : fallback);
    }
}
