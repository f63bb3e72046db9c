/*
 * Drives PrivilageDialogView's singleton and static entry points against a bare Robolectric
 * activity, and reads each dialog back through ShadowDialog.getLatestDialog and its TextViews by
 * resource id. Button clicks are judged by their effects: a callback counter, the next activity
 * started from the host's shadow, the clipboard's primary clip and the latest toast. The
 * service-id test depends on AppConfigHelper's system config, which arrives after a fetch. It
 * therefore waits for the customer number before it opens the dialog, and waits again after it
 * clears the cached config.
 */
package com.nortalin.dqty.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.mine.member.MemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The privilege dialogs the VIP gates open: use one chance, not enough (open VIP), used up
 * (contact the service by its WeChat id), and the scheme prompts.
 */
public class PrivilageDialogViewTest extends AppTest {

    /**
     * Rebuilt before each test, so activities started in one test never show up in another test's
     * started-activity queue.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Casts the view to TextView, so a missing id fails with a NullPointerException and a view of
     * another kind fails with a ClassCastException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the first item of the primary clip; if nothing was copied, getPrimaryClip returns
     * null and this call throws, which fails the test.
     */
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void consumeAndUpgradeDialogs() {
        // The AtomicInteger is a mutable counter that the method-reference callback can capture;
        // it must stay 0 after the no button and reach 1 after the yes button.
        AtomicInteger confirmed = new AtomicInteger();
        // The 2 passed here is the count that the description reports as chances left today.
        PrivilageDialogView.getInstance().showConsumeDialog(host, "大数据报告", 0, 2, confirmed::incrementAndGet);
        Dialog consume = ShadowDialog.getLatestDialog();
        assertEquals("确认消耗 1 次机会？", text(consume, R.id.tv_title));
        assertEquals("亲爱的用户本次将消耗一次大数据报告权益，您今日还剩 2 次机会", text(consume, R.id.tv_desc));
        // The no button must dismiss the dialog without running the callback, which is why the
        // counter is still 0 afterwards.
        consume.findViewById(R.id.tv_talk_ball_no).performClick();
        assertFalse(consume.isShowing());
        assertEquals(0, confirmed.get());
        // The first dialog was dismissed, so a new one is shown, and getLatestDialog now returns
        // it for the yes click.
        PrivilageDialogView.getInstance().showConsumeDialog(host, "大数据报告", 0, 2, confirmed::incrementAndGet);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_talk_ball_yes).performClick();
        assertEquals(1, confirmed.get());

        // Arguments 1 and 0 give the not-enough dialog, whose yes button opens MemberActivity; the
        // call with 0 and 5 further down gives the used-up dialog instead.
        PrivilageDialogView.getInstance().showUpgradeDialog(host, "语音点评", 1, 0);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals("语音点评权益不足", text(upgrade, R.id.tv_title));
        assertEquals("您本月的免费次数已经用完，开通会员每天可增加查看语音点评次数", text(upgrade, R.id.tv_desc));
        upgrade.findViewById(R.id.tv_talk_ball_yes).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(upgrade.isShowing());
    }

    @Test
    public void topVipWithNoChanceLeftIsGivenTheServiceWeChatId() throws Exception {
        // The customer number comes from the fetched system config, so the dialog is only built
        // once that number is non-empty.
        AppConfigHelper.fetchSystemConfig();
        waitUntil(() -> !TextUtils.isEmpty(AppConfigHelper.getCustomerNum()));

        // Arguments 0 and 5 select the used-up variant, which uses its own layout (the
        // dialog_custom_* ids) rather than the upgrade dialog's views.
        PrivilageDialogView.getInstance().showUpgradeDialog(host, "语音点评", 0, 5);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("次数用尽", text(limit, R.id.dialog_custom_title));
        assertEquals("联系客服", text(limit, R.id.dialog_custom_right));
        // The right button copies the id, shows a toast and dismisses, but starts no activity,
        // unlike the upgrade dialog's yes button.
        limit.findViewById(R.id.dialog_custom_right).performClick();
        assertEquals("dqty_kefu01", clipboard());
        assertEquals("已复制客服微信号到您剪贴板，请添加客服微信联系", ShadowToast.getTextOfLatestToast());
        assertFalse(limit.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        // with no config yet the known service id is given, and the config is asked for again
        TokenCache.getIns().setAppConfig(null);
        PrivilageDialogView.getInstance().copyServiceWechat(host);
        assertEquals("demo_service_01", clipboard());
        // The wait ends only when the fetch started by copyServiceWechat has restored the
        // configured id, so the config is populated again when the test finishes.
        waitUntil(() -> "dqty_kefu01".equals(AppConfigHelper.getCustomerNum()));
    }

    @Test
    public void schemePromptsOfferVip() {
        // Passing true picks the daily-limit prompt with its open-VIP button; false, below, picks
        // the VIP-only notice.
        PrivilageDialogView.showSchemePrompt(host, true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("权益不足", text(prompt, R.id.dialog_scheme_title));
        assertTrue(text(prompt, R.id.dialog_scheme_content).startsWith("每日限看1单，您的机会已经用完。"));
        // The open-VIP button both dismisses the prompt and starts MemberActivity; both effects
        // are checked.
        prompt.findViewById(R.id.dialog_scheme_open_vip).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(MemberActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        PrivilageDialogView.showSchemePrompt(host, false);
        assertEquals("温馨提示", text(ShadowDialog.getLatestDialog(), R.id.dialog_scheme_title));
        // Only the opening sentence of the content is asserted, so the rest of the text can change
        // without breaking the test.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.dialog_scheme_content).startsWith("此方案为VIP专享。"));
    }
}
