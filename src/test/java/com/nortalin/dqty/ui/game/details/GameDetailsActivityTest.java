/*
 * Opens GameDetailsActivity for match 3120453 and tests its header, its tabs and the fragments
 * inside, which are looked up in the fragment manager by type. Several tests act first as a guest,
 * who is sent to LoginActivity, and then log in and open the detail again so that it loads as a
 * user. withData and withShippedData switch the server answers for the runs that need another
 * privilege or support state. The big-data analysis result is checked in the MatchAnalyzedRecord
 * table through DaoManager.
 */
package com.nortalin.dqty.ui.game.details;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortalin.dqty.R;
import com.nortalin.dqty.dao.DaoManager;
import com.nortalin.dqty.db.mode.MatchAnalyzedRecord;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.game.GameTestSupport;
import com.nortalin.dqty.ui.homefunc.AllForecastActivity;
import com.nortalin.dqty.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 7-tab match detail, its analysis, big-data, scheme and news pages. */
public class GameDetailsActivityTest extends GameTestSupport {

    /**
     * Package-private so that GamePredictionTest can reuse it; it returns only once the header
     * shows the support counts, which means the match data has loaded.
     */
    static GameDetailsActivity openDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class);
        intent.putExtra("KEY_MATCH_ID", "3120453");
        final GameDetailsActivity details = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        waitUntil(() -> texts(details.gameHeader).contains("人支持"));
        return details;
    }

    /**
     * Returns the first fragment of the given type and fails the test if there is none; the
     * big-data page is asked for only after its tab has been selected.
     */
    private static <T extends Fragment> T page(GameDetailsActivity details, Class<T> type) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void headerSupportBarsAndSevenTabs() throws Exception {
        GameDetailsActivity details = openDetails();
        String header = texts(details.gameHeader);
        assertTrue(header, header.contains("拜仁慕尼黑|德甲第19轮|"));
        // 1134 and 934 are the home and guest support counts shown in the header's support bars.
        assertTrue(header, header.contains("1134人支持|934人支持|12月18日 03:30|VS|"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cb_choose_menu).getVisibility());
        TabLayout tabs = details.findViewById(R.id.tab_layout);
        // Seven tab titles, and tab 1 (分析) is the one selected on open.
        assertEquals("赛况|分析|大数据报告|数据|指数|方案|资讯|", texts(tabs));
        assertEquals(1, tabs.getSelectedTabPosition());

        // A guest's tap on home support leads to login; after login, a tap on guest support
        // succeeds with the 支持成功 toast.
        click(details.findViewById(R.id.rl_support_home));
        next(details, LoginActivity.class);
        login();
        details = openDetails();
        click(details.findViewById(R.id.rl_support_guest));
        waitUntil(() -> "支持成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSecondSupportIsRefused() throws Exception {
        login();
        // With the supported data the user has already backed the home side, so a tap on guest is
        // refused, and the toast is checked at once without waiting.
        withShippedData("matchDetail/supported", () -> {
            GameDetailsActivity details = openDetails();
            click(details.findViewById(R.id.rl_support_guest));
            assertEquals("您已经支持过主队", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void analysisOpensEachModelByThePrivilegeLeft() throws Exception {
        GameDetailsActivity details = openDetails();
        final GamePredictionNewFragment analysis = page(details, GamePredictionNewFragment.class);
        // The text 同初赔赛事共90场 marks the analysis page as loaded; the model buttons are tapped only
        // after it appears.
        waitUntil(() -> texts(analysis.getView()).contains("同初赔赛事共90场"));
        click(analysis.getView().findViewById(R.id.prediction_all));
        // As a guest, the first model tap leads to login before any privilege is checked.
        next(details, LoginActivity.class);

        login();
        details = openDetails();
        final GamePredictionNewFragment page = page(details, GamePredictionNewFragment.class);
        waitUntil(() -> texts(page.getView()).contains("同初赔赛事共90场"));
        // all_analysis has one use left
        click(page.getView().findViewById(R.id.prediction_all));
        next(details, AllForecastActivity.class);
        // odds_wave has none
        click(page.getView().findViewById(R.id.prediction_model));
        assertTrue(dialogTexts(), dialogTexts().contains("指数波动权益不足"));
        // big_data_report has one, spent after a confirmation
        click(page.getView().findViewById(R.id.prediction_ai_big_data));
        assertTrue(dialogTexts(), dialogTexts().contains("确认消耗 1 次机会？"));
    }

    @Test
    public void bigDataReportWithoutUsesOffersTheSharingChance() throws Exception {
        login();
        // With noReport, big_data_report has no uses left, so the not-enough dialog is expected;
        // the wait covers the dialog appearing only after the data arrives.
        withData("matchDetail/noReport", () -> {
            GameDetailsActivity details = openDetails();
            final GamePredictionNewFragment page = page(details, GamePredictionNewFragment.class);
            waitUntil(() -> texts(page.getView()).contains("同初赔赛事共90场"));
            click(page.getView().findViewById(R.id.prediction_ai_big_data));
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("大数据报告权益不足"));
        });
    }

    @Test
    public void bigDataAnalysisShowsTheMatchAndNeedsLogin() throws Exception {
        GameDetailsActivity details = openDetails();
        ((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab 2 was selected just above, which is how this page comes to be found.
        BigDataAnalysisFragment tab = page(details, BigDataAnalysisFragment.class);
        assertTrue(texts(tab.getView()), texts(tab.getView()).contains("拜仁慕尼黑  VS  多特蒙德|"));
        click(withText(tab.getView(), "开始分析"));
        next(details, LoginActivity.class);
        // No analysis record is stored when a guest is sent to login instead.
        assertEquals(0, DaoManager.getInstance().getDaoSession().getMatchAnalyzedDao().count());
    }

    @Test
    public void bigDataAnalysisShowsTheResultAndRemembersIt() throws Exception {
        login();
        GameDetailsActivity details = openDetails();
        ((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(2).select();
        final View tab = page(details, BigDataAnalysisFragment.class).getView();
        click(withText(tab, "开始分析"));
        waitUntil(() -> texts(tab).contains("大数据倾向主胜"));
        // The three shares, 62, 23 and 15 percent, add up to 100.
        assertTrue(texts(tab), texts(tab).contains("主胜\n62%|平局\n23%|客胜\n15%|"));
        assertTrue(texts(tab), texts(tab).contains("· 拜仁近6个主场全胜|"));

        // Exactly one record, keyed by the match id and the logged-in user's id, is what the
        // reopened detail shows without the start button.
        List<MatchAnalyzedRecord> records = DaoManager.getInstance().getDaoSession().getMatchAnalyzedDao().loadAll();
        assertEquals(1, records.size());
        assertEquals("3120453", records.get(0).getMatchId());
        assertEquals(UserManage.getInstance().getUserId2(), records.get(0).getUserId());

        details = openDetails();
        ((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(2).select();
        final View again = page(details, BigDataAnalysisFragment.class).getView();
        // withText returning null means the start button is absent; the remembered result is shown
        // in its place.
        assertEquals(null, withText(again, "开始分析"));
        waitUntil(() -> texts(again).contains("大数据倾向主胜"));
    }

    @Test
    public void schemesAndNewsOfTheMatch() throws Exception {
        GameDetailsActivity details = openDetails();
        final View schemes = page(details, GameDetailSchemeFragment.class).getView();
        final View news = page(details, GameNewsFragment.class).getView();
        // The scheme and news pages load separately, so the test waits until both show their first
        // item.
        waitUntil(() -> texts(schemes).contains("德甲焦点 拜仁主场稳胜") && texts(news).contains("老马说球"));
        assertTrue(texts(schemes), texts(schemes).contains("足坛阿森|五大联赛单关专家|近5中4|德甲 单关 拜仁让球能赢|"));
        assertTrue(texts(news), texts(news).startsWith("拜仁主力中卫伤愈归来，国家德比全力以赴|老马说球|3265|"));

        RecyclerView rows = news.findViewById(R.id.recycler_view);
        rows.getChildAt(0).performClick();
        WebViewActivity page = next(details, WebViewActivity.class);
        // The web page's intent carries the news id, under the newId key.
        assertTrue(page.getIntent().toUri(0), page.getIntent().toUri(0).contains("newId"));
        // Opening the news item raises its count from 3265 to 3266, which the list shows once it
        // refreshes.
        waitUntil(() -> texts(news).startsWith("拜仁主力中卫伤愈归来，国家德比全力以赴|老马说球|3266|"));
    }
}
