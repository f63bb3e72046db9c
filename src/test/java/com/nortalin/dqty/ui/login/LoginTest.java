/*
 * Tests the login screen from the outside: how a login gate opens it, the rules on phone and code
 * input, and the agreement links that need the server config. It also covers binding a phone after
 * a WeChat login and the server switch offered only to debug builds. Each test builds its own
 * LoginActivity or reaches it through the app's entry points, then checks the results through
 * UserManage, TokenCache, toasts and started intents.
 */
package com.nortalin.dqty.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.wxapi.WeChatFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /** A login gate opens this screen; phone, code request and code log in, and the gates open. */
    @Test
    public void phoneAndCodeLogin() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // While logged out, the gate returns true and starts the login screen from the caller,
        // which next(...) then picks up.
        assertTrue(UserManage.redirectToLoginIfNeeded(screen));
        LoginActivity login = next(screen, LoginActivity.class);

        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800138000");
        TextView sendCode = login.findViewById(R.id.tv_send_code);
        assertEquals("发送验证码", sendCode.getText().toString());
        click(sendCode);
        // A successful code request turns the button into a countdown whose text ends with the
        // retry suffix. The wait covers the request's round trip.
        waitUntil(() -> sendCode.getText().toString().endsWith("秒后重新发送"));
        ((EditText) login.findViewById(R.id.et_code_number)).setText("123456");
        click(login.findViewById(R.id.tv_login_phone));
        // The screen finishing is the sign that login has completed, and the user, token, nickname
        // and privilege checks below all depend on it.
        waitUntil(login::isFinishing);

        assertTrue(UserManage.isLoggedIn());
        assertEquals(UserManage.LoginType.Phone, UserManage.getInstance().getLoginType2());
        assertEquals("tk-9527-demo", TokenCache.getIns().getAppToken());
        assertEquals("球迷9527", UserManage.getInstance().getUserInfo2().getNickName());
        assertEquals(Integer.valueOf(1), UserManage.getInstance().getPrivilegeValue().getAllAnalysis());
        // Once logged in, the same gate returns false and starts nothing, so no intent is left to
        // read.
        assertFalse(UserManage.redirectToLoginIfNeeded(screen));
        assertNull(nextStarted(screen));
    }

    /** Digits only, at most 11 and 6 of them, and wrong lengths are refused with a toast. */
    @Test
    public void inputRules() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone_number);
        EditText code = login.findViewById(R.id.et_code_number);
        TextView sendCode = login.findViewById(R.id.tv_send_code);

        // A non-digit is dropped as it is typed and a toast is shown, leaving ten digits, which is
        // too short for a phone number.
        phone.setText("1380013800a");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertEquals("1380013800", phone.getText().toString());
        click(sendCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // The button keeps its first label, showing that no code request started for the short
        // number.
        assertEquals("发送验证码", sendCode.getText().toString());
        // Longer input is cut at the eleventh digit for the phone and, below, at the sixth for the
        // code.
        phone.setText("138001380001");
        assertEquals("13800138000", phone.getText().toString());
        phone.setText("1380013800012");
        assertEquals("13800138000", phone.getText().toString());

        code.setText("1234567");
        assertEquals("123456", code.getText().toString());
        // Five digits pass the filter but fail the length check when logging in, so the screen
        // stays open and no one is logged in.
        code.setText("12345");
        click(login.findViewById(R.id.tv_login_phone));
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManage.isLoggedIn());
    }

    /** The agreement and the privacy policy open from the config's addresses, once it is loaded. */
    @Test
    public void agreementAndPrivacy() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register_agreement));
        // Before the config has arrived the link cannot be built, so a network error toast is
        // shown and nothing is started.
        assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
        // The test only waits here and does not request the config itself. Once the config is
        // present, the same tap opens the web view at an address taken from it.
        waitUntil(() -> TokenCache.getIns().getAppConfig() != null);

        click(login.findViewById(R.id.tv_register_agreement));
        Intent agreement = nextStarted(login);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("KEY_URL").endsWith("/h5/agreement.html"));
        click(login.findViewById(R.id.tv_register_privacy));
        assertTrue(nextStarted(login).getStringExtra("KEY_URL").endsWith("/h5/privacy.html"));
    }

    /** After a WeChat login the phone is bound with an SMS code. */
    @Test
    public void bindPhoneAfterWeChatLogin() throws Exception {
        // The WeChat login runs with a given code and is awaited through UserManage before the
        // bind screen is opened from a login screen.
        WeChatFactory.ins().processLogin("CODE_9527");
        waitUntil(UserManage::isLoggedIn);
        LoginActivity from = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WeChatFactory.toBindPhone(from);
        LoginWithPhoneActivity bind = next(from, LoginWithPhoneActivity.class);
        TextView submit = bind.findViewById(R.id.tv_login_phone);
        assertEquals("绑定", submit.getText().toString());

        ((EditText) bind.findViewById(R.id.et_phone_number)).setText("13812345678");
        ((EditText) bind.findViewById(R.id.et_code_number)).setText("12345");
        click(submit);
        // A five-digit code is refused before any code has been requested.
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        TextView sendCode = bind.findViewById(R.id.tv_send_code);
        click(sendCode);
        // Unlike on the login screen, the countdown text is checked right after the tap, with no
        // wait.
        assertTrue(sendCode.getText().toString().endsWith("秒后重新发送"));
        ((EditText) bind.findViewById(R.id.et_code_number)).setText("123456");
        click(submit);
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bound number ends up on the stored login response.
        assertEquals("13812345678", UserManage.getInstance().getLoginResp().getPhone());
    }

    /** A debug build switches servers from a long press on the logo; a release build does not. */
    @Test
    public void debugServerSwitch() {
        // This screen is built before the debug flag is set, so it acts as a release build and
        // offers no long press on the logo.
        LoginActivity release = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(release.findViewById(R.id.iv_logo).isLongClickable());

        // The flag is set on the application's info, so it applies to activities built after this
        // line, including the next screen.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_logo).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("切换环境", ((TextView) dialog.findViewById(R.id.dialog_match_filter_title)).getText().toString());
        TextView test = dialog.findViewById(R.id.dialog_match_list_filter_jincai);
        TextView online = dialog.findViewById(R.id.dialog_match_list_filter_sfc);
        assertEquals("测试环境", test.getText().toString());
        // When the dialog opens, the current environment is the option shown as selected.
        assertTrue(test.isSelected());
        assertEquals("线上环境", online.getText().toString());

        click(online);
        // Idling the main looper lets the dialog dismiss before the checks, and the chosen
        // environment is then read back from TokenCache.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(3, TokenCache.getIns().getLoadUrlType());
    }
}
