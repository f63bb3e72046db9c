/*
 * Login screen for phone-number sign-in: the user enters an 11-digit number, requests a 6-digit
 * code through LoginPresenter, then logs in with both, or starts a WeChat login instead. Text
 * watchers keep both fields digit-only and within length, and a Timer drives the resend countdown
 * label through a main-thread Handler. login() chains the login request with a user-info fetch
 * before closing the screen. The presenter is attached in onCreate, answers through the LoginView
 * callbacks showVerifyCode and showSendCodeError, and is detached in onDestroy. When Api reports
 * debug mode, a long press on the logo opens a dialog, run by the nested UpdateLoadUrlTypeHelper,
 * that switches the load-URL type used by TokenCache and Api.
 */
package com.nortalin.dqty.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.user.UserLoginReq;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.CacheClearEvent;
import com.nortalin.dqty.eventbus.LogoutEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.util.AppUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.nortalin.dqty.wxapi.WeChatFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.functions.Func1;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code_number)
    EditText etCodeNumber;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_login_wechat)
    ImageView btnLoginWechat;
    @BindView(R.id.code_line)
    View codeLine;
    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    @BindView(R.id.tv_register_privacy)
    TextView tvRegisterPrivacy;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Assigned only through setPresenter, which also attaches this view; onDestroy assumes it is
     * non-null.
     */
    private LoginPresenter presenter;

    /**
     * Built by the first startCountdown and kept alive afterwards; later sends reuse it by setting
     * countingDown again, and onDestroy is the only place that cancels it.
     */
    private Timer timer;
    /**
     * Seconds left on the resend countdown; changed on the Timer thread and read by the Handler on
     * the main thread, and put back to 60 when it runs out.
     */
    private int countdownSeconds = 60;
    /**
     * Gate checked on every Timer tick: false after the countdown ends, so ticks do nothing until
     * sendVerifyCode sets it back to true.
     */
    private boolean countingDown = true;

    @Override
    public void finish() {
        super.finish();
        // Pairs with the enter animation in onCreate, so the screen slides out at the bottom
        // whenever it closes, including after a successful login.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content is shown so the slide-in animation applies to this launch.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must precede every helper below, since each of them uses the bound view fields.
        ButterKnife.bind(this);
        transparentStatusBar(true);

        // Attaching the presenter first ensures it exists before any input can call sendCode.
        setPresenter(new LoginPresenterImpl());

        transparentStatusBar();
        initDebugUrlSwitch();
        checkPermissions();
        initInputListeners();

    }

    private void initInputListeners() {
        etPhoneNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps the matching key-up from sending a second
                // request; returning true consumes the key.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    sendVerifyCode();
                    return true;
                }
                return false;
            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last character is checked. Over 11 characters it is dropped with no
                // toast; otherwise a non-digit is dropped with a toast. setText fires this watcher
                // again, so pasting 13 digits loses one character per pass until 11 remain.
                // Setting the selection moves the cursor back to the end after each replace.
                int length = etPhoneNumber.getText().toString().length();
                if (length > 0) {
                    String item = etPhoneNumber.getText().toString();
                    item = item.substring(length - 1, length);
                    if (length > 11) {
                        etPhoneNumber.setText(etPhoneNumber.getText().toString().substring(0, length - 1));
                        etPhoneNumber.setSelection(etPhoneNumber.getText().length());
                        return;
                    }
                    if (!isDigits(item)) {
                        ToastUtil.getInstance().show("请输入数字");
                        etPhoneNumber.setText(etPhoneNumber.getText().toString().substring(0, length - 1));
                        etPhoneNumber.setSelection(etPhoneNumber.getText().length());
                        return;
                    }
                }
                LogUtil.d("length:" + length);
            }
        });

        // Focus starts on the phone field; a valid send later moves it to the code field.
        etPhoneNumber.requestFocus();

        etCodeNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Pressing Enter in the code field submits the login with the same checks as the
                // login button.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    login();
                    return true;
                }
                return false;
            }
        });

        etCodeNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming rules as the phone field, with a limit of 6 characters.
                int length = etCodeNumber.getText().toString().length();
                if (length > 0) {
                    String item = etCodeNumber.getText().toString();
                    item = item.substring(length - 1, length);
                    if (length > 6) {
                        etCodeNumber.setText(etCodeNumber.getText().toString().substring(0, length - 1));
                        etCodeNumber.setSelection(etCodeNumber.getText().length());
                        return;
                    }
                    if (!isDigits(item)) {
                        ToastUtil.getInstance().show("请输入数字");
                        etCodeNumber.setText(etCodeNumber.getText().toString().substring(0, length - 1));
                        etCodeNumber.setSelection(etCodeNumber.getText().length());
                        return;
                    }
                }
                LogUtil.d("length:" + length);
            }
        });
    }

    private void checkPermissions() {
        // checkReadPermission comes from BaseActivity. A result listener is installed only when it
        // returns false, and that listener shows one toast at the first denied entry, then stops
        // scanning.
        if (!checkReadPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 0)) {
            setOnRequestPermissionResultListener(new OnRequestPermissionResultListener() {
                @Override
                public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.getInstance().show("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
                            break;
                        } else {
                            permissions[i].equals(Manifest.permission.READ_PHONE_STATE);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops the presenter from calling back into a destroyed view, and
        // cancelling the timer stops ticks from posting to the handler.
        presenter.detachView();
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void loginWithWeChat() {
        // Only starts the WeChat flow; its outcome is not handled in this method.
        WeChatFactory.ins().doLogin();
    }

    private void sendVerifyCode() {
        String phoneNumber = etPhoneNumber.getText().toString();
        // Requires exactly 11 characters; the watcher already keeps typed input to digits.
        if (StringUtil.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            ToastUtil.getInstance().show("请输入正确手机号");
            return;
        }
        final String s = tvSendCode.getText().toString();
        // While the label shows countdown text neither idle label matches, so taps and Enter
        // presses during the countdown send nothing. A valid send restarts the countdown, asks the
        // presenter for a code and moves focus to the code field.
        if ("重新发送".equals(s) || "发送验证码".equals(s)){
            countingDown = true;
            startCountdown();
            presenter.sendCode(phoneNumber);
            etCodeNumber.requestFocus();
        }
    }

    private void startCountdown() {
        // Only the first call builds the Timer. Later calls return here, and the existing task
        // resumes because sendVerifyCode has just set countingDown to true.
        if (timer != null) return;
        @SuppressLint("HandlerLeak")
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                if(timer==null){return;}
                switch (msg.what) {
                    case 0:
                        if (tvSendCode == null) return;
                        tvSendCode.setTextColor(Color.parseColor("#c0c0c0"));
                        tvSendCode.setText(countdownSeconds + "秒后重新发送");
                        break;
                    case 1:
                        if (tvSendCode == null) return;
                        tvSendCode.setText("重新发送");
                        tvSendCode.setTextColor(Color.parseColor("#0296F8"));
                        break;
                }
            }
        };
        timer = new Timer();
        // Runs immediately and then every 1000 ms. Starting from 60, each tick posts message 0 and
        // decrements, down to 0. The next tick, about 60 seconds after the first, posts message 1,
        // resets the counter to 60 and stops counting.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!countingDown) return;
                if (countdownSeconds < 1) {
                    countdownSeconds = 60;
                    handler.sendEmptyMessage(1);
                    countingDown = false;
                } else {
                    handler.sendEmptyMessage(0);
                    countdownSeconds--;
                }
            }
        }, 0, 1000);
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Controller for the environment dialog. The order of the buttons array sets the type numbers:
     * index i stands for load-URL type i + 1, so the four choices map to types 1 through 4.
     */
    public static class UpdateLoadUrlTypeHelper {
        public UpdateLoadUrlTypeHelper(View view, MaterialDialog dialog) {
            this.dialog = dialog;
            // Binding fills the annotated fields; everything after this line relies on them.
            ButterKnife.bind(this, view);

            buttons = new Button[]{dialogMatchListFilterAll, dialogMatchListFilterJincai, dialogMatchListFilterSfc, dialogMatchListFilterBd};
            dialogMatchFilterTitle.setText("切换环境");
            // The layout is shared with another filter dialog, so its extra labels are hidden and
            // its buttons and title are re-labelled here.
            dialogMatchListFilterAllOpen.setVisibility(View.GONE);
            dialogMatchListFilterJincaiOpen.setVisibility(View.GONE);
            dialogMatchListFilterSfcOpen.setVisibility(View.GONE);
            dialogMatchListFilterBdOpen.setVisibility(View.GONE);
            dialogMatchListFilterAll.setText("开发环境");
            dialogMatchListFilterJincai.setText("测试环境");
            dialogMatchListFilterSfc.setText("线上环境");
            dialogMatchListFilterBd.setText("商务测试环境");
            dialogMatchListFilterBdBack.setVisibility(View.VISIBLE);
        }

        public void applyLoadUrlType(int type) {
            // Closes the dialog on every selection, but writes TokenCache and refreshes the Api
            // paths only when the type really changes, so picking the current type again does
            // nothing more.
            dialog.dismiss();
            if (TokenCache.getIns().getLoadUrlType() != type) {
                TokenCache.getIns().saveLoadUrlType(type);
                //更新 API 路径
                Api.ins().updateApi();
            }
        }

        private MaterialDialog dialog;
        private Button[] buttons;
        /**
         * Index of the highlighted button, not the type; add 1 to get the type.
         */
        private int selectedIndex = 0;
        //是否初始化回填中
        private boolean initializing = true;

        @BindView(R.id.dialog_match_filter_close)
        ImageButton dialogMatchFilterClose;
        @BindView(R.id.dialog_match_list_filter_sure)
        WJTextView dialogMatchListFilterSure;

        @BindView(R.id.dialog_match_filter_title)
        TextView dialogMatchFilterTitle;

        @BindView(R.id.dialog_match_list_filter_all)
        Button dialogMatchListFilterAll;
        @BindView(R.id.dialog_match_list_filter_all_open)
        TextView dialogMatchListFilterAllOpen;
        @BindView(R.id.dialog_match_list_filter_jincai)
        Button dialogMatchListFilterJincai;
        @BindView(R.id.dialog_match_list_filter_jincai_open)
        TextView dialogMatchListFilterJincaiOpen;
        @BindView(R.id.dialog_match_list_filter_sfc)
        Button dialogMatchListFilterSfc;
        @BindView(R.id.dialog_match_list_filter_sfc_open)
        TextView dialogMatchListFilterSfcOpen;
        @BindView(R.id.dialog_match_list_filter_bd)
        Button dialogMatchListFilterBd;
        @BindView(R.id.dialog_match_list_filter_bd_open)
        TextView dialogMatchListFilterBdOpen;
        @BindView(R.id.dialog_match_list_filter_bd_back)
        LinearLayout dialogMatchListFilterBdBack;

        @OnClick({R.id.dialog_match_list_filter_all, R.id.dialog_match_list_filter_jincai,
                R.id.dialog_match_list_filter_sfc, R.id.dialog_match_list_filter_bd})
        public void onViewClicked(View view) {
            // Views are compared by identity. The clicked button turns selected, bold and dark,
            // and every other button turns unselected, normal and grey.
            for (int i = 0, len = buttons.length; i < len; i++) {
                Button button = buttons[i];
                if (button == view) {
                    selectedIndex = i;
                    button.setSelected(true);
                    button.setTextColor(Color.parseColor("#333333"));
                    button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    button.setSelected(false);
                    button.setTextColor(Color.parseColor("#999999"));
                    button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            // While initializing, the highlight changes without saving anything. After
            // selectInitialType returns, each tap applies selectedIndex + 1; for example, the
            // third button applies type 3.
            if (!initializing) {
                applyLoadUrlType(selectedIndex + 1);
            }
        }

        @OnClick({R.id.dialog_match_filter_close, R.id.dialog_match_list_filter_sure})
        public void onOtherClicked(View view) {

            // Only the close button dismisses here, because a chosen option is already applied,
            // and the dialog dismissed, inside onViewClicked.
            if (view.getId() == R.id.dialog_match_filter_close) {
                dialog.dismiss();
            }
        }

        public void selectInitialType(int type) {
            // type must be 1 to 4, since subtracting 1 gives the array index, and any other value
            // throws ArrayIndexOutOfBoundsException. initializing is cleared only after the
            // highlight, so this call neither saves nor dismisses.
            onViewClicked(buttons[type - 1]);
            initializing = false;
        }
    }

    public void initDebugUrlSwitch() {
        // Without debug mode the logo gets no long-press handler at all.
        if (!Api.ins().isDebug()) return;
        final Activity activity = this;
        ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtil.d("----------onLongClick-----");
                int type = TokenCache.getIns().getLoadUrlType();
                // A stored type of 0 is shown as type 2, which highlights the second button;
                // tapping that button then saves 2, because 2 differs from the stored 0.
                if (type == 0) type = 2;
                View view = View.inflate(activity, R.layout.dialog_match_list_filter, null);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.customView(view, false);
                builder.cancelable(true);
                // A fresh dialog and helper are built on each long press, and the initial
                // highlight is set before the dialog is shown.
                MaterialDialog dialog = builder.build();
                new UpdateLoadUrlTypeHelper(view, dialog).selectInitialType(type);
                dialog.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    /** A WeChat login that succeeded (WeChatFactory) ends here as a phone login does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearEvent event) {
        finish();
    }

   void login() {
        String phoneNumber = etPhoneNumber.getText().toString();
        // Same 11-character check as sendVerifyCode; the code must be exactly 6 characters.
        if (StringUtil.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            ToastUtil.getInstance().show("请输入正确手机号");
            return;
        }
        String codeNumber = etCodeNumber.getText().toString();
        if (codeNumber.length() != 6) {
            ToastUtil.getInstance().show("请输入正确验证码");
            return;
        }
        // The progress dialog is dismissed on both the success and the error path below.
        showProgressDialog();
        UserLoginReq loginReq = new UserLoginReq();
        loginReq.setLoginName(phoneNumber);
        loginReq.setValidCode(codeNumber);
        loginReq.setLoginType(0);
        loginReq.setAppVersion(AppUtil.getVersionName());
        loginReq.setRegistSource(1);
        TokenCache.getIns().getLoginBindData();
        // One of two fixed channel ids is chosen by whether Api is in debug mode.
        loginReq.setChannelId(Api.ins().isDebug() ? "2006051443087749001" : "2006051552351339006");
        final Activity activity = this;
        // The login call runs on an io thread, and flatMap stores the login response in UserManage
        // before calling fetchUserInfo. observeOn moves the result to the main thread for UI work,
        // and a failure in either request reaches onError.
        addSubscription(Api.ins().getUserAPI().partnerUserLogin(loginReq).subscribeOn(Schedulers.io())
                .flatMap(new Func1<UserLoginResp, Observable<GetUserInfoResp>>() {
                    @Override
                    public Observable<GetUserInfoResp> call(UserLoginResp loginResp) {
                        UserManage.getInstance().setLoginResp(loginResp);
                        LogUtil.d("userLoginResp:" + loginResp);
                        return UserManage.getInstance().fetchUserInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetUserInfoResp>() {
                    @Override
                    public void onNext(GetUserInfoResp userInfoResp) {
                        LogUtil.d("userInfoResp:" + userInfoResp);
                        dismissDialog();
                        // Registration tracking fires only when the returned user info marks the
                        // user as new.
                        if(userInfoResp.isNewUser()){
                            EventTracker.onRegister(activity);//注册成功
                        }
                        UserManage.getInstance().setLoginType2(UserManage.LoginType.Phone);
                        // The event is posted before finish so subscribers learn of the login
                        // while this screen closes.
                        EventBus.getDefault().post(new LogoutEvent());
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // A ServerError shows its own message; any other failure shows the generic
                        // network toast.
                        if (e instanceof ServerError) {
                            ServerError se = (ServerError) e;
                            ToastUtil.getInstance().show(se.getMsg());
                        } else {
                            ToastUtil.getInstance().show("网络错误，请稍后再试");
                        }
                    }
                }));

    }

    public boolean isDigits(String str) {
        // Matches one or more ASCII digits and nothing else, so an empty string returns false. The
        // pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^[0-9]\\d*$");
        return pattern.matcher(str).matches();
    }

    @OnClick({R.id.icon_back, R.id.btn_login_wechat, R.id.tv_register_agreement, R.id.tv_register_privacy, R.id.tv_send_code, R.id.tv_login_phone, 2131297401})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.btn_login_wechat:
                loginWithWeChat();

                break;
            case R.id.tv_register_agreement:
                // An empty URL means the system config is not loaded yet, so it is requested again
                // and a later tap can open the page.
                String apiUrl = AppConfigHelper.getRegisterServiceAgreementUrl();
                if (TextUtils.isEmpty(apiUrl)) {
                    ToastUtil.getInstance().show("网络错误，请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                    break;
                }
                WebViewActivity.start(this, apiUrl);
                break;
            case R.id.tv_register_privacy:
                String seUrl = AppConfigHelper.getRegisterPrivacyAgreementUrl();
                if (TextUtils.isEmpty(seUrl)) {
                    ToastUtil.getInstance().show("网络错误，请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                    break;
                }
                WebViewActivity.start(this, seUrl);
                break;
            case R.id.tv_send_code:
                sendVerifyCode();
                break;
            case R.id.tv_login_phone:
                login();
                break;
            default:
                break;
        }
    }

    @Override
    public void showVerifyCode(String verifyId, String data) {
        dismissDialog();
        // A non-empty data string goes straight into the code field, where the watcher still trims
        // it to 6 digits; otherwise the field is only made focusable.
        if (StringUtil.isEmpty(data)) {
            etCodeNumber.setFocusable(true);
        } else {
            etCodeNumber.setText(data);
        }
    }

    @Override
    public void showSendCodeError(Throwable e) {
        dismissDialog();
        // Clearing the field keeps an old code from being submitted after a failed send.
        etCodeNumber.setText("");
        if (e instanceof ServerError) {
            ServerError se = (ServerError) e;
            ToastUtil.getInstance().show(se.getMsg());
        } else {
            ToastUtil.getInstance().show("获取验证码失败");
        }
    }


    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
        // attachView runs here, so any presenter passed in is bound to this screen immediately.
        this.presenter.attachView(this);

    }
}
