/*
 * Tests WeChat login by handing WXEntryActivity the same kind of Intent the WeChat app would send.
 * wechatAnswers fills a SendAuth.Resp and lets the OpenSDK's MMessageActV2.send build the Intent,
 * through a context that reports WeChat's package and captures the Intent instead of starting it.
 * It then launches WXEntryActivity with that Intent. wechatLogin taps the WeChat button, answers
 * with a code, and expects the login, the user id, the stored WeChat tokens and the nickname.
 * wechatCancelledOrDenied expects a toast for a cancelled answer and one for a refused answer.
 */
package com.nortalin.dqty.wxapi;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class WXEntryTest extends AppTest {

    /** WeChat's answer to the app's auth request, delivered to WXEntryActivity as WeChat sends it. */
    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that travels as the Intent's extras.
        resp.toBundle(bundle);
        final Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous wrapper hand the captured Intent out, since an
        // inner class can only use effectively final locals.
        final Intent[] sent = new Intent[1];
        // The wrapper reports WeChat's package name, so send() records WeChat as the sender. Its
        // startActivity keeps the Intent instead of launching anything.
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + WeChatFactory.WX_APP_ID;
        args.launchMode = 0; // a plain startActivity rather than through a PendingIntent
        MMessageActV2.send(wechat, args);
        // The token extra is added to the captured Intent before WXEntryActivity is built with it.
        // If send() started nothing, sent[0] is null here.
        sent[0].putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, sent[0]).setup().get();
    }

    /** The WeChat button asks WeChat; its code is exchanged for the WeChat user and the app login. */
    @Test
    public void wechatLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btn_login_wechat));

        // The answer is delivered only after the button tap has made the request. The test then
        // waits for the login and for both screens to close.
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "CODE_9527");
        waitUntil(UserManage::isLoggedIn);
        // it ends as a phone login does: the login screen and WeChat's answer screen close
        waitUntil(() -> login.isFinishing() && entry.isFinishing());
        assertEquals(UserManage.LoginType.WeChat, UserManage.getInstance().getLoginType2());
        assertEquals("U9527", UserManage.getInstance().getUserId2());
        assertEquals("oDqty_9527_openid", TokenCache.getIns().getWechatOpenId());
        assertEquals("REFRESH_TOKEN_DEMO_9527", TokenCache.getIns().getWechatRefreshToken());
        assertEquals("球迷9527", WeChatFactory.ins().getWeChatUserInfo().getNickname());
    }

    /** A cancelled or refused WeChat login is told and leaves the user logged out. */
    @Test
    public void wechatCancelledOrDenied() throws Exception {
        // Because the test logs in first, the final assertFalse passes only if the cancelled and
        // refused answers leave no logged-in user.
        login();
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // Running the main looper lets the posted work show its toast before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("您取消了登录", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManage.isLoggedIn());
    }
}
