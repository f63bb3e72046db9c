/*
 * Handles the WeChat SDK's payment result and rebroadcasts it as an app event chosen by what was
 * being paid for. onCreate passes the launching intent to the shared IWXAPI, which calls onResp.
 * The PayResp's extData string is parsed back into a WeChatPayExt, and its payFor picks a
 * SchemeEvent, VipPayEvent or RechargeEvent. Each event carries the item id, the wechat pay type,
 * a success flag and a tip chosen from errCode. A successful payment is also reported to
 * PayManager.trackPayment with the ext's realPrice, and then the screen finishes.
 */
package com.nortalin.dqty.wxapi;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nortalin.dqty.R;
import com.nortalin.dqty.eventbus.IEvent;
import com.nortalin.dqty.eventbus.RechargeEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.manager.PayManager;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay);
        initBackBtn();
        setTitle("微信支付");
        LogUtil.d("on create");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        // With no registered WXApi nothing is dispatched, onResp never runs, and the screen stays
        // open.
        IWXAPI iwxapi = WeChatFactory.ins().getWXApi();
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.d("baseReq:" + JsonUtils.toJson(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("baseResp" + JsonUtils.toJson(baseResp));
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only PayResp exposes extData; any other response object of the pay type is logged
            // and skipped, and finish() still runs.
            if (baseResp instanceof PayResp) {
                PayResp payResp = (PayResp) baseResp;

                WeChatPayExt weChatPayExt = JsonUtils.fromJson(payResp.extData, WeChatPayExt.class);
                // This early return also skips the finish() at the end, so the screen stays open
                // when extData is missing or cannot be parsed.
                if (weChatPayExt == null) {
                    LogUtil.w("weChatPayExt is null");
                    return;
                }
                if (weChatPayExt.getPayFor() == WeChatPayExt.PayFor.scheme) {
                    String tip = "";
                    SchemeEvent schemeEvent = new SchemeEvent();
                    schemeEvent.setSchemeId(weChatPayExt.getId());
                    schemeEvent.setPayType(IEvent.PayType.wechat);
                    // Success depends only on errCode == 0. For example, errCode -2 gives success
                    // false and the cancel tip, while a code outside the three cases below gives
                    // success false and an empty tip.
                    schemeEvent.setSuccess(baseResp.errCode == WeChatFactory.ERR_OK);
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            tip = "支付成功";
                            // Tracking runs only in the ERR_OK case, so cancelled or failed
                            // payments are never counted.
                            PayManager.trackPayment(this, "微信", weChatPayExt.getRealPrice());
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            tip = "取消支付";
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            tip = "支付失败";
                            break;
                    }
                    schemeEvent.setMessage(tip);
                    EventBus.getDefault().post(schemeEvent);
                } else if ((weChatPayExt.getPayFor() == WeChatPayExt.PayFor.vip)) {
                    String tip = "";
                    VipPayEvent vipPayEvent = new VipPayEvent();
                    vipPayEvent.setVipId(weChatPayExt.getId());
                    vipPayEvent.setPayType(IEvent.PayType.wechat);
                    vipPayEvent.setSuccess(baseResp.errCode == WeChatFactory.ERR_OK);
                    // Unlike the other two branches, the VIP event also carries the group, month
                    // count and type copied from the ext.
                    vipPayEvent.setVipGroup(weChatPayExt.getVipGroup());
                    vipPayEvent.setVipMonth(weChatPayExt.getMonth());
                    vipPayEvent.setVipType(weChatPayExt.getVipType());
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            tip = "支付成功";
                            PayManager.trackPayment(this, "微信", weChatPayExt.getRealPrice());
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            tip = "取消支付";
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            tip = "支付失败";
                            break;
                    }
                    vipPayEvent.setMessage(tip);
                    EventBus.getDefault().post(vipPayEvent);
                } else if (weChatPayExt.getPayFor() == WeChatPayExt.PayFor.recharge) {
                    String tip = "";
                    RechargeEvent rechargeEvent = new RechargeEvent();
                    rechargeEvent.setRechargeOptionId(weChatPayExt.getId());
                    rechargeEvent.setPayType(IEvent.PayType.wechat);
                    rechargeEvent.setSuccess(baseResp.errCode == WeChatFactory.ERR_OK);
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            tip = "支付成功";
                            PayManager.trackPayment(this, "微信", weChatPayExt.getRealPrice());
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            tip = "取消支付";
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            tip = "支付失败";
                            break;
                    }
                    rechargeEvent.setMessage(tip);
                    EventBus.getDefault().post(rechargeEvent);
                }

            } else {
                LogUtil.w("baseResp is not PayResp");
            }
        }
        // Reached for every response type, not only payments, so any callback delivered here
        // closes the screen.
        finish();
    }
}
