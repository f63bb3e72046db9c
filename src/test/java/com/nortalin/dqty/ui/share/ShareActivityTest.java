/*
 * Tests what ShareActivity shows and does for each outcome of a WeChat share. The test class is
 * itself an EventBus subscriber, and onJoin stores each JoinPrivilegeEvent in joined. It registers
 * only in shareToUnlockAFreeUse, just before WeChat's success answer. open() takes each started
 * ShareActivity and records it, so tearDown can unregister any left on the default bus, along with
 * the test itself. answerFromWeChat builds a SendMessageToWX.Resp with the given code and text and
 * hands it to a freshly set-up WXEntryActivity, which is how WeChat's reply arrives in the app.
 */
package com.nortalin.dqty.ui.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.eventbus.JoinPrivilegeEvent;
import com.nortalin.dqty.ui.common.PrivilageDialogView;
import com.nortalin.dqty.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing through the WeChat SDK, which answers "not installed" on this machine; WeChat's own
 * answer (WXEntryActivity) is played by the test where a share must go through.
 */
public class ShareActivityTest extends AppTest {

    /**
     * Filled only while this test object is registered, which happens just before the success
     * answer.
     */
    private final List<JoinPrivilegeEvent> joined = new ArrayList<>();
    /**
     * Every ShareActivity taken through open, kept so tearDown can check each one for a bus
     * registration.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Subscribe
    public void onJoin(JoinPrivilegeEvent event) {
        joined.add(event);
    }

    @After
    public void tearDown() {
        // An activity still registered would stay on the default bus and could receive events
        // posted by later tests.
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        // The check covers tests that never register this object.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private ShareActivity open(Activity host) {
        ShareActivity share = next(host, ShareActivity.class);
        opened.add(share);
        return share;
    }

    private static void answerFromWeChat(int errCode, String errStr) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        // No ShareActivity is passed in; the page that reacts is whichever one is open and
        // listening when onResp runs.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void shareReportsWhatCannotBeSent() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareActivity.start(host, "今晚焦点战", "免费看", System.getProperty("dqty.api.base") + "h5/recommend.html?appType=3",
                System.getProperty("dqty.api.base") + "img/banner1.png", null, null, ShareActivity.FromActivity.ExpertsTalkBallActivity);
        final ShareActivity page = open(host);
        // For this source only the WeChat options are offered; QQ and Weibo are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_weibo).getVisibility());
        page.findViewById(R.id.ll_wechat).performClick();
        // The page finishes on the not-installed answer, and the toast is read only after that.
        waitUntil(page::isFinishing);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // a screenshot, to Moments
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // A 360 by 640 green bitmap saved as a PNG in the cache directory gives launch a real
        // screenshot path.
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareActivity.launch(host, shot.getPath(), ShareActivity.FromActivity.GameChoiceMenusActivity);
        final ShareActivity screenshot = open(host);
        // Cleared so the next assertion sees a toast from this share, not the earlier one with the
        // same text.
        ShadowToast.reset();
        screenshot.findViewById(R.id.ll_friend_circle).performClick();
        waitUntil(screenshot::isFinishing);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // cancel just closes
        ShareActivity.launch(host, shot.getPath(), ShareActivity.FromActivity.GameChoiceMenusActivity);
        ShareActivity cancel = open(host);
        cancel.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes the page right away, so no wait is needed.
        assertTrue(cancel.isFinishing());

        // WeChat's own answers: the user cancelled there
        ShareActivity.launch(host, shot.getPath(), ShareActivity.FromActivity.GameChoiceMenusActivity);
        ShareActivity cancelled = open(host);
        // ERR_USER_CANCEL goes to the open page, which finishes and shows the cancelled toast.
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        waitUntil(cancelled::isFinishing);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareToUnlockAFreeUse() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With the user logged in, the privilege query for this report comes back short, so the
        // dialog offers membership or a free share.
        PrivilageDialogView.getInstance().queryQualifyAndShow(host, "大数据报告", 0, 0, "F010");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("大数据报告权益不足", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("开通会员", ((TextView) dialog.findViewById(R.id.tv_talk_ball_yes)).getText().toString());
        TextView share = (TextView) dialog.findViewById(R.id.tv_talk_ball_no);
        assertEquals("分享免费看", share.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_share_text).getVisibility());
        share.performClick();
        // Clicking share closes the dialog and starts a ShareActivity from host, which open takes
        // next.
        assertTrue(!dialog.isShowing());

        ShareActivity page = open(host);
        String url = page.getIntent().getStringExtra("KEY_URL");
        // Only the end of the URL is checked, so the base address from the system property does
        // not matter.
        assertTrue(url, url.endsWith("/h5/recommend.html?appType=3"));
        assertEquals("今晚焦点战大数据预测，免费看", page.getIntent().getStringExtra("KEY_TITLE"));
        // Registering only now means just events that follow the success answer are counted.
        EventBus.getDefault().register(this);
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, null);
        waitUntil(page::isFinishing);
        assertEquals("分享成功，已获得免费机会", ShadowToast.getTextOfLatestToast());
        assertEquals(1, joined.size());
        // Exactly one event arrives, and its privilege carries a day voice value of 3.
        assertEquals(3, (int) joined.get(0).privilege.getDayVoice());
    }
}
