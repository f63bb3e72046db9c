/*
 * Checks that pay results reach the app as EventBus events. The test object subscribes itself for
 * scheme, VIP and recharge events, and each handler stores the latest event in one field that the
 * assertions read. One test runs an Alipay recharge from an activity and waits for the event. The
 * other feeds WeChat PayResp objects straight into WXPayEntryActivity.onResp.
 */
package com.nortalin.dqty.manager;

import android.app.Activity;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.api.bean.commonBean.user.RechargeOptionBean;
import com.nortalin.dqty.eventbus.PayBaseEvent;
import com.nortalin.dqty.eventbus.RechargeEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.ui.mine.MineFeedBackActivity;
import com.nortalin.dqty.wxapi.WXPayEntryActivity;
import com.nortalin.dqty.wxapi.WeChatPayExt;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay results: what Alipay and WeChat answer reaches the app as pay events. */
public class PayManagerTest extends AppTest {

    /**
     * The latest pay event received. It stays null until a handler runs, which the Alipay test
     * waits on.
     */
    private PayBaseEvent event;

    @Subscribe
    public void onEvent(SchemeEvent e) {
        event = e;
    }

    @Subscribe
    public void onEvent(VipPayEvent e) {
        event = e;
    }

    @Subscribe
    public void onEvent(RechargeEvent e) {
        event = e;
    }

    /**
     * A recharge option with only its id set, for the Alipay recharge call.
     */
    private static RechargeOptionBean recharge() {
        RechargeOptionBean option = new RechargeOptionBean();
        option.setRechargeOptionId("R100");
        return option;
    }

    @Test
    public void alipayOnThisMachineIsNotPaid() throws Exception {
        Activity activity = Robolectric.buildActivity(MineFeedBackActivity.class).setup().get();
        // Registered before paying so the result event is caught.
        EventBus.getDefault().register(this);
        // PayTask here answers 5000 (repeat request) or 4000 (system busy): never 9000
        PayManager.aliPayRecharge(activity, "app_id=1&biz_content={}", recharge(), 30);
        // The Alipay result arrives asynchronously.
        waitUntil(() -> event != null);
        assertFalse(event.isSuccess());
        assertEquals("支付失败", event.getMessage());
    }

    @Test
    public void wechatResults() throws Exception {
        EventBus.getDefault().register(this);
        WeChatPayExt ext = new WeChatPayExt();
        ext.setPayFor(WeChatPayExt.PayFor.vip);
        ext.setId("V50");
        ext.setMonth(3);
        ext.setVipType(5);
        ext.setRealPrice(140.5);

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // extData carries the pay context as JSON. The VIP event built from it reports 3 months,
        // as checked below.
        cancelled.extData = com.nortalin.dqty.util.JsonUtils.toJson(ext);
        entry.onResp(cancelled);
        // Handling the response finishes the entry activity.
        assertTrue(entry.isFinishing());
        assertFalse(event.isSuccess());
        assertEquals("取消支付", event.getMessage());

        // only a test makes one paid
        WXPayEntryActivity paidEntry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A new entry activity is used because the first is finishing. It gets the same extData,
        // so the event is a VipPayEvent again.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = cancelled.extData;
        paidEntry.onResp(paid);
        assertTrue(event.isSuccess());
        assertEquals("支付成功", event.getMessage());
        assertEquals(3, ((VipPayEvent) event).getVipMonth());
    }
}
