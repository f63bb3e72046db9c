/*
 * Receives the callbacks that the WeChat SDK delivers through this screen's launching intent and
 * turns them into app actions. onCreate hands the intent to the shared IWXAPI from WeChatFactory,
 * which calls back onReq or onResp on this object. For an auth response, a successful code goes to
 * WeChatFactory.processLogin and the screen is not finished there; onMessageEvent finishes it when
 * a CacheClearEvent arrives, which processLogin posts after a successful backend login. Denied or
 * cancelled auth posts ClearUserEvent instead. Pay and share responses close the screen at once,
 * and share results are first forwarded as a ShareEvent.
 */
package com.nortalin.dqty.wxapi;

import android.os.Bundle;

import com.nortalin.dqty.R;
import com.nortalin.dqty.eventbus.CacheClearEvent;
import com.nortalin.dqty.eventbus.ClearUserEvent;
import com.nortalin.dqty.eventbus.ShareEvent;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wechat_login);
        initBackBtn();
        LogUtil.d("on create");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        // getWXApi returns null until WeChatFactory.register has run, and then no callback is
        // dispatched and the screen only shows its layout.
        IWXAPI iwxapi = WeChatFactory.ins().getWXApi();
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }


    /** The login that this screen's code started succeeded (WeChatFactory). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearEvent event) {
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.d(baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d(JsonUtils.toJson(baseResp));
        // The three type checks are separate ifs, but a response has a single type, so at most one
        // block runs.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            setTitle("微信登录");
            LogUtil.d("err code:" + baseResp.errCode);
            switch (baseResp.errCode) {
                case WeChatFactory.ERR_AUTH_DENIED:
                    ToastUtil.getInstance().show("登录失败");
                    EventBus.getDefault().post(new ClearUserEvent(true));
                    break;
                case WeChatFactory.ERR_OK:
                    SendAuth.Resp req = ((SendAuth.Resp) baseResp);
                    String code = req.code;
                    LogUtil.d("code:%s  country:%s  lang:%s state:%s", code, req.country, req.lang, req.state);
                    WeChatFactory.ins().processLogin(code);
                    break;
                case WeChatFactory.ERR_USER_CANCEL:
                    ToastUtil.getInstance().show("您取消了登录");
                    EventBus.getDefault().post(new ClearUserEvent(true));
                    break;
                default:
                    LogUtil.w("error code is not match,code is:" + baseResp.errCode);
                    break;
            }
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtil.d("onPayFinish,errCode=" + baseResp.errCode);
            finish();
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ShareEvent event = new ShareEvent();
            // errCode and errStr are copied unchanged, so a subscriber sees, for example, 0 for a
            // completed share or -2 for a cancelled one.
            event.type = baseResp.errCode;
            event.media = SHARE_MEDIA.WEIXIN;
            event.content = baseResp.errStr;
            EventBus.getDefault().post(event);
            finish();
        }

    }
}
