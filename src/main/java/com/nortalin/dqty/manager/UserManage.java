/*
 * Keeps the signed-in user's session in one process-wide instance: the login response, the profile
 * and two privilege sets. The login response and the profile are also saved as JSON in TokenCache.
 * Getters load lazily from TokenCache on first use, and setters update memory and storage
 * together. Network helpers built on Api's user API refresh privileges and the profile, look up
 * the WeChat user and submit feedback, storing their results through the same setters. Login state
 * is judged only by a non-empty app token and login type.
 */
package com.nortalin.dqty.manager;

import android.content.Context;
import android.text.TextUtils;

import com.nortalin.dqty.App;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.SynSuggestBean;
import com.nortalin.dqty.api.bean.req.user.SynSuggestReq;
import com.nortalin.dqty.api.bean.req.user.UserBasePageReq;
import com.nortalin.dqty.api.bean.req.user.UserVipPrivilegeReq;
import com.nortalin.dqty.api.bean.req.weixin.WXGetUserInfoReq;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.bean.resp.user.UserVipPrivilegeResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.ReservedEventC;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.login.LoginWithPhoneActivity;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.wxapi.WeChatFactory;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserManage {

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile UserManage instance;
    private UserLoginResp loginResp;

    private UserManage() {

    }

    /**
     * 返回true为跳转登录页 否则为已登录
     */
    public static boolean redirectToLoginIfNeeded(Context context) {
        if (!isLoggedIn()) {
            LogUtil.d("pushTpLogin actovity +" + context.getClass().getSimpleName());
            LoginActivity.startMe(context);
            return true;
        }
        return false;
    }

    /**
     * The check outside the lock keeps later calls free of locking. The second check inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static UserManage getInstance() {
        if (instance == null) {
            synchronized (UserManage.class) {
                if (instance == null) {
                    instance = new UserManage();
                }
            }
        }
        return instance;
    }

    /**
     * 是否登陆
     *
     * @return true 已经登陆
     */
    public static boolean isLoggedIn() {
        String appToken = TokenCache.getIns().getAppToken();
        String loginType = TokenCache.getIns().getLoginType();
        // Both values must be non-empty, so a token saved without a login type still counts as
        // logged out.
        return !TextUtils.isEmpty(appToken) && !TextUtils.isEmpty(loginType);
    }

    /**
     * privilegeValue holds the VIP privileges and basicPrivilege the basic set from the profile
     * response. Neither is persisted, and each getter falls back to a default object when the
     * field is null.
     */
    private PrivilegeValueBean privilegeValue, basicPrivilege;

    public void setPrivilegeValue(PrivilegeValueBean privilegeValue) {
        this.privilegeValue = privilegeValue;
    }

    public UserLoginResp getLoginResp() {
        // Parses the stored login JSON only while nothing is in memory. If nothing is stored, it
        // returns null and tries again on the next call.
        if (this.loginResp == null) {
            String userInfo = TokenCache.getIns().getLoginUserInfo();
            if (!TextUtils.isEmpty(userInfo)) {
                this.loginResp = JsonUtils.fromJson(userInfo, UserLoginResp.class);
            }
        }
        return this.loginResp;
    }
    /**
     * Returns a fresh object with every numeric field set here to 0, tagged with the current user
     * id, which is null when there is no login response.
     */
    public PrivilegeValueBean createDefaultPrivilege(){
        PrivilegeValueBean privilege = new PrivilegeValueBean();
        privilege.setMonthYpFree(0);
        privilege.setMonthJcFree(0);
        privilege.setDayData(0);
        privilege.setUserId(getUserId2());
        privilege.setMonthGp(0);
        privilege.setMonthGpFree(0);
        privilege.setDayVoice(0);
        privilege.setMonthYp(0);
        privilege.setMonthJc(0);
        privilege.setSchemeAssess(0);
        privilege.setOddsSetting(0);
        privilege.setBetScatter(0);
        privilege.setColdJudge(0);
        privilege.setOddsWave(0);
        privilege.setAllAnalysis(0);
        privilege.setBigDataReport(0);
        return privilege;
    }
    /**
     * 会员权限
     */
    public PrivilegeValueBean getPrivilegeValue() {
        // The default fills in, so this getter never returns null. setPrivilegeValue(null) only
        // lasts until the next read.
        if (this.privilegeValue == null) {
            privilegeValue = createDefaultPrivilege();
        }
        return this.privilegeValue;
    }

    /**
     * 获取服务器返回的安全动态码
     */
    public String getSecretKey2() {
        // Goes through getLoginResp, so the stored login is loaded if it is not yet in memory.
        if (getLoginResp() != null)
            return getLoginResp().getSecretKey();
        return null;
    }

    /**
     * 获取userId
     */
    public String getUserId2() {
        if (getLoginResp() != null) {
            return getLoginResp().getUserId();
        }
        return null;
    }

    private GetUserInfoResp userInfoResp;

    public GetUserInfoResp getUserInfo2() {
        // Parses lazily like getLoginResp, but any exception while parsing is logged and null is
        // returned.
        if (this.userInfoResp == null) {
            String userId = TokenCache.getIns().getUserInfo();
            if (!TextUtils.isEmpty(userId)) {
                try {
                    this.userInfoResp = JsonUtils.fromJson(userId, GetUserInfoResp.class);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        }
        return this.userInfoResp;
    }

    public int getVipType() {
        GetUserInfoResp userInfo2 = getInstance().getUserInfo2();
        if (userInfo2 != null) {
            return userInfo2.getVipType();
        }
        // 0 when no profile is cached or stored.
        return 0;
    }

    /**
     * Does nothing when logged out. The response replaces privilegeValue on the main thread, and
     * an error leaves the old value in place.
     */
    public void refreshVipPrivilege() {
        if (!isLoggedIn())
            return;
        Api.ins().getUserAPI()
            .userVipPrivilege(new UserVipPrivilegeReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserVipPrivilegeResp>() {
                @Override
                public void onNext(UserVipPrivilegeResp userVipPrivilegeResp) {
                    setPrivilegeValue(userVipPrivilegeResp.getPrivilegeValueBean());
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e(e);
                }

                @Override
                public void onCompleted() {

                }
            });
    }

    /**
     * The map step stores the profile, the VIP privileges and the basic privileges before the
     * response is emitted, so subscribers see the cache already updated. The caller chooses the
     * observing thread.
     */
    public Observable<GetUserInfoResp> fetchUserInfo() {
        UserBasePageReq userBasePageReq = new UserBasePageReq();
        userBasePageReq.setUserId(getUserId2());
        userBasePageReq.setQueryConfig(true);
        return Api.ins().getUserAPI().getUserInfo(userBasePageReq)
            .map(new Func1<GetUserInfoResp, GetUserInfoResp>() {
                @Override public GetUserInfoResp call(GetUserInfoResp getUserInfoResp) {
                    setUserInfo2(getUserInfoResp);
                    setPrivilegeValue(getUserInfoResp.getPrivilegeValueBean());
                    setBasicPrivilege(getUserInfoResp.getPrivilegeBasicBean());
                    return getUserInfoResp;
                }
            }).subscribeOn(Schedulers.io())
            ;

    }

    /**
     * Uses the open id from the saved login, or from WeChatFactory when there is none. Inside map,
     * it also makes a blocking privilege request with execute(). A failure there is only logged,
     * and the login response is saved through setLoginResp either way.
     */
    public Observable<UserLoginResp> fetchWeChatUser() {
        WXGetUserInfoReq req = new WXGetUserInfoReq();
        if (getLoginResp() != null) {
            req.setAppOpenId(getLoginResp().getAppOpenId());
        } else {
            req.setAppOpenId(WeChatFactory.ins().getOpenId());
        }
        return Api.ins().getUserAPI()
            .wxGetUserIdByOpenId(req)
            .subscribeOn(Schedulers.io())
            .map(new Func1<UserLoginResp, UserLoginResp>() {
                @Override public UserLoginResp call(UserLoginResp userLoginResp) {
                    try {
                        UserVipPrivilegeResp body =
                            Api.ins().getUserAPI().userVipPrivilegeAsync(new UserVipPrivilegeReq())
                                .execute().body();
                        setPrivilegeValue(body.getPrivilegeValueBean());
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                    setLoginResp(userLoginResp);
                    return userLoginResp;
                }
            }).subscribeOn(Schedulers.io());
    }

    /**
     * 刷新用户信息，fetchUserInfo 会保存结果和权限
     */
    public void updateUserInfo() {
        if (!isLoggedIn())
            return;
        // Subscribes only for the side effects of fetchUserInfo. The callbacks just log, so no
        // main-thread scheduler is added.
        fetchUserInfo().subscribe(new Subscriber<GetUserInfoResp>() {
            @Override
            public void onNext(GetUserInfoResp getUserInfoResp) {
                LogUtil.d("userInfo updated, vipType:" + getUserInfoResp.getVipType());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 微信登录没有手机号时，先从服务器取最新的登录信息，仍没有手机号就打开绑定手机页
     */
    public void checkBindPhone() {
        fetchWeChatUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserLoginResp>() {
                @Override
                public void onNext(UserLoginResp userLoginResp) {
                    // The phone is read from the response just fetched and saved, not from the
                    // previously cached login.
                    if (StringUtil.isEmpty(userLoginResp.getPhone())) {
                        LoginWithPhoneActivity.start(App.getInstance(), true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e(e);
                }

                @Override
                public void onCompleted() {

                }
            });
    }

    public enum LoginType {
        Phone, WeChat
    }

    public LoginType getLoginType2() {
        String loginType = TokenCache.getIns().getLoginType();
        if (loginType == null)
            return null;
        // Maps the stored name back to the enum. A stored string other than Phone or WeChat makes
        // valueOf throw IllegalArgumentException.
        return LoginType.valueOf(loginType);
    }

    /**
     * Posts a ReservedEventC only when the old and the new profile both have a non-null VIP type
     * and the values differ, for example 0 to 2. With no profile in memory, nothing is posted. The
     * new value, or null, is then written to TokenCache.
     */
    public void setUserInfo2(GetUserInfoResp userInfo) {
        if (this.userInfoResp != null && userInfo != null) {
            Integer vipType = this.userInfoResp.getVipType();
            Integer vipType1 = userInfo.getVipType();
            // The types are compared with intValue because != on two Integer objects compares
            // references.
            if (vipType != null && vipType1 != null && vipType.intValue() != vipType1.intValue()) {
                //vip类型发生变化
                ReservedEventC eventC = new ReservedEventC();
                EventBus.getDefault().post(eventC);
            }
        }
        this.userInfoResp = userInfo;
        if (this.userInfoResp != null) {
            TokenCache.getIns().setUserInfo(JsonUtils.toJson(this.userInfoResp));
        } else {
            TokenCache.getIns().setUserInfo(null);
        }
    }

    /**
     * 保存appToken及登录信息
     */
    public void setLoginResp(UserLoginResp resp) {
        // Null clears the in-memory login, the token and the stored login JSON. A response with an
        // empty token is ignored, which keeps the previous login. Otherwise the token and the
        // response JSON are saved together.
        if (resp == null) {
            loginResp = resp;
            TokenCache.getIns().setAppToken(null);
            TokenCache.getIns().setLoginUserInfo(null);
        }
        if (resp != null && !StringUtil.isEmpty(resp.getToken())) {
            loginResp = resp;
            TokenCache.getIns().setAppToken(resp.getToken());
            TokenCache.getIns().setLoginUserInfo(JsonUtils.toJson(resp));
        }
    }

    public PrivilegeValueBean getBasicPrivilege() {
        if(basicPrivilege == null){
            basicPrivilege = createDefaultPrivilege();
        }
        return basicPrivilege;
    }

    public void setBasicPrivilege(PrivilegeValueBean basicPrivilege) {
        this.basicPrivilege = basicPrivilege;
    }

    public void setLoginType2(LoginType loginType) {
        // Stores the enum name, the form that getLoginType2 parses back. A null argument throws
        // NullPointerException.
        TokenCache.getIns().setLoginType(loginType.name());
    }

    /**
     * Sends one feedback entry with the current user id (null when not logged in) and the given
     * type. The response is ignored and errors are only logged.
     */
    public void submitSuggestion(int type, String msg) {
        SynSuggestBean synSuggestBean = new SynSuggestBean();
        synSuggestBean.setUserId(UserManage.getInstance().getUserId2());
        synSuggestBean.setUserType(type);
        synSuggestBean.setContent(msg);
        List<SynSuggestBean> list = new ArrayList<>();
        list.add(synSuggestBean);
        SynSuggestReq synSuggestReq = new SynSuggestReq();
        synSuggestReq.setSynSuggestDoList(list);
        Api.ins().getUserAPI().synSuggest(synSuggestReq).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }
        });

    }

}
