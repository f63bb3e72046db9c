/*
 * Two entry points fill the intent: startScheme with a scheme, startVip with a VIP price, activity
 * id, level and last info. onCreate reads the extras into fields and, on a fresh start only, adds
 * the pay sheet built from whichever mode is present. The sheet calls showAlipay or showWechatPay,
 * which branch on the same scheme-or-VIP choice into PayManager. When a SchemeEvent or VipPayEvent
 * is delivered on the main thread, both go to onPayResult, which shows a toast and closes the
 * screen.
 */
package com.nortalin.dqty.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nortalin.dqty.api.bean.commonBean.index.UserVipLastInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPLevelInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPPriceBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.eventbus.PayBaseEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.manager.PayManager;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.wxapi.WeChatFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the pay sheet SchemePayFragment for a scheme or a VIP price. The order the sheet places
 * is paid here with Alipay or WeChat; the result closes the screen.
 */
public class SchemePayActivity extends BaseActivity {

    /**
     * Intent extra keys: a scheme launch sets only KEY_SCHEME, and a VIP launch sets the other
     * four.
     */
    private static final String KEY_SCHEME = "KEY_SCHEME";
    private static final String KEY_VIP_PRICE = "KEY_VIP_PRICE";
    private static final String KEY_VIP_ACT_ID = "KEY_VIP_ACT_ID";
    private static final String KEY_VIP_LEVEL = "KEY_VIP_LEVEL";
    private static final String KEY_VIP_LAST = "KEY_VIP_LAST";

    /**
     * A non-null scheme means scheme mode, and any launch without one is handled as VIP; both pay
     * methods branch on this field.
     */
    private SchemeBean scheme;
    private VIPPriceBean vipPrice;
    private VIPLevelInfoBean vipLevel;

    public static void startScheme(Context context, SchemeBean scheme) {
        Intent intent = new Intent(context, SchemePayActivity.class);
        intent.putExtra(KEY_SCHEME, scheme);
        start(context, intent);
    }

    public static void startVip(Context context, VIPPriceBean price, String vipActId, VIPLevelInfoBean level, UserVipLastInfoBean lastInfo) {
        Intent intent = new Intent(context, SchemePayActivity.class);
        intent.putExtra(KEY_VIP_PRICE, price);
        intent.putExtra(KEY_VIP_ACT_ID, vipActId);
        intent.putExtra(KEY_VIP_LEVEL, level);
        intent.putExtra(KEY_VIP_LAST, lastInfo);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // A non-activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only one mode's extras are present, so the others read back as null; the VIP activity id
        // and last info are read only to build the fragment and are not kept.
        scheme = (SchemeBean) intent.getSerializableExtra(KEY_SCHEME);
        vipPrice = (VIPPriceBean) intent.getSerializableExtra(KEY_VIP_PRICE);
        vipLevel = (VIPLevelInfoBean) intent.getSerializableExtra(KEY_VIP_LEVEL);
        // On recreation, the fragment manager restores the existing sheet, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            SchemePayFragment fragment = scheme != null
                    ? SchemePayFragment.newSchemeInstance(scheme)
                    : SchemePayFragment.newVipInstance(vipPrice, intent.getStringExtra(KEY_VIP_ACT_ID), vipLevel,
                    (UserVipLastInfoBean) intent.getSerializableExtra(KEY_VIP_LAST));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * payurl is the Alipay order string; price the amount it collects.
     */
    public void showAlipay(String payurl, double price) {
        if (scheme != null) {
            PayManager.aliPayScheme(this, payurl, scheme, price);
        } else {
            PayManager.aliPayVip(this, payurl, vipLevel, vipPrice, price);
        }
    }

    /**
     * payurl is the WeChat pay request as JSON.
     */
    public void showWechatPay(String payurl, double price) {
        // Checks for the WeChat app before handing over the request; without it the user gets a
        // toast and nothing is sent.
        if (!WeChatFactory.ins().getWXApi().isWXAppInstalled()) {
            ToastUtil.getInstance().show("未安装微信，无法使用微信支付");
            return;
        }
        if (scheme != null) {
            PayManager.wechatPayScheme(payurl, scheme, price);
        } else {
            PayManager.wechatPayVip(payurl, vipLevel, vipPrice, price);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchemeEvent(SchemeEvent event) {
        onPayResult(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipPayEvent(VipPayEvent event) {
        onPayResult(event);
    }

    private void onPayResult(PayBaseEvent event) {
        String message = event.getMessage();
        // A non-empty event message wins; otherwise isSuccess picks the generic text, e.g. success
        // with an empty message shows 支付成功. finish then runs whatever the outcome.
        ToastUtil.getInstance().show(!TextUtils.isEmpty(message) ? message : (event.isSuccess() ? "支付成功" : "支付失败"));
        finish();
    }
}
