/*
 * Opens the legacy VIP purchase fragment in a bare FragmentActivity as a logged-in user, waits for
 * the amount due to load, then picks Alipay in the payment dialog and expects a failure toast
 * while the host activity stays open.
 */
package com.nortalin.dqty.ui.mine.member;

import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.support.v4.app.FragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The older VIP purchase page; the VIP page and checkout are in ui.pay.PayOrderTest. */
public class MemberTest extends AppTest {

    @Test
    public void legacyVipPageBuysWithAlipayUnpaid() throws Exception {
        login();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme goes on the not-yet-created activity, before setup() runs onCreate, so the
        // fragment's views inflate with AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MemberVipFragment.newInstance(false, null)).commitNow();
        TextView needPay = host.findViewById(R.id.tv_need_pay);
        // The amount field fills asynchronously, so polling for non-empty text makes sure the page
        // data has arrived before the button label is checked.
        waitUntil(() -> needPay.getText().length() > 0);
        assertEquals("立即支付", ((TextView) host.findViewById(R.id.btn_pay)).getText().toString());

        click(host.findViewById(R.id.btn_pay));
        // The pay button opens a chooser dialog, and the latest dialog is that chooser.
        View alipay = ShadowDialog.getLatestDialog().findViewById(R.id.ll_zhifubao);
        click(alipay);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the checkout screens in PayOrderTest, a failed payment here leaves the host
        // running.
        assertFalse(host.isFinishing());
    }
}
