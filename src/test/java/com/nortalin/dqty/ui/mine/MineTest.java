/*
 * Tests the 我的 tab of the main screen, the older standalone mine page and the screens both open:
 * nickname, feedback, account card, messages, coupons, push switches, viewed and own schemes,
 * recharge, voice drafts and invites. Screens are reached as the app reaches them, through
 * openMineTab or openLegacyMine, and are then followed tap by tap with next(...). Most tests log
 * in first, and some wrap their steps in withShippedData or withoutData to load other responses.
 * State carried from step to step lives in the mUserRecord preferences, in TokenCache and in
 * UserManage, so several checks read those after a tap instead of reading the screen.
 */
package com.nortalin.dqty.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab and the screens it opens. */
public class MineTest extends AppTest {

    /** Opens the main screen on the "我的" tab as MainActivity.startMeAtPage does. */
    private static MainActivity openMineTab() throws Exception {
        // the system config, fetched at start as LaunchActivity does; the grid is built from it
        AppConfigHelper.fetchSystemConfig();
        // The tab's grid is built from the config, so the screen is built only after the scheme
        // switch reads open.
        waitUntil(AppConfigHelper::isSchemeOpen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Page offset 4 opens the fifth page, the 我的 tab.
        intent.putExtra("PAGE_OFFSET", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Running the main looper's queued tasks lets the tab's fragment lay out before callers
        // look for its views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(View root, int id) {
        // Reads the text of the view with this id under root. The view must exist and must be a
        // TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the grid cell titled {@code label}. */
    private static void tapCell(View root, String label) {
        // The search covers only the grid, so a matching label elsewhere on the page is ignored.
        // The climb then stops at the nearest ancestor with a click listener, which is the cell.
        View view = withText(root.findViewById(R.id.recycler_view), label);
        assertNotNull("no cell " + label, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void nicknameRules() {
        ModifyNickNameActivity activity = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_nickname);
        View confirm = activity.findViewById(R.id.tv_confirm);

        // Empty, two-character and sixteen-character names are tried. The first gets its own toast
        // and the other two get the length rule, which leaves three to fifteen characters as the
        // accepted range.
        name.setText("");
        click(confirm);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("ab");
        click(confirm);
        assertEquals("账户昵称由3-15个字符组成，可使用中文、英文、数字", ShadowToast.getTextOfLatestToast());
        name.setText("abcdefghijklmnop");
        click(confirm);
        assertEquals("账户昵称由3-15个字符组成，可使用中文、英文、数字", ShadowToast.getTextOfLatestToast());
        // Every refusal keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feedbackNeedsBothFields() throws Exception {
        MineFeedBackActivity activity = Robolectric.buildActivity(MineFeedBackActivity.class).setup().get();
        View commit = activity.findViewById(R.id.btn_commit);
        // The content is checked before the contact, so with both fields empty only the content
        // toast appears.
        click(commit);
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_content)).setText("比分刷新太慢");
        click(commit);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800138000");
        click(commit);
        // With both fields filled the feedback is sent, and the screen closes when the reply comes
        // back.
        waitUntil(activity::isFinishing);
        assertEquals("提交成功，请耐心等待客服人员反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutCardAsksToLogin() throws Exception {
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        assertEquals("未登录", text(root, R.id.mine_user_nick_name));
        assertEquals("立即登录", text(root, R.id.mine_user_open_vip));
        // no logout cell while logged out
        assertEquals(null, withText(root.findViewById(R.id.recycler_view), "退出登录"));
        // While logged out, the coupon entry leads to the login screen, which next(...) picks up.
        click(root.findViewById(R.id.mine_coupon_check));
        next(main, LoginActivity.class);
    }

    @Test
    public void accountCard() throws Exception {
        login();
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        // User data arrives after the tab opens, so the nickname is awaited before the other
        // fields are read.
        waitUntil(() -> "球迷9527".equals(text(root, R.id.mine_user_nick_name)));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****5678", text(root, R.id.mine_user_phone));
        assertEquals("12.5", text(root, R.id.mine_balance_num));
        assertEquals("3", text(root, R.id.mine_coupon_count));
        assertEquals("开通会员", text(root, R.id.mine_user_open_vip));
        // Without membership the expiry line is not visible, and the button offers to open
        // membership.
        assertTrue(root.findViewById(R.id.mine_user_vip_expire).getVisibility() != View.VISIBLE);
    }

    @Test
    public void editNickname() throws Exception {
        login();
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> "球迷9527".equals(text(root, R.id.mine_user_nick_name)));
        // Tapping the nickname opens the editor filled in with the current name.
        click(root.findViewById(R.id.mine_user_nick_name));
        ModifyNickNameActivity edit = next(main, ModifyNickNameActivity.class);
        EditText name = edit.findViewById(R.id.et_nickname);
        assertEquals("球迷9527", name.getText().toString());
        name.setText("射门王");
        click(edit.findViewById(R.id.tv_confirm));
        // The editor closes once the change has been accepted.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheAndLogout() throws Exception {
        login();
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        // When logged in, the grid has a logout cell, which is the opposite of the logged-out test
        // above.
        assertNotNull(withText(root.findViewById(R.id.recycler_view), "退出登录"));
        tapCell(root, "清除缓存");
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        // A value is stored under mUserRecord before logging out, so the emptiness check below
        // proves that logout clears that file. commit writes it synchronously.
        main.getSharedPreferences("mUserRecord", 0).edit().putString("audio_path", "/tmp/a.amr").commit();
        tapCell(root, "退出登录");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((com.afollestad.materialdialogs.MaterialDialog) dialog)
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // After the dialog's positive button confirms, the login flag must clear first. The
        // mUserRecord preferences must then be empty, and the cached user info is awaited until it
        // reads null.
        waitUntil(() -> !UserManage.isLoggedIn());
        assertTrue(main.getSharedPreferences("mUserRecord", 0).getAll().isEmpty());
        waitUntil(() -> UserManage.getInstance().getUserInfo2() == null);
    }

    @Test
    public void gridOpensMessagesCouponsPushAndViewedSchemes() throws Exception {
        login();
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        // Waiting for the 看单记录 cell makes sure the grid is filled before any cell is tapped.
        waitUntil(() -> withText(root.findViewById(R.id.recycler_view), "看单记录") != null);

        // 消息: list, all read, then nothing left unread
        tapCell(root, "消息");
        MessageNotifyActivity messages = next(main, MessageNotifyActivity.class);
        View messageRoot = messages.getWindow().getDecorView();
        waitUntil(() -> withText(messageRoot, "比赛开始提醒") != null);
        // The right-hand button marks every message as read. The dialog it shows closes when the
        // request ends, and a second tap then finds nothing unread.
        click(messages.findViewById(R.id.nav_right_btn));
        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(messages.findViewById(R.id.nav_right_btn));
        assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());

        // 优惠券: usable coupons; a VIP coupon is kept for the order and opens the VIP page
        click(root.findViewById(R.id.mine_coupon_check));
        MineCouponActivity coupons = next(main, MineCouponActivity.class);
        View couponRoot = coupons.getWindow().getDecorView();
        waitUntil(() -> withText(couponRoot, "会员满减券") != null);
        View coupon = withText(couponRoot, "会员满减券");
        // Climbs from the coupon's title to the view that handles the tap, which is the coupon's
        // row.
        while (!coupon.hasOnClickListeners()) {
            coupon = (View) coupon.getParent();
        }
        click(coupon);
        next(coupons, com.nortalin.dqty.ui.mine.member.MemberActivity.class);
        // Choosing the coupon stores it in TokenCache as the one to use on the next order, and the
        // member page opens.
        assertEquals("T3001", com.nortalin.dqty.api.token.TokenCache.getIns().getWillUseCouponBean().getTicketId());

        // 推送设置: the switches from the backend
        tapCell(root, "推送设置");
        com.nortalin.dqty.ui.home.martin.MessagePushActivity push =
                next(main, com.nortalin.dqty.ui.home.martin.MessagePushActivity.class);
        // A switch label appearing shows that the push settings have loaded.
        waitUntil(() -> withText(push.getWindow().getDecorView(), "进球提醒") != null);

        // 看单记录: viewed schemes; a row opens its scheme
        tapCell(root, "看单记录");
        MineCheckSchemeActivity seen = next(main, MineCheckSchemeActivity.class);
        waitUntil(() -> withText(seen.getWindow().getDecorView(), "德甲焦点 拜仁主场稳胜") != null);
        // The row that holds the scheme's title is tapped, and the detail screen must receive that
        // scheme's id.
        click(clickable(withText(seen.getWindow().getDecorView(), "德甲焦点 拜仁主场稳胜")));
        Intent opened = nextStarted(seen);
        assertEquals(com.nortalin.dqty.ui.scheme.SchemeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("S50001", opened.getStringExtra("SCHEME_ID"));
    }

    /** The legacy "我的" page in a plain host (it has no host of its own). */
    private static android.support.v4.app.FragmentActivity openLegacyMine() {
        // The page is hosted in a bare FragmentActivity. The app theme is set before setup, which
        // is when the views are created, and commitNow attaches the fragment synchronously so its
        // views exist when the host is returned.
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> controller =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        android.support.v4.app.FragmentActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    private static View clickable(View view) {
        // Returns the view itself, or its nearest ancestor, that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void legacyMinePageAndItsScreens() throws Exception {
        login();
        android.support.v4.app.FragmentActivity host = openLegacyMine();
        View root = host.getWindow().getDecorView();
        // The username is awaited because user data loads after the fragment is attached.
        waitUntil(() -> "球迷9527".equals(text(root, R.id.tv_username)));
        assertEquals("开通VIP", text(root, R.id.tv_user_sign_status));
        assertEquals("1/1", text(root, R.id.tv_free_times_expert));
        assertEquals("2/2", text(root, R.id.tv_free_times_ball_king));

        // 方案历史: my schemes with their review state; delete one
        click(root.findViewById(R.id.ll_my_look_scheme));
        MineSchemeActivity schemes = next(host, MineSchemeActivity.class);
        View schemeRoot = schemes.getWindow().getDecorView();
        waitUntil(() -> withText(schemeRoot, "德甲焦点 拜仁主场稳胜") != null);
        assertNotNull(withText(schemeRoot, "审核中"));
        View delete = null;
        // The list is reached as the parent of a clickable row, so that row must be a direct child
        // of the RecyclerView.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView)
                clickable(withText(schemeRoot, "德甲焦点 拜仁主场稳胜")).getParent();
        // Rows off screen have no view holder. Each position is therefore scrolled into view and
        // the looper idled to bind it, and the first delete icon that is shown is kept, ending the
        // loop.
        for (int i = 0; i < list.getAdapter().getItemCount() && delete == null; i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View d = holder == null ? null : holder.itemView.findViewById(R.id.iv_delete);
            if (d != null && d.isShown()) {
                delete = d;
            }
        }
        assertNotNull("no deletable scheme", delete);
        // The item count is taken before the tap so the wait can see exactly one scheme removed.
        int before = list.getAdapter().getItemCount();
        click(delete);
        waitUntil(() -> list.getAdapter().getItemCount() == before - 1);

        // 更多: log out
        click(root.findViewById(R.id.ll_more));
        MineMoreActivity more = next(host, MineMoreActivity.class);
        click(more.findViewById(R.id.ll_logout));
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // Logging out from the More screen clears both the login flag and the user info, after
        // which the screen closes.
        waitUntil(() -> !UserManage.isLoggedIn() && UserManage.getInstance().getUserInfo2() == null);
        assertTrue(more.isFinishing());
    }

    @Test
    public void rechargeIsNotPaidByAlipayAndDoneByWeChat() throws Exception {
        login();
        android.support.v4.app.FragmentActivity host = openLegacyMine();
        // The screen is opened from the legacy page's recharge button, and the option with the
        // bonus label is picked before paying.
        click(host.findViewById(R.id.mine_balance_recharge));
        MineRechargeActivity recharge = next(host, MineRechargeActivity.class);
        View root = recharge.getWindow().getDecorView();
        waitUntil(() -> withText(root, "赠送2币") != null);
        click(clickable(withText(root, "赠送2币")));
        click(recharge.findViewById(R.id.mine_balance_recharge_btn));
        // The first attempt ends with the payment failure toast and leaves the page open.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        // WeChat answers paid (only a test can): success dialog, then the page closes
        com.nortalin.dqty.wxapi.WeChatPayExt ext = new com.nortalin.dqty.wxapi.WeChatPayExt();
        // The extension names what was paid for, an id and a price. It is placed in extData as
        // JSON, which onResp receives together with the OK code.
        ext.setPayFor(com.nortalin.dqty.wxapi.WeChatPayExt.PayFor.recharge);
        ext.setId("R30");
        ext.setRealPrice(30);
        com.tencent.mm.opensdk.modelpay.PayResp paid = new com.tencent.mm.opensdk.modelpay.PayResp();
        paid.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        paid.extData = com.nortalin.dqty.util.JsonUtils.toJson(ext);
        Robolectric.buildActivity(com.nortalin.dqty.wxapi.WXPayEntryActivity.class).setup().get().onResp(paid);
        // Idling the main looper lets the success dialog show before it is checked, and the
        // recharge page then closes by itself.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        waitUntil(recharge::isFinishing);
    }

    /** A recorded comment waiting in "mUserRecord", as the record dialog leaves it. */
    private static void recordDraft(android.content.Context context) throws Exception {
        // A temporary file is written so that a file exists at the path stored under audio_path.
        java.io.File audio = java.io.File.createTempFile("voice", ".amr");
        java.nio.file.Files.write(audio.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // Stores the draft's file path, its match data as JSON and a value under the key elpased.
        // commit makes them readable before the next screen starts.
        context.getSharedPreferences("mUserRecord", 0).edit()
                .putString("audio_path", audio.getPath())
                .putString("extra_data", "{\"matchId\":\"3120451\",\"homeTeamName\":\"曼城\",\"guestTeamName\":\"阿森纳\"}")
                .putLong("elpased", 12000L)
                .commit();
    }

    @Test
    public void myVoiceCommentsSubmitAndDelete() throws Exception {
        login();
        android.support.v4.app.FragmentActivity host = openLegacyMine();
        recordDraft(host);
        click(host.findViewById(R.id.ll_my_voice_manager));
        com.nortalin.dqty.ui.game.detail_v3.GameDetailMyMatchRecordActivity records =
                next(host, com.nortalin.dqty.ui.game.detail_v3.GameDetailMyMatchRecordActivity.class);
        View card = records.findViewById(R.id.header_match_my_record_content_bg);
        // The draft card is visible as soon as the screen is built, while the commit count shows
        // only later, so the count is awaited.
        assertEquals(View.VISIBLE, card.getVisibility());
        waitUntil(() -> text(records.getWindow().getDecorView(), R.id.header_match_my_record_commit_count).contains("2"));

        // submit: upload the file, then add it to the match; the draft is gone
        click(records.findViewById(R.id.header_match_my_record_commit));
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The card hiding is the sign that the submit has finished, and only then is the
        // preferences file checked.
        waitUntil(() -> card.getVisibility() == View.GONE);
        assertTrue(records.getSharedPreferences("mUserRecord", 0).getAll().isEmpty());

        // delete: local only
        recordDraft(host);
        com.nortalin.dqty.ui.game.detail_v3.GameDetailMyMatchRecordActivity again =
                Robolectric.buildActivity(com.nortalin.dqty.ui.game.detail_v3.GameDetailMyMatchRecordActivity.class,
                        records.getIntent()).setup().get();
        click(again.findViewById(R.id.header_match_my_record_delete));
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // These checks run straight after the confirm with no wait, so the deletion must take
        // effect during the click itself.
        assertEquals(View.GONE, again.findViewById(R.id.header_match_my_record_content_bg).getVisibility());
        assertTrue(again.getSharedPreferences("mUserRecord", 0).getAll().isEmpty());
    }

    @Test
    public void inviteFriends() throws Exception {
        login();
        InviteGiftActivity invite = Robolectric.buildActivity(InviteGiftActivity.class).setup().get();
        // The income figure is awaited as the sign that the invite data has loaded. The toolbar
        // subtitle then opens the invite list.
        waitUntil(() -> "36.0".equals(text(invite.getWindow().getDecorView(), R.id.tv_income_money)));
        click(invite.findViewById(R.id.tv_toolbar_sub_title));
        MyInviteActivity mine = next(invite, MyInviteActivity.class);
        waitUntil(() -> withText(mine.getWindow().getDecorView(), "绿茵小将") != null);
        assertNotNull(withText(mine.getWindow().getDecorView(), "分享推荐"));
        assertNotNull(withText(mine.getWindow().getDecorView(), "现金红包 24.00元"));
    }

    @Test
    public void vipCardShowsExpiryAndRenews() throws Exception {
        login();
        // Under this data set the account is a member, so the card shows the renew label, an
        // expiry date and the member mark.
        withShippedData("mine/vipuser", () -> {
            MainActivity main = openMineTab();
            View root = main.getWindow().getDecorView();
            waitUntil(() -> "续费会员".equals(text(root, R.id.mine_user_open_vip)));
            assertEquals("会员有效期：2027-03-31", text(root, R.id.mine_user_vip_expire));
            assertEquals(View.VISIBLE, root.findViewById(R.id.mine_user_svip).getVisibility());

            click(root.findViewById(R.id.mine_user_open_vip));
            com.nortalin.dqty.ui.mine.member.MemberActivity member =
                    next(main, com.nortalin.dqty.ui.mine.member.MemberActivity.class);
            // The price text filling in shows the member page has loaded before its buy button is
            // read.
            waitUntil(() -> text(member.getWindow().getDecorView(), R.id.member_card_top_price).length() > 0);
            assertEquals("立即续费", text(member.getWindow().getDecorView(), R.id.member_buy_imm));
        });
    }

    @Test
    public void pushSwitchesNeedSystemNotifications() throws Exception {
        login();
        com.nortalin.dqty.ui.home.martin.MessagePushActivity push = Robolectric.buildActivity(
                com.nortalin.dqty.ui.home.martin.MessagePushActivity.class).setup().get();
        // the loading view stands in the list's place, under its id, until the settings arrive
        waitUntil(() -> push.findViewById(R.id.recycler_view) instanceof android.support.v7.widget.RecyclerView
                && ((android.view.ViewGroup) push.findViewById(R.id.recycler_view)).getChildCount() == 4);
        // Four children means every switch row is bound, and the second row's switch starts on.
        android.support.v7.widget.RecyclerView list = push.findViewById(R.id.recycler_view);
        android.widget.Switch goals = list.getChildAt(1).findViewById(R.id.push_message_switch);
        assertTrue(goals.isChecked());

        // switched off: the whole list goes to the backend and the switch stays off
        click(goals);
        // There is no screen change to wait for, so the reply is given one and a half seconds of
        // wall-clock time. The switch is then read again from the list in case the row was
        // rebound.
        long replied = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > replied);
        assertFalse(((android.widget.Switch) list.getChildAt(1).findViewById(R.id.push_message_switch)).isChecked());

        // with system notifications off the switch flips back and the user is sent to the settings
        shadowOf((android.app.NotificationManager) push.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        android.widget.Switch first = list.getChildAt(0).findViewById(R.id.push_message_switch);
        // The check runs right after the click, so the switch flipping back and the dialog both
        // happen during the click.
        click(first);
        assertTrue(first.isChecked());
        assertNotNull(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开启消息推送"));

        // a failed load shows its error, and the list comes back in place of the loading view
        withoutData(() -> {
            // Inside withoutData the list request gets no answer. The load then fails with a
            // not-found message that names the push switch path.
            com.nortalin.dqty.ui.home.martin.MessagePushActivity failed = Robolectric.buildActivity(
                    com.nortalin.dqty.ui.home.martin.MessagePushActivity.class).setup().get();
            waitUntil(() -> failed.findViewById(R.id.recycler_view) instanceof android.support.v7.widget.RecyclerView);
            assertEquals("/spUserServiceI/userPushSwitchList not found", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void schemesClosedHideViewedSchemesButKeepLogout() throws Exception {
        login();
        withShippedData("mine/schemeclosed", () -> {
            AppConfigHelper.fetchSystemConfig();
            // Waiting for the about address as well as the closed switch makes sure the fetched
            // config is in place, and not just a switch that happens to read closed.
            waitUntil(() -> !AppConfigHelper.isSchemeOpen() && !android.text.TextUtils.isEmpty(AppConfigHelper.getAboutUrl()));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
            intent.putExtra("PAGE_OFFSET", 3);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            View grid = main.findViewById(R.id.recycler_view);
            // The absent cell is checked only after 清除缓存 appears, so the grid is known to be
            // built.
            waitUntil(() -> withText(grid, "清除缓存") != null);
            assertEquals(null, withText(grid, "看单记录"));
            assertNotNull(withText(grid, "退出登录"));
        });
    }
}
