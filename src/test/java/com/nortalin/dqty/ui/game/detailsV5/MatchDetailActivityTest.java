/*
 * Drives MatchDetailActivity for match 3120453 under Robolectric, using inherited helpers such as
 * waitUntil, next, texts, click, login, withoutData and withShippedData. Most tests start with
 * openDetail, which fetches the system config, launches the detail from a blank host activity and
 * waits for the header to fill, so assertions run against loaded data. The tests then read the
 * header, the tab pages that page finds, dialogs and toasts through Robolectric shadows, and the
 * activity's private refreshTask through reflection. Tests that need a logged-in user call login()
 * before openDetail, because the screen reads that state when it opens.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.game.GameTestSupport;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailOddsFragment;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailOutsFragment;
import com.nortalin.dqty.ui.game.details.GameDetailSchemeFragment;
import com.nortalin.dqty.ui.homefunc.EventReportActivity;
import com.nortalin.dqty.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match detail, its data and model tabs, following and the voice comment. */
public class MatchDetailActivityTest extends GameTestSupport {

    /** A match row's launch, after the app's start has fetched the config. */
    static MatchDetailActivity openDetail() throws Exception {
        // The wait blocks until AppConfigHelper reports the scheme flag as true, so the detail is
        // launched only after the fetched config is in place.
        AppConfigHelper.fetchSystemConfig();
        waitUntil(AppConfigHelper::isSchemeOpen);
        // The plain host activity only serves as the caller, and next is handed the host to find
        // the MatchDetailActivity that the launch started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MatchDetailActivity.launch(host, "3120453");
        final MatchDetailActivity detail = next(host, MatchDetailActivity.class);
        // A non-empty home team name is the sign that the match detail reply has been bound to the
        // header.
        waitUntil(() -> detail.headerMatchDetailHomeName.getText().length() > 0);
        return detail;
    }

    /**
     * Returns the first fragment of the requested type that the support fragment manager holds, so
     * a page the pager has not created yet is not found; when none matches, the AssertionError
     * names the missing type.
     */
    private static <T extends Fragment> T page(MatchDetailActivity detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Gives the resource id that Robolectric's shadow recorded for the drawable, so icons can be
     * compared with R.mipmap ids instead of bitmaps.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void headerTabsAndTheirPages() throws Exception {
        MatchDetailActivity detail = openDetail();
        // The expected value is the header's visible texts joined with '|'; the 加入选单 label is
        // stripped, so the check holds whether or not that label appears.
        assertEquals("周五 003 德甲|12-18 03:30|拜仁慕尼黑|多特蒙德|未开始| VS |1.55↓  4.40↑  5.50↑|0.95↓  一球/球半  0.95↑|关注|",
                texts(detail.matchDetailHeader).replace("加入选单|", ""));
        TabLayout tabs = detail.tabLayout;
        assertEquals("赛况|数据|模型|指数|方案|", texts(tabs));
        // The pager opens on index 2, the 模型 tab, rather than on the first tab.
        assertEquals(2, detail.viewPager.getCurrentItem());

        final View outs = page(detail, GameDetailOutsFragment.class).getView();
        final View odds = page(detail, GameDetailOddsFragment.class).getView();
        final View schemes = page(detail, GameDetailSchemeFragment.class).getView();
        // All three pages load separately, so the wait holds until each one shows a piece of its
        // own reply before any content is checked.
        waitUntil(() -> texts(outs).contains("比赛暂未开始") && texts(odds).contains("威廉希尔")
                && texts(schemes).contains("德甲焦点 拜仁主场稳胜"));
        assertTrue(texts(outs).contains("17.2|场均射门|12.5|"));
        assertTrue(texts(odds).contains("威廉希尔|1.57  4.20  5.25|1.53  4.50  5.50|"));
        // a logged-out user gets no voice button
        assertEquals(View.GONE, detail.matchDetailRecordVoice.getVisibility());
    }

    @Test
    public void dataTabShowsEverySection() throws Exception {
        MatchDetailActivity detail = openDetail();
        // Selecting index 1 brings up the 数据 tab, whose fragment is then looked up among the
        // manager's fragments.
        detail.tabLayout.getTabAt(1).select();
        final MatchDetailDataFragment data = page(detail, MatchDetailDataFragment.class);
        // 未来赛程 is used as the sign that the data reply has been rendered before the sections are
        // read.
        waitUntil(() -> texts(data.getView()).contains("未来赛程"));
        String shown = texts(data.getView());
        // The page text is passed as the assertion message, so a failure prints everything that
        // was shown.
        assertTrue(shown, shown.contains("数据对比|6.8亿欧|球队身价|3.9亿欧|"));
        assertTrue(shown, shown.contains("首发：诺伊尔(7.1)"));
        assertTrue(shown, shown.contains("近期战绩|同主客|拜仁慕尼黑  胜率80%  赢盘率70%  大球率60%|"));
        assertTrue(shown, shown.contains("近4次交锋 3胜0平1负  拜仁近4次交锋3胜|"));
        assertTrue(shown, shown.contains("相似盘口|拜仁慕尼黑|7胜2平1负  胜率70%"));
        assertTrue(shown, shown.contains("技术统计|17.2|场均射门|12.5|"));
        assertTrue(shown, shown.contains("拜仁慕尼黑    1  15  12  2  1  38|多特蒙德    4  15  8  3  4  27|"));
        assertTrue(shown, shown.contains("未来赛程|拜仁慕尼黑|"));

        // The 同主客 label is a toggle: the click relabels it 全部, and the recent-record section
        // reloads under the new filter.
        TextView sameHomeGuest = withText(data.getView(), "同主客");
        click(sameHomeGuest);
        assertEquals("全部", sameHomeGuest.getText().toString());
        waitUntil(() -> texts(data.getView()).contains("近期战绩|全部|拜仁慕尼黑"));
    }

    @Test
    public void modelTabShowsTheFlaggedModelsAndGatesTheBigDataReport() throws Exception {
        MatchDetailActivity detail = openDetail();
        // No tab is selected here because the model page is already the pager's current item.
        final MatchDetailModelFragment model = page(detail, MatchDetailModelFragment.class);
        waitUntil(() -> texts(model.getView()).contains("彩民大数据模型已完成本场运算"));
        String shown = texts(model.getView());
        assertTrue(shown, shown.contains("查看大数据报告（剩余1次）|球队状态模型已完成本场运算|综合36家机构指数的离散与凯利指数|"));
        assertTrue(shown, shown.contains("近3年主队爆冷1场，客队爆冷4场|"));

        // A logged-out user is sent to LoginActivity instead of getting the report.
        model.modelBasicDataView.performClick();
        next(detail, LoginActivity.class);

        login();
        // The detail is reopened after login, so the model page reads the logged-in state and
        // shows the remaining count.
        detail = openDetail();
        final MatchDetailModelFragment loggedIn = page(detail, MatchDetailModelFragment.class);
        waitUntil(() -> texts(loggedIn.getView()).contains("剩余1次"));
        loggedIn.modelBasicDataView.performClick();
        // While chances remain, the click asks for confirmation in a dialog, and confirming with
        // tv_talk_ball_yes opens EventReportActivity with this match id and KEY_CONSUME set to
        // true.
        Dialog consume = ShadowDialog.getLatestDialog();
        View content = consume.getWindow().getDecorView();
        assertTrue(texts(content), texts(content).contains("确认消耗 1 次机会？"));
        click(content.findViewById(R.id.tv_talk_ball_yes));
        EventReportActivity report = next(detail, EventReportActivity.class);
        assertEquals("3120453", report.getIntent().getStringExtra("KEY_MATCH_ID"));
        assertTrue(report.getIntent().getBooleanExtra("KEY_CONSUME", false));
    }

    @Test
    public void followFromTheHeaderNeedsLoginAndUpdatesTheCachedCards() throws Exception {
        MatchDetailActivity detail = openDetail();
        // Following from the header requires a login, so a logged-out click leads to
        // LoginActivity.
        click(detail.headerMatchDetailAttention);
        next(detail, LoginActivity.class);

        login();
        // The card cache is seeded with a card for this match, so the follow can be seen to flip
        // that card's isFocusOn flag.
        MatchCardBean card = new MatchCardBean();
        card.setMatchId("3120453");
        TokenCache.getIns().saveCardGameList(Collections.singletonList(card));
        final MatchDetailActivity loggedIn = openDetail();
        // The icon starts as unaddention (not followed) and changes to addention once the follow
        // request has returned.
        assertEquals(R.mipmap.unaddention, icon(loggedIn.headerMatchDetailAttention));
        click(loggedIn.headerMatchDetailAttention);
        waitUntil(() -> icon(loggedIn.headerMatchDetailAttention) == R.mipmap.addention);
        assertTrue(TokenCache.getIns().getCardGameList().get(0).isFocusOn());
    }

    @Test
    public void followBeforeTheMatchHasLoadedSaysTheDataIsWrong() throws Exception {
        // Inside withoutData the matchDetail request fails with a not-found toast, so the header
        // has no match when the follow button is clicked.
        withoutData(() -> {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            MatchDetailActivity.launch(host, "3120453");
            MatchDetailActivity detail = next(host, MatchDetailActivity.class);
            waitUntil(() -> ShadowToast.showedToast("/userMatchServiceI/matchDetail not found"));
            click(detail.headerMatchDetailAttention);
        });
        // The assertion runs after the block, on the toast that the follow click produced last.
        assertEquals("数据错误，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userWithVoiceQuotaRecordsAVoiceCommentForAComingMatch() throws Exception {
        login();
        final MatchDetailActivity detail = openDetail();
        // The voice button only becomes visible for a logged-in user; the first test shows it GONE
        // when logged out.
        waitUntil(() -> detail.matchDetailRecordVoice.getVisibility() == View.VISIBLE);
        // The record-audio permission is granted to the application first, so the click runs with
        // the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(detail.matchDetailRecordVoice);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = texts(dialog);
        assertTrue(shown, shown.contains("拜仁慕尼黑  VS  多特蒙德|说说你对本场比赛的看法，最长60秒|"));
    }

    /**
     * Reads the activity's private refreshTask field through reflection; null means no periodic
     * reload has been scheduled.
     */
    private static TimerTask refreshTask(MatchDetailActivity detail) throws Exception {
        Field task = MatchDetailActivity.class.getDeclaredField("refreshTask");
        task.setAccessible(true);
        return (TimerTask) task.get(detail);
    }

    @Test
    public void onlyALiveMatchReloadsEveryMinute() throws Exception {
        // The default data describes a match that has not started, so no task is scheduled;
        // withShippedData then swaps in the live data set for the block.
        assertNull(refreshTask(openDetail()));
        withShippedData("matchDetail/live", () -> {
            MatchDetailActivity live = openDetail();
            waitUntil(() -> refreshTask(live) != null);
            assertEquals("比赛中", live.headerMatchDetailMatchStatus.getText().toString());
            TimerTask task = refreshTask(live);
            // the minute's tick reloads the header from the backend
            live.headerMatchDetailScore.setText("");
            task.run();
            waitUntil(() -> "1 : 0".contentEquals(live.headerMatchDetailScore.getText()));
            // Cancelling the task stops it from firing into later tests.
            task.cancel();
        });
    }
}
