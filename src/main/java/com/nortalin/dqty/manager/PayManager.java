/*
 * Starts payments through the Alipay and WeChat SDKs for three kinds of purchase: schemes,
 * recharge options and VIP plans. The Alipay methods share aliPayObservable, which runs the
 * blocking SDK call on an io thread and returns to the main thread. They then map the result
 * status to a typed PayBaseEvent subclass and post it on the default EventBus. The WeChat methods
 * parse the server's pay info into a PayReq, attach the purchase details as JSON extData, send the
 * request and return; they post no event here. trackPayment reports successful Alipay payments.
 */
package com.nortalin.dqty.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.nortalin.dqty.api.bean.commonBean.index.VIPLevelInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPPriceBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.commonBean.user.RechargeOptionBean;
import com.nortalin.dqty.eventbus.IEvent;
import com.nortalin.dqty.eventbus.RechargeEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.ui.pay.PayResult;
import com.nortalin.dqty.ui.pay.WeChatPayInfo;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.wxapi.WeChatFactory;
import com.nortalin.dqty.wxapi.WeChatPayExt;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import rx.Subscriber;
import rx.functions.Func1;

import java.lang.ref.WeakReference;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayManager {

    /**
     * Wraps the blocking Alipay payV2 call in an Observable. The activity is held through a
     * WeakReference, and the payment runs only once a subscriber attaches.
     */
    public static Observable<Map<String, String>> aliPayObservable(final Activity activity, final String orderInfo) {

        // subscribeOn and the first observeOn both use io, so payV2 runs off the main thread; the
        // trailing observeOn delivers the result map back on the Android main thread.
        return Observable.just(new WeakReference<>(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<WeakReference<Activity>, Observable<Map<String, String>>>() {
                    @Override
                    public Observable<Map<String, String>> call(WeakReference<Activity> weakReference) {
                        // get() returns null if the activity has already been garbage collected by
                        // the time this io work runs.
                        Activity payActivity = weakReference.get();
                        Observable<Map<String, String>> apiCall = null;
                        final PayTask alipay = new PayTask(payActivity);
                        // payV2 blocks the calling thread until the payment flow returns its
                        // result map, which is why this runs on io.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        apiCall = Observable.just(result);
                        return apiCall;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pays for a scheme with Alipay and posts a SchemeEvent with the schemeId, the ali pay type
     * and the outcome. Errors from the observable are only logged, so no event is posted in that
     * case.
     */
    public static void aliPayScheme(final Activity activity, final String orderInfo, final SchemeBean scheme
            , final double realPrice) {
        aliPayObservable(activity, orderInfo).subscribe(new Subscriber<Map<String, String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }

            @Override
            public void onNext(Map<String, String> stringStringMap) {
                SchemeEvent schemeEvent = new SchemeEvent();
                schemeEvent.setSchemeId(scheme.getSchemeId());
                schemeEvent.setPayType(IEvent.PayType.ali);
                PayResult payResult = new PayResult(stringStringMap);
                LogUtil.d("payResult:" + payResult);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Only this success branch reports the paid amount to tracking.
                    schemeEvent.setSuccess(true);
                    schemeEvent.setMessage("支付成功");
                    // 跟踪事件
                    trackPayment(activity, "支付宝", realPrice);
                } else {
                    // Any status other than 9000 is a failure. A status of 8000 only switches the
                    // message to the pending text, and a null status also falls through to the
                    // plain failure message.
                    schemeEvent.setSuccess(false);
                    // 8000代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        schemeEvent.setMessage("支付结果确认中");
                    } else {
                        schemeEvent.setMessage("支付失败");
                    }
                }
                // Posted on the main thread for every result map the SDK returns, successful or
                // not.
                EventBus.getDefault().post(schemeEvent);
            }
        });
    }

    /**
     * Same flow as aliPayScheme, but it posts a RechargeEvent and hands the recharge option id to
     * setRechargeOptionId.
     */
    public static void aliPayRecharge(final Activity activity, final String orderInfo, final RechargeOptionBean recharge
            , final double realPrice) {
        aliPayObservable(activity, orderInfo).subscribe(new Subscriber<Map<String, String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e);
            }

            @Override
            public void onNext(Map<String, String> stringStringMap) {
                com.nortalin.dqty.eventbus.RechargeEvent rechargeEvent = new RechargeEvent();
                rechargeEvent.setRechargeOptionId(recharge.getRechargeOptionId());
                rechargeEvent.setPayType(IEvent.PayType.ali);
                PayResult payResult = new PayResult(stringStringMap);
                LogUtil.d("payResult:" + payResult);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    rechargeEvent.setSuccess(true);
                    rechargeEvent.setMessage("支付成功");
                    // Tracking runs on success only, as in the scheme flow.
                    trackPayment(activity, "支付宝", realPrice);
                } else {
                    rechargeEvent.setSuccess(false);
                    // 8000代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        rechargeEvent.setMessage("支付结果确认中");
                    } else {
                        rechargeEvent.setMessage("支付失败");
                    }
                }
                EventBus.getDefault().post(rechargeEvent);
            }
        });
    }

    /**
     * Same Alipay flow again, posting a VipPayEvent. The event gets the month from vipPrice and
     * the group and type from vipLevel before the result is parsed.
     */
    public static void aliPayVip(final Activity activity, final String orderInfo, final VIPLevelInfoBean vipLevel
            , final VIPPriceBean vipPrice, final double realPrice) {
        aliPayObservable(activity, orderInfo)
                .subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        VipPayEvent vipEvent = new VipPayEvent();
                        vipEvent.setVipId(vipLevel.getVipId());
                        vipEvent.setPayType(IEvent.PayType.ali);
                        vipEvent.setVipMonth(vipPrice.getVipMonth());
                        vipEvent.setVipGroup(vipLevel.getVipGroup());
                        vipEvent.setVipType(vipLevel.getType());

                        PayResult payResult = new PayResult(stringStringMap);
                        LogUtil.d("payResult:" + payResult);
                        payResult.parse();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            vipEvent.setSuccess(true);
                            vipEvent.setMessage("支付成功");
                            trackPayment(activity, "支付宝", realPrice);
                        } else {
                            vipEvent.setSuccess(false);
                            // 8000代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                vipEvent.setMessage("支付结果确认中");
                            } else {
                                vipEvent.setMessage("支付失败");
                            }
                        }
                        EventBus.getDefault().post(vipEvent);
                    }
                });
    }

    /**
     * Builds a WeChat PayReq from the server's payInfo JSON and sends it through the shared
     * IWXAPI. The pay purpose, scheme id and real price go along as JSON in extData.
     */
    public static void wechatPayScheme(String payInfo, SchemeBean scheme, double realPrice) {
        LogUtil.d("weChat pay");
        // payInfo must deserialize to WeChatPayInfo; each of its fields is copied onto the PayReq
        // below.
        WeChatPayInfo weChatPayInfo = JsonUtils.fromJson(payInfo, WeChatPayInfo.class);
        LogUtil.d("wechat pay info:" + weChatPayInfo);
        IWXAPI api = WeChatFactory.ins().getWXApi();
        PayReq request = new PayReq();
        request.appId = weChatPayInfo.getAppid();
        request.partnerId = weChatPayInfo.getPartnerid();
        request.prepayId = weChatPayInfo.getPrepayid();
        request.packageValue = weChatPayInfo.getPackageX();
        request.nonceStr = weChatPayInfo.getNoncestr();
        request.timeStamp = weChatPayInfo.getTimestamp();
        request.sign = weChatPayInfo.getPaySign();
        // 微信支付额外信息
        WeChatPayExt ext = new WeChatPayExt();
        ext.setPayFor(WeChatPayExt.PayFor.scheme);
        ext.setId(scheme.getSchemeId());
        ext.setRealPrice(realPrice);
        // extData is the only place the purchase purpose, id and price are attached; every other
        // PayReq field comes from the server payload.
        request.extData = JsonUtils.toJson(ext);
        // sendReq hands the request to WeChat, and the method returns without waiting for the
        // payment result.
        api.sendReq(request);
    }

    /**
     * Same request build as wechatPayScheme, tagged recharge, with the recharge option id in
     * extData.
     */
    public static void wechatPayRecharge(String payInfo, RechargeOptionBean recharge, double realPrice) {
        LogUtil.d("weChat pay");
        WeChatPayInfo weChatPayInfo = JsonUtils.fromJson(payInfo, WeChatPayInfo.class);
        LogUtil.d("wechat pay info:" + weChatPayInfo);
        IWXAPI api = WeChatFactory.ins().getWXApi();
        PayReq request = new PayReq();
        request.appId = weChatPayInfo.getAppid();
        request.partnerId = weChatPayInfo.getPartnerid();
        request.prepayId = weChatPayInfo.getPrepayid();
        request.packageValue = weChatPayInfo.getPackageX();
        request.nonceStr = weChatPayInfo.getNoncestr();
        request.timeStamp = weChatPayInfo.getTimestamp();
        request.sign = weChatPayInfo.getPaySign();
        // 微信支付额外信息
        WeChatPayExt ext = new WeChatPayExt();
        ext.setPayFor(WeChatPayExt.PayFor.recharge);
        ext.setId(recharge.getRechargeOptionId());
        ext.setRealPrice(realPrice);
        request.extData = JsonUtils.toJson(ext);
        api.sendReq(request);
    }

    /**
     * Same request build, tagged vip; extData also carries the month, VIP type and group alongside
     * the id and price.
     */
    public static void wechatPayVip(String payInfo, VIPLevelInfoBean vipLevel, VIPPriceBean vipPrice, double realPrice) {
        LogUtil.d("weChat pay");
        WeChatPayInfo weChatPayInfo = JsonUtils.fromJson(payInfo, WeChatPayInfo.class);
        LogUtil.d("wechat pay info:" + weChatPayInfo);
        IWXAPI api = WeChatFactory.ins().getWXApi();
        PayReq request = new PayReq();
        request.appId = weChatPayInfo.getAppid();
        request.partnerId = weChatPayInfo.getPartnerid();
        request.prepayId = weChatPayInfo.getPrepayid();
        request.packageValue = weChatPayInfo.getPackageX();
        request.nonceStr = weChatPayInfo.getNoncestr();
        request.timeStamp = weChatPayInfo.getTimestamp();
        request.sign = weChatPayInfo.getPaySign();
        // 微信支付额外信息
        WeChatPayExt ext = new WeChatPayExt();
        ext.setPayFor(WeChatPayExt.PayFor.vip);
        ext.setId(vipLevel.getVipId());
        ext.setMonth(vipPrice.getVipMonth());
        ext.setVipType(vipLevel.getType());
        ext.setVipGroup(vipLevel.getVipGroup());
        ext.setRealPrice(realPrice);
        request.extData = JsonUtils.toJson(ext);
        api.sendReq(request);
    }

    /**
     * Reports a completed payment: the amount goes to EventTracker in cents, then an event named
     * after the payment channel is logged.
     */
    public static void trackPayment(Activity a, String name, double realPrice) {
        JSONObject pro = new JSONObject();

        pro.put("realPayMoney", realPrice);
        // Amount is sent in cents, rounded to the nearest cent, so
        // 12.5 gives 1250 and 19.90 gives 1990.
        EventTracker.trackAmount(a, (int) Math.round(realPrice * 100));
        // One string serves as both event id and label; for example, name 支付宝 yields 支付宝支付.
        EventTracker.onEvent(a, name + "支付", name + "支付");
    }

    /**
     * 支付方式
     */
    public enum PayMethod {
        alipay,
        wechat,
        none
    }
}
