/*
 * Covers the two checkout screens, PayOrderActivity and SchemePayActivity, as a logged-in user.
 * Each test opens a screen with a SchemeBean in its intent, or arrives from MemberActivity, then
 * waits for the prices to load and checks the labels built from coupon, coin and red-packet
 * deductions. Payment then goes through the WeChat or Alipay choice: WeChat reports that it is not
 * installed, Alipay fails and finishes the screen, and an order fully covered by deductions
 * succeeds with no third-party payment.
 */
package com.nortalin.dqty.ui.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.mine.MineChooseCouponActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout: VIP and scheme orders, coupons, coins, Alipay / WeChat. */
public class PayOrderTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        // This casts without checking, so the id must belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each scheme order uses the fixed scheme id S50001 with only the price varying, passed as the
     * SCHEME_BEAN extra; setup() runs the activity up to resumed.
     */
    private static PayOrderActivity openSchemeOrder(double price) {
        SchemeBean scheme = new SchemeBean();
        scheme.setSchemeId("S50001");
        scheme.setPrice(price);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class);
        intent.putExtra("SCHEME_BEAN", scheme);
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
    }

    @Test
    public void vipOrderPaidWithAlipayIsNotPaid() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class);
        open.putExtra("KEY_IS_SVIP", true);
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, open).setup().get();
        // The buy button is only checked once the card price has loaded.
        waitUntil(() -> text(member, R.id.member_card_top_price).length() > 0);
        assertEquals("立即开通", text(member, R.id.member_buy_imm));
        click(member.findViewById(R.id.member_buy_imm));

        // 3 months VIP 158, coupon T3001 -5, 12.5 coins, Alipay pays the rest
        PayOrderActivity pay = next(member, PayOrderActivity.class);
        // The coupon arrives asynchronously, so its label is the signal that all deductions are
        // in: 158 minus 5 gives 153, and 153 minus 12.5 coins leaves 140.5 on the button.
        waitUntil(() -> "-5元".equals(text(pay, R.id.pay_shopping_coupon)));
        assertEquals("3个月VIP", text(pay, R.id.pay_shopping_name));
        assertEquals("153元", text(pay, R.id.pay_shopping_real_price));
        assertEquals("立即支付（140.5元）", text(pay, R.id.mine_pay_order_btn));

        click(pay.findViewById(R.id.pay_method_wechat));
        click(pay.findViewById(R.id.mine_pay_order_btn));
        // WeChat is not installed in the test environment, so paying with it only shows a toast
        // and the screen stays open.
        assertEquals("未安装微信，无法使用微信支付", ShadowToast.getTextOfLatestToast());

        click(pay.findViewById(R.id.pay_method_alipay));
        click(pay.findViewById(R.id.mine_pay_order_btn));
        // An Alipay failure finishes the checkout screen, and the toast is checked after that.
        waitUntil(pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseCouponForSchemeOrder() throws Exception {
        login();
        PayOrderActivity pay = openSchemeOrder(38);
        // No coupon is applied yet, so the button shows 38 minus 12.5 coins, which is 25.5.
        waitUntil(() -> "2张可用优惠券".equals(text(pay, R.id.pay_shopping_coupon)));
        assertEquals("立即支付（25.5元）", text(pay, R.id.mine_pay_order_btn));

        click(pay.findViewById(R.id.pay_shopping_coupon_back));
        MineChooseCouponActivity choose = next(pay, MineChooseCouponActivity.class);
        android.support.v7.widget.RecyclerView list = choose.findViewById(R.id.recycler_view);
        // The test waits for at least two rows, because it taps the second one, index 1.
        waitUntil(() -> list.getChildCount() > 1);
        click(list.getChildAt(1));
        assertTrue(choose.isFinishing());
        // 8折 of 38: ceil(7.6) = 8 off, 30 left, 12.5 coins, 17.5 by Alipay
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("-8元", text(pay, R.id.pay_shopping_coupon));
        assertEquals("30元", text(pay, R.id.pay_shopping_real_price));
        assertEquals("立即支付（17.5元）", text(pay, R.id.mine_pay_order_btn));
    }

    @Test
    public void coinsCoverCheapOrder() throws Exception {
        login();
        PayOrderActivity pay = openSchemeOrder(8);
        assertEquals("立即支付", text(pay, R.id.mine_pay_order_btn));
        // A price of 8 is below the 12.5 coins, so the button shows no amount and the balance
        // prompt stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_shopping_money_prompt).getVisibility());
        // tapping Alipay turns the coins off: the whole price goes to Alipay
        click(pay.findViewById(R.id.pay_method_alipay));
        assertEquals("立即支付（8元）", text(pay, R.id.mine_pay_order_btn));
    }

    @Test
    public void db1993OpensVipUpgradePage() throws Exception {
        login();
        AppConfigHelper.fetchSystemConfig();
        // The order is only placed once the system config has loaded, so the redirect has a URL to
        // open.
        waitUntil(() -> AppConfigHelper.getVipContinueUrl() != null);
        PayOrderActivity pay = openSchemeOrder(38);
        // a backend that refuses the order with db_1993
        withShippedData("pay/buyerror", () -> {
            click(pay.findViewById(R.id.mine_pay_order_btn));
            // The test waits for the progress dialog to close before looking for the started web
            // page.
            waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            WebViewActivity web = next(pay, WebViewActivity.class);
            assertTrue(web.getIntent().getExtras().toString().contains("vip_continue.html"));
        });
    }

    private static SchemePayActivity openSchemePaySheet(double price) {
        SchemeBean scheme = new SchemeBean();
        // The sheet takes type 1 and its scheme under KEY_SCHEME, which is a different key from
        // the SCHEME_BEAN key used by PayOrderActivity.
        scheme.setType(1);
        scheme.setSchemeId("S50001");
        scheme.setPrice(price);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchemePayActivity.class);
        intent.putExtra("KEY_SCHEME", scheme);
        SchemePayActivity activity = Robolectric.buildActivity(SchemePayActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, so the amounts are filled in before the sheet
        // is returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void schemePaySheet() throws Exception {
        login();
        // red packet 5 and coins 12.5 leave 20.5 for Alipay, which does not pay here
        SchemePayActivity sheet = openSchemePaySheet(38);
        // 38 minus the 5 red packet minus 12.5 coins leaves 20.5.
        assertEquals("20.5", text(sheet, R.id.tv_need_pay));
        click(sheet.findViewById(R.id.btn_pay));
        android.app.Dialog select = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(select.findViewById(R.id.ll_zhifubao));
        waitUntil(sheet::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // covered by red packet and coins: the order alone settles it
        SchemePayActivity covered = openSchemePaySheet(8);
        // 8 minus 5 minus 12.5 would be negative, yet the label reads 0, so the amount due does
        // not drop below zero; removing ".0" accepts both "0" and "0.0".
        assertEquals("0", text(covered, R.id.tv_need_pay).replace(".0", ""));
        click(covered.findViewById(R.id.btn_pay));
        waitUntil(covered::isFinishing);
        // With nothing left to pay, no payment chooser opens and the sheet finishes with a success
        // toast.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
