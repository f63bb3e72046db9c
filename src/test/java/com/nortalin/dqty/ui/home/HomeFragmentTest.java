/*
 * Opens MainActivity on the home tab with the PAGE_OFFSET extra and checks the HomeFragment
 * dashboard: that each part renders and where each click leads. openHome stores the activity and
 * the fragment's root view in the fields that every helper reads, so it runs first in each test.
 * Lookups go through text, which searches only visible views depth-first for an exact match, and
 * row, which climbs from that text to its list item. Navigation is checked with opened, and
 * login-gated actions are tried once while logged out and again after login().
 */
package com.nortalin.dqty.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.homefunc.EventReportActivity;
import com.nortalin.dqty.ui.homefunc.ModelMatchListActivity;
import com.nortalin.dqty.ui.home.menu.TeamStatusListActivity;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.pay.PayOrderActivity;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.topic.TopicDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home dashboard (AI大数据 tab of MainActivity) against the shipped stand-in data.
 */
public class HomeFragmentTest extends AppTest {

    /**
     * Both fields are set by openHome and stay null until it has run.
     */
    private MainActivity main;
    private View root;

    /** Opens MainActivity on the home tab and waits until the dashboard's parts have arrived. */
    private void openHome() throws Exception {
        // The extra value 2 is what puts MainActivity on the home tab here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PAGE_OFFSET", 2);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // If several HomeFragment instances exist, the last one found supplies root; assertNotNull
        // fails when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                root = f.getView();
            }
        }
        assertNotNull(root);
        // Waits for four texts that come from separate parts of the dashboard, so tests start only
        // after each of those replies has been bound.
        waitUntil(() -> text("德国国家德比，拜仁能否主场双杀多特？") != null && text("德甲焦点 拜仁主场稳胜") != null
                && text("球队状态榜") != null && text("拜仁慕尼黑 VS 多特蒙德") != null);
    }

    /**
     * Returns the first exact match in depth-first order, or null when no visible TextView holds
     * exactly that text.
     */
    private TextView text(String s) {
        List<TextView> all = new ArrayList<>();
        collect(root, s, all);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View view, String s, List<TextView> out) {
        // An invisible or gone view is skipped along with its whole subtree, so text under a
        // hidden parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // contentEquals compares the whole CharSequence, so a TextView that only contains the
        // string does not match.
        if (view instanceof TextView && s.contentEquals(((TextView) view).getText())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), s, out);
            }
        }
    }

    /** The row of a list that holds the given text. */
    private View row(String s) {
        // The climb stops at the view whose parent is a RecyclerView or GridView, so the text must
        // sit inside such a list.
        View v = text(s);
        assertNotNull("not shown: " + s, v);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof GridView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * A shorthand for next with main as the caller, because every navigation in these tests starts
     * from the main activity.
     */
    private <T extends android.app.Activity> T opened(Class<T> expected) {
        return next(main, expected);
    }

    @Test
    public void showsEveryPartOfTheDashboard() throws Exception {
        openHome();
        // hot match: names and shares of 6890 / 3120 votes
        assertNotNull(text("拜仁慕尼黑"));
        // 6890 out of 10010 votes is 68.8%, shown rounded as 69%; 3120 out of 10010 is 31.2%,
        // shown as 31%.
        assertNotNull(text("69%"));
        assertNotNull(text("31%"));
        // hot scheme, analysis, expert voice, featured match, topic, free report, models, yesterday's ratio
        assertNotNull(text("老马说球"));
        assertNotNull(text("购买"));
        assertNotNull(text("竞彩分析：拜仁主场强势"));
        assertNotNull(text("详情：主队近6场全胜，客队客场3连败"));
        assertNotNull(text("1286人正在热议"));
        assertNotNull(text("70%"));
        assertNotNull(text("国际米兰"));
        assertNotNull(text("基本面"));
        assertNotNull(text("大数据报告"));
        assertNotNull(text("72%"));
        // banner and marquee from the notices, menus from menuList
        assertEquals(4, ((ViewGroup) root.findViewById(R.id.tv_notify)).getChildCount());
        assertEquals(8, ((GridView) root.findViewById(R.id.my_normal_gridview)).getAdapter().getCount());
        // news below the header
        RecyclerView list = root.findViewById(R.id.refresh_layout).findViewById(R.id.recycler_view);
        // Scrolling to the last item makes the RecyclerView bind the news rows below the header,
        // and the wait then looks for a news title in the last child.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_news_title) != null);
        // pull-to-refresh reloads page 1 of the news in place
        ((BGARefreshLayout) root.findViewById(R.id.refresh_layout)).beginRefreshing();
        // A one-second settle comes first because the list already held page 1 before the refresh;
        // without it, the size check could pass on the old data.
        long settle = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settle);
        // A size of 3 shows that page 1 replaced the data instead of being appended to it.
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
    }

    /**
     * Returns v itself or the first descendant with a click listener, in depth-first order, or
     * null when none has one.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void readingNewsOpensTheArticleAndCountsTheRead() throws Exception {
        openHome();
        RecyclerView list = root.findViewById(R.id.refresh_layout).findViewById(R.id.recycler_view);
        // Scrolling to position 1 brings the first news row into view; its read count is 3265
        // before the click.
        list.scrollToPosition(1);
        waitUntil(() -> text("3265") != null);
        row("拜仁主力中卫伤愈归来，国家德比全力以赴").performClick();
        WebViewActivity web = opened(WebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra("KEY_URL").endsWith("/h5/news.html?newId=NW01"));
        // After the article opens, the count shows 3266, one more read.
        waitUntil(() -> text("3266") != null);
    }

    @Test
    public void menuMarqueeAndBannerLinksGoThroughTheRouter() throws Exception {
        openHome();
        row("球队状态榜").performClick();
        opened(TeamStatusListActivity.class);
        // marquee line 3 links to the handicap streak board (type 17)
        ((ViewGroup) root.findViewById(R.id.tv_notify)).getChildAt(2).performClick();
        opened(com.nortalin.dqty.ui.home.menu.YpLimitActivity.class);
        // the first banner links to the member page (type 2), which needs a login; a reply still
        // in flight from an earlier test may have stored one, so the user is logged out here
        com.nortalin.dqty.api.token.TokenCache.getIns().setAppToken(null);
        // The first view in the banner with a click listener stands for the first banner item.
        clickable(root.findViewById(R.id.banner)).performClick();
        opened(LoginActivity.class);
    }

    @Test
    public void modelEntryOpensItsModelList() throws Exception {
        openHome();
        row("大数据报告").performClick();
        // Each model entry passes its own KEY_SHOW_TYPE; the default of 0 would make a missing
        // extra fail the check.
        assertEquals(4, opened(ModelMatchListActivity.class).getIntent().getIntExtra("KEY_SHOW_TYPE", 0));
        row("冷门模型").performClick();
        assertEquals(1, opened(ModelMatchListActivity.class).getIntent().getIntExtra("KEY_SHOW_TYPE", 0));
    }

    @Test
    public void freeReportAndYesterdaysForecastOpen() throws Exception {
        openHome();
        root.findViewById(R.id.layout_free_report).performClick();
        // The free report is for match 3120454, not the 3120453 shown in the hot match.
        assertEquals("3120454", opened(EventReportActivity.class).getIntent().getStringExtra("KEY_MATCH_ID"));
        root.findViewById(R.id.tv_last_day_forecast).performClick();
        assertTrue(opened(WebViewActivity.class).getIntent().getStringExtra("KEY_URL").endsWith("/h5/help.html"));
    }

    @Test
    public void todaysTopicOpensItsDetail() throws Exception {
        openHome();
        root.findViewById(R.id.topic_detail_content_bg).performClick();
        TopicDetailActivity detail = opened(TopicDetailActivity.class);
        // The title view may not exist until the topic reply is bound, so the wait checks both
        // that it is present and that its text matches.
        waitUntil(() -> detail.findViewById(R.id.topic_detail_title) != null
                && "德国国家德比，拜仁能否主场双杀多特？".contentEquals(((TextView) detail.findViewById(R.id.topic_detail_title)).getText()));
    }

    @Test
    public void hotSchemeNeedsLoginAndGoesToPaymentWhileItsExpertOpensFreely() throws Exception {
        openHome();
        // The expert's card opens ProfessorDetailActivity without a login, while the plan card
        // below it asks for one.
        root.findViewById(R.id.ll_user_info).performClick();
        assertEquals("P1001", opened(ProfessorDetailActivity.class).getIntent().getStringExtra("KEY_PROFESSOR_ID"));
        root.findViewById(R.id.ll_plan_root).performClick();
        opened(LoginActivity.class);
        login();
        root.findViewById(R.id.ll_plan_root).performClick();
        // After login the same plan card leads to payment.
        opened(PayOrderActivity.class);
    }

    @Test
    public void votingNeedsLoginAndCountsOnce() throws Exception {
        openHome();
        // Voting while logged out leads to LoginActivity; after login, supporting relabels the
        // button 已支持.
        root.findViewById(R.id.btn_support).performClick();
        opened(LoginActivity.class);
        login();
        root.findViewById(R.id.btn_support).performClick();
        waitUntil(() -> "已支持".contentEquals(((TextView) root.findViewById(R.id.btn_support)).getText()));
        root.findViewById(R.id.btn_oppose).performClick();
        // A second vote for the other side is refused with a toast, so each user counts once.
        assertEquals("您已经支持过了主队", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAFeaturedMatchNeedsLoginThenOpensOddsOrPlayChoiceAndMoreOpensTheModelTab() throws Exception {
        openHome();
        View first = row("详情：主队近6场全胜，客队客场3连败");
        // The selection control of the first featured match needs a login before it opens the odds
        // sheet.
        first.findViewById(R.id.excellent_match_xuandan_bg).performClick();
        opened(LoginActivity.class);
        login();
        first.findViewById(R.id.excellent_match_xuandan_bg).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.match_odds_container);
        // The first clickable view in the odds container picks an odd, and match_odds_sure
        // confirms it; the toast and the 已选 label both come from that confirmation.
        clickable(sheet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.match_odds_sure).performClick();
        waitUntil(() -> "已加入选单".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "已选".contentEquals(((TextView) row("详情：主队近6场全胜，客队客场3连败").findViewById(R.id.excellent_match_xuandan)).getText()));
        // The second featured match opens GameChoosePlayActivity for 3120454 instead of the odds
        // sheet.
        row("详情：同赔历史2:1出现频率最高").findViewById(R.id.excellent_match_xuandan_bg).performClick();
        assertEquals("3120454", opened(GameChoosePlayActivity.class).getIntent().getStringExtra("KEY_MATCH_ID"));
        root.findViewById(R.id.layout_excellent_match).findViewById(R.id.home_export_say_more_btn).performClick();
        // The "more" button of the featured block switches the home pager to index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
    }
}
