/*
 * Exercises the 比分 tab's match lists on a MainActivity started through GameTestSupport.openMain,
 * and checks each row as joined text, as adapter data and by the follow icon's resource id. The
 * tests cover the live list with its interleaved notices, the followed tab as seen by a guest, the
 * league filter started from the fragment's filter button, and following a match as a guest, after
 * login and when the request fails. Login state and cached cards are set in TokenCache between
 * steps, and the list is then built again with a second openMain so that it reads the new state.
 */
package com.nortalin.dqty.ui.game;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailVoiceCollectActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match lists of the 比分 tab, their filter and following a match. */
public class GameListTest extends GameTestSupport {

    /**
     * Reads the adapter's data rather than the laid-out children, so notice items count as well as
     * match rows.
     */
    private static List<?> data(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }

    /**
     * Compares the resource id the drawable was created from, because a drawable instance cannot
     * be compared directly with R.mipmap ids.
     */
    private static int iconOf(View row) {
        ImageView icon = row.findViewById(R.id.game_attention_btn);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void liveListShowsMatchesWithAdsAndOpensTheDetail() throws Exception {
        MainActivity main = openMain();
        RecyclerView rows = listRows(main, 0);

        String first = texts(rows.getChildAt(0));
        assertTrue(first, first.startsWith("关注|英超|12-17 20:00|1-0|周四 001|曼城|阿森纳|"));
        assertTrue(first, first.contains("|2-1|67′|"));
        assertTrue(first, first.contains("1.72   3.85   4.60"));
        // the notices of type 5 sit at their sort places among the matches
        List<?> items = data(rows);
        assertTrue(items.get(2) instanceof NoticeBean);
        assertTrue(items.get(5) instanceof NoticeBean);
        assertTrue(items.get(8) instanceof NoticeBean);
        // The 11 items are 8 matches plus the 3 notices at positions 2, 5 and 8.
        assertEquals(11, items.size());

        // Row 0 is a match rather than a notice, so clicking it opens the detail with that match's
        // id.
        rows.getChildAt(0).performClick();
        MatchDetailActivity detail = next(main, MatchDetailActivity.class);
        assertEquals("3120451", detail.getIntent().getStringExtra("KEY_MATCH_ID"));
    }

    @Test
    public void followedTabAsksForLoginAndStaysEmpty() throws Exception {
        MainActivity main = openMain();
        // Waiting for tab 0's rows first makes sure the GameFragment and its tab layout exist
        // before tab 2 is selected.
        listRows(main, 0);
        GameFragment game = gameFragment(main);
        TabLayout tabs = game.getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        waitUntil(() -> true);

        // A guest who selects the followed tab is sent to login, and that tab's list gets no data.
        next(main, LoginActivity.class);
        GameListFragment followed = (GameListFragment) game.fragments.get(2);
        RecyclerView rows = followed.getView().findViewById(R.id.recycler_view);
        assertTrue(data(rows).isEmpty());
    }

    /** Taps the list's filter button; the filter screen is the next one started from main. */
    private static void tapFilter(MainActivity main) throws Exception {
        listRows(main, 0);
        // the main screen's permission request goes first
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Every start still queued must be drained first; otherwise the filter screen would not be
        // the next activity started from main.
        click(gameFragment(main).gameMatchShaixuan);
        // Peeking leaves the filter intent in the queue, so the caller can take it with next or
        // nextStarted.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    }

    @Test
    public void filterSavesTheChosenLeaguesAndRenamesTheMode() throws Exception {
        MainActivity main = openMain();
        tapFilter(main);
        final GameMatchFilterActivity filter = next(main, GameMatchFilterActivity.class);
        TabLayout tabs = filter.findViewById(R.id.tab_layout_filter);
        // The filter has four tabs; only the titles at index 1 and 2 are asserted.
        assertEquals(4, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(1).getText().toString());
        assertEquals("热门", tabs.getTabAt(2).getText().toString());

        // Moving to page 1 (精选) is what gives its GameTypeFragment a view to search for the league
        // list.
        filter.viewPager.setCurrentItem(1);
        waitUntil(() -> true);
        GameTypeFragment page = (GameTypeFragment) filter.fragments.get(1);
        RecyclerView leagues = page.getView().findViewById(R.id.recycler_view);
        TextView england = leagues.getChildAt(0).findViewById(R.id.item_type_id);
        assertEquals("英超", england.getText().toString());
        // Clicking the first league, 英超, takes it out of the selection; the button then offers 全选,
        // and the saved setting lists only the other five leagues.
        leagues.getChildAt(0).performClick();
        assertEquals("全选", filter.navRightBtn.getText().toString());
        click(page.getView().findViewById(R.id.lv_league_choose_sure));

        // The saved value is the mode prefix 竞彩_ followed by the chosen leagues joined with
        // commas, and the same mode renames the filter button on the main screen.
        assertEquals("竞彩_西甲,德甲,意甲,法甲,中超", TokenCache.getIns().getFilterMatchSetting());
        assertTrue(filter.isFinishing());
        assertEquals("竞彩模式", gameFragment(main).gameMatchShaixuan.getText().toString());
    }

    @Test
    public void selectAllWorksOnARecreatedFilter() throws Exception {
        MainActivity main = openMain();
        tapFilter(main);
        // The filter intent is taken from main's queue and launched through a controller, so that
        // the activity can be recreated.
        ActivityController<GameMatchFilterActivity> filter =
                Robolectric.buildActivity(GameMatchFilterActivity.class, nextStarted(main)).setup();
        // recreate destroys the activity and builds it again, so the select-all button is checked
        // on a filter rebuilt from saved state.
        filter.recreate();
        click(filter.get().navRightBtn);
        assertEquals("全不选", filter.get().navRightBtn.getText().toString());
    }

    @Test
    public void followNeedsLoginAndUpdatesRowAndCachedCards() throws Exception {
        MainActivity main = openMain();
        RecyclerView rows = listRows(main, 0);
        // As a guest, the follow button only leads to login.
        rows.getChildAt(1).findViewById(R.id.game_attention_btn).performClick();
        next(main, LoginActivity.class);

        login();
        MatchCardBean card = new MatchCardBean();
        card.setMatchId("3120452");
        // Following row 1 must also set the focus flag of this cached card with matchId 3120452,
        // which the last assertion reads from TokenCache.
        TokenCache.getIns().saveCardGameList(Collections.singletonList(card));
        // The main screen is opened again after login, so the list is fetched as a logged-in user.
        main = openMain();
        final RecyclerView list = listRows(main, 0);
        assertEquals(R.mipmap.unaddention, iconOf(list.getChildAt(1)));
        list.getChildAt(1).findViewById(R.id.game_attention_btn).performClick();
        // The icon changes only after the follow request answers, so the test waits for it instead
        // of asserting at once.
        waitUntil(() -> iconOf(list.getChildAt(1)) == R.mipmap.addention);
        assertTrue(((MatchListBean) data(list).get(1)).isFocusOn());
        assertTrue(TokenCache.getIns().getCardGameList().get(0).isFocusOn());
    }

    @Test
    public void failedFollowShowsTheServerMessageAndKeepsTheMatchUnfollowed() throws Exception {
        login();
        MainActivity main = openMain();
        final RecyclerView rows = listRows(main, 0);
        // Inside withoutData, the follow request fails; the not-found message becomes the toast,
        // and neither the icon nor the bean's focus flag changes.
        withoutData(() -> {
            rows.getChildAt(1).findViewById(R.id.game_attention_btn).performClick();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("/userMatchServiceI/userFavoriteMatch not found", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.unaddention, iconOf(rows.getChildAt(1)));
        assertFalse(((MatchListBean) data(rows).get(1)).isFocusOn());
    }

    @Test
    public void voiceCollectListShowsTheQuotaLeft() throws Exception {
        GameDetailVoiceCollectActivity activity = Robolectric.buildActivity(GameDetailVoiceCollectActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // More than one child means that the rows have arrived.
        waitUntil(() -> rows.getChildCount() > 1);
        String first = texts(rows.getChildAt(0));
        assertTrue(first, first.contains("拜仁慕尼黑|多特蒙德|"));
        // 10 places, 5 still free
        assertEquals("5/10", ((TextView) rows.getChildAt(0).findViewById(R.id.game_match_voice_num)).getText().toString());
    }
}
