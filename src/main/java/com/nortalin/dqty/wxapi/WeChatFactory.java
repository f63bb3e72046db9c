/*
 * Holds the process-wide WeChat SDK handle and runs the WeChat login chain: first against the
 * endpoints reached through Api.ins().getWechatAPI(), then against the app's backend.
 * register(Context) must run before getWXApi or doLogin, because both use the WXApi field it sets.
 * doLogin sends an auth request to the WeChat app, and the resulting code comes back through
 * WXEntryActivity into processLogin. processLogin exchanges the code for tokens, fetches the
 * profile and logs in to the backend, storing tokens in TokenCache and the outcome in UserManage.
 * The refresh methods reuse the same endpoints to renew the cached tokens or profile, and outcomes
 * are announced through EventBus as CacheClearEvent or ClearUserEvent.
 */
package com.nortalin.dqty.wxapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.weixin.WXUserLoginReq;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.CacheClearEvent;
import com.nortalin.dqty.eventbus.ClearUserEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.login.LoginWithPhoneActivity;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class WeChatFactory {

    /**
     * The app id sent with the token requests made here and registered on the SDK handle.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Codes compared against BaseResp.errCode in WXEntryActivity and WXPayEntryActivity.
     */
    public static final int ERR_USER_CANCEL = -2;
    public static final int ERR_AUTH_DENIED = -4;
    public static final int ERR_OK = 0;

    /**
     * volatile lets the double-checked locking in ins() publish a fully built instance to other
     * threads.
     */
    private static volatile WeChatFactory ins = null;

    private IWXAPI WXApi;

    /**
     * The last profile fetched by processLogin or refreshUserInfo; it is null until one of them
     * succeeds.
     */
    private WeChatUserInfo weChatUserInfo = null;


    private WeChatFactory() {
    }


    /**
     * Copies the profile fields into a backend login request. Any exception, including one from a
     * null argument, is logged and turns into a null return.
     */
    public static WXUserLoginReq genWXUserLoginReq(WeChatUserInfo weChatUserInfo) {
        try {
            WXUserLoginReq wxUserLoginReq = new WXUserLoginReq();
            wxUserLoginReq.setUnionid(weChatUserInfo.getUnionid());
            wxUserLoginReq.setAppOpenId(weChatUserInfo.getOpenid());
            wxUserLoginReq.setNickname(weChatUserInfo.getNickname());
            wxUserLoginReq.setSex(weChatUserInfo.getSex());
            wxUserLoginReq.setProvince(weChatUserInfo.getProvince());
            wxUserLoginReq.setCity(weChatUserInfo.getCity());
            wxUserLoginReq.setHeadimgurl(weChatUserInfo.getHeadimgurl());
            wxUserLoginReq.setCountry(weChatUserInfo.getCountry());
            TokenCache.getIns().getLoginBindData();
            return wxUserLoginReq;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from building two instances.
     */
    public static WeChatFactory ins() {
        if (ins == null) {
            synchronized (WeChatFactory.class) {
                if (ins == null) {
                    ins = new WeChatFactory();
                }
            }
        }
        return ins;
    }

    public static void toBindPhone(Activity activity) {
        LoginWithPhoneActivity.start(activity,true);
    }

    /**
     * Requires register to have run, because WXApi is used without a null check. The state value
     * comes back unchanged in SendAuth.Resp.state, which WXEntryActivity logs.
     */
    public void doLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        WXApi.sendReq(req);
    }


    public String getOpenId() {
        return TokenCache.getIns().getWechatOpenId();
    }

    /**
     * Re-registers WX_APP_ID on every call, so it replaces an earlier updateShareAppId
     * registration before the handle is used.
     */
    public IWXAPI getWXApi() {
        if (WXApi == null) {
            LogUtil.w("WXApi is not register");
            return null;
        }
        WXApi.registerApp(WX_APP_ID);
        return WXApi;
    }

    public WeChatUserInfo getWeChatUserInfo() {
        return weChatUserInfo;
    }

    /**
     * A single RxJava chain subscribed on the io scheduler. Each flatMap step starts only after
     * the previous reply has been parsed, so the token, profile and backend requests run strictly
     * in order.
     */
    public void processLogin(String code) {
        // The auth code is exchanged with grant type authorization_code, and the first flatMap
        // parses that reply.
        Api.ins().getWechatAPI().getTodayRanking(WX_APP_ID, WX_APP_SECRET, code, "authorization_code")
                .subscribeOn(Schedulers.io()).flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(ResponseBody responseBody) {
                String text = null;
                try {
                    text = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject object = JsonUtils.toJsonObject(text);
                // An errcode key marks a failed token exchange. Only 40029 also wipes the three
                // cached values and posts ClearUserEvent, but every errcode ends the chain with an
                // error that lands in onError below.
                if (object.containsKey("errcode")) {
                    Integer errCode = object.getInteger("errcode");
                    if (errCode == 40029) {
                        LogUtil.i("登录失败");
                        TokenCache.getIns().setWechatAccessToken(null);
                        TokenCache.getIns().setWechatRefreshToken(null);
                        TokenCache.getIns().setWechatOpenId(null);
                        ToastUtil.getInstance().show("登录失败");
                        EventBus.getDefault().post(new ClearUserEvent(true));
                    }
                    return Observable.error(new Exception("get wechat access token error:" + errCode));
                }
                AccessToken accessToken = JsonUtils.fromJson(text, AccessToken.class);
                LogUtil.d(accessToken.toString());
                // Tokens are cached before the profile request, so they stay in TokenCache even if
                // a later step fails.
                TokenCache.getIns().setWechatOpenId(accessToken.getOpenid());
                TokenCache.getIns().setWechatAccessToken(accessToken.getAccess_token());
                TokenCache.getIns().setWechatRefreshToken(accessToken.getRefresh_token());
                return Api.ins().getWechatAPI().getUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
            }
        }).flatMap(new Func1<ResponseBody, Observable<UserLoginResp>>() {
            @Override
            public Observable<UserLoginResp> call(ResponseBody responseBody) {
                String text = null;
                try {
                    text = responseBody.string();
                    LogUtil.i("text:" + text);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject object = JsonUtils.toJsonObject(text);
                // Any errcode, 40003 or not, sends the chain to onError; 40003 only adds a log
                // line.
                if (object.containsKey("errcode")) {
                    Integer errCode = object.getInteger("errcode");
                    if (errCode == 40003) {
                        LogUtil.i("无法获取微信用户信息");
                    }
                    return Observable.error(new Exception("无法获取微信用户信息 error:" + errCode));
                }
                WeChatUserInfo weChatUserInfo = JsonUtils.fromJson(text, WeChatUserInfo.class);
                LogUtil.d(weChatUserInfo.toString());
                // The profile is kept on the singleton before the backend call, so
                // getWeChatUserInfo returns it even if the backend login then fails.
                WeChatFactory.this.weChatUserInfo = weChatUserInfo;
                return Api.ins().getUserAPI().wxUserLoginNew(genWXUserLoginReq(weChatUserInfo));
            }
        }).subscribe(new Subscriber<UserLoginResp>() {
            @Override
            public void onError(Throwable e) {
                // A ServerError carries a backend message to show; any other failure, such as the
                // errcode exceptions above, shows the generic failure toast.
                if (e instanceof ServerError) {
                    ToastUtil.getInstance().show(((ServerError) e).getMsg());
                } else {
                    ToastUtil.getInstance().show("登录失败");
                }
                // Clearing both UserManage entries and posting ClearUserEvent leaves the app
                // logged out after a failure at any step.
                UserManage.getInstance().setUserInfo2(null);
                UserManage.getInstance().setLoginResp(null);
                EventBus.getDefault().post(new ClearUserEvent(true));
            }

            @Override
            public void onNext(UserLoginResp userLoginResp) {
                LogUtil.d("userLoginResp:" + userLoginResp);
                UserManage.getInstance().setLoginResp(userLoginResp);
                LogUtil.w("微信登录成功");
                UserManage.getInstance().setLoginType2(UserManage.LoginType.WeChat);
                userLoginResp.isNewUser();
                // CacheClearEvent signals success, and WXEntryActivity finishes when it receives
                // it.
                EventBus.getDefault().post(new CacheClearEvent());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Performs only the first step of processLogin: the same code exchange, with the same 40029
     * handling, but the result only updates TokenCache, and no profile fetch or backend login
     * follows. Request errors are only logged.
     */
    public void refreshAccessToken(String code) {
        Api.ins().getWechatAPI().getTodayRanking(WX_APP_ID, WX_APP_SECRET, code, "authorization_code")
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String text = null;
                try {
                    text = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject object = JsonUtils.toJsonObject(text);
                if (object.containsKey("errcode")) {
                    Integer errCode = object.getInteger("errcode");
                    if (errCode == 40029) {
                        LogUtil.i("登录失败");
                        TokenCache.getIns().setWechatAccessToken(null);
                        TokenCache.getIns().setWechatRefreshToken(null);
                        TokenCache.getIns().setWechatOpenId(null);
                        ToastUtil.getInstance().show("登录失败");
                        EventBus.getDefault().post(new ClearUserEvent(true));
                    }
                } else {
                    AccessToken accessToken = JsonUtils.fromJson(text, AccessToken.class);
                    LogUtil.d(accessToken.toString());
                    TokenCache.getIns().setWechatOpenId(accessToken.getOpenid());
                    TokenCache.getIns().setWechatAccessToken(accessToken.getAccess_token());
                    TokenCache.getIns().setWechatRefreshToken(accessToken.getRefresh_token());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Uses the cached refresh token to get a new token set. With no refresh token, it posts
     * ClearUserEvent and makes no request.
     */
    public void refreshToken() {
        String refreshToken = TokenCache.getIns().getWechatRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            LogUtil.w("need login");
            EventBus.getDefault().post(new ClearUserEvent(true));
            return;
        }
        Api.ins().getWechatAPI().refreshToken(WX_APP_ID, "refresh_token", refreshToken)
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String text = null;
                try {
                    text = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject object = JsonUtils.toJsonObject(text);
                if (object.containsKey("errcode")) {
                    Integer errCode = object.getInteger("errcode");
                    // Only errcode 40030 clears the cache and forces a new login; any other
                    // errcode leaves the cached tokens as they were.
                    if (errCode == 40030) {
                        LogUtil.i("需要重新登录");
                        ToastUtil.getInstance().show("请重新登录");
                        EventBus.getDefault().post(new ClearUserEvent(true));
                        TokenCache.getIns().setWechatAccessToken(null);
                        TokenCache.getIns().setWechatRefreshToken(null);
                        TokenCache.getIns().setWechatOpenId(null);
                    }
                } else {
                    RefreshToken refreshToken = JsonUtils.fromJson(text, RefreshToken.class);
                    LogUtil.d(refreshToken.toString());
                    // On success, all three cached values are replaced with the ones from the
                    // refresh response.
                    TokenCache.getIns().setWechatAccessToken(refreshToken.getAccess_token());
                    TokenCache.getIns().setWechatRefreshToken(refreshToken.getRefresh_token());
                    TokenCache.getIns().setWechatOpenId(refreshToken.getOpenid());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Reads the cached access token and openid without checking them. On success it replaces
     * weChatUserInfo, while an errcode leaves the previous profile in place.
     */
    public void refreshUserInfo() {
        String token = TokenCache.getIns().getWechatAccessToken();
        String openId = TokenCache.getIns().getWechatOpenId();
        Api.ins().getWechatAPI().getUserInfo(token, openId)
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String text = null;
                try {
                    text = responseBody.string();
                    LogUtil.i("text:" + text);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject object = JsonUtils.toJsonObject(text);
                if (object.containsKey("errcode")) {
                    Integer errCode = object.getInteger("errcode");
                    if (errCode == 40003) {
                        LogUtil.i("无法获取微信用户信息");
                    }
                } else {
                    WeChatUserInfo weChatUserInfo = JsonUtils.fromJson(text, WeChatUserInfo.class);
                    LogUtil.d(weChatUserInfo.toString());
                    WeChatFactory.this.weChatUserInfo = weChatUserInfo;
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Creates the SDK handle for this context and registers WX_APP_ID; until this runs, getWXApi
     * returns null and doLogin cannot send.
     */
    public void register(Context context) {
        WXApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        WXApi.registerApp(WX_APP_ID);
    }

    /**
     * Registers a separate share app id on the same handle; the next getWXApi call registers
     * WX_APP_ID again.
     */
    public void updateShareAppId() {
        //微信分享appid
        String WX_APP_KEY = "YOUR_WX_SHARE_APP_ID";
        WXApi.registerApp(WX_APP_KEY);
    }

}
