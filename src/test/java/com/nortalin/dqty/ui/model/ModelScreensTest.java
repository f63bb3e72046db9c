/*
 * Opens two model screens from a plain Host activity and waits on the combined text of each screen
 * until the day's match data appears, using that text as the assertion message so that a failure
 * prints everything that was seen. The second test also taps a row and expects the match detail
 * screen to start.
 */
package com.nortalin.dqty.ui.model;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModelScreensTest extends AppTest {

    /** A model's list opens on today's tab and shows the day's matches with the model card. */
    @Test
    public void modelDailyListShowsTodaysMatches() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        ModelExcellentMatchListActivity.start(caller, 3);
        ModelExcellentMatchListActivity list = next(caller, ModelExcellentMatchListActivity.class);
        ViewPager pager = list.findViewById(R.id.view_pager);
        // The pager index is checked right after launch, before any data wait, so tab 6 is
        // selected without waiting for the server.
        assertEquals(6, pager.getCurrentItem());
        // The list fills asynchronously, so the test waits for a team name before reading the rest
        // of the text.
        waitUntil(() -> texts(list).contains("拜仁慕尼黑"));
        String seen = texts(list);
        assertTrue(seen, seen.contains("机构指数"));
        assertTrue(seen, seen.contains("多特蒙德"));
    }

    /** The daily extreme streaks show each team's current and historical streak. */
    @Test
    public void dailyLimitTabsShowStreaks() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        ModelDailyLimitActivity.startMe(caller);
        ModelDailyLimitActivity limits = next(caller, ModelDailyLimitActivity.class);
        waitUntil(() -> texts(limits).contains("拜仁慕尼黑 VS 多特蒙德"));
        String seen = texts(limits);
        assertTrue(seen, seen.contains("连胜"));
        assertTrue(seen, seen.contains("8"));
        RecyclerView rows = limits.findViewById(R.id.recycler_view);
        // Tapping the first row should launch the match detail screen; started reports the class
        // name of the activity that was started.
        rows.getChildAt(0).performClick();
        assertEquals("com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity", started(limits));
    }
}
