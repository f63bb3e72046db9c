/*
 * Tests the scheme tab of MainActivity, its rows' login gate, an expert's page and the follow tab.
 * openSchemeTab fetches the system config and waits until it reports the scheme section open. Only
 * then does it build MainActivity with a page offset of 3. Each test then waits for an expert name
 * before reading texts or views. followAllSendsFollowStatus logs in first, captures request bodies
 * while follow-all is clicked, and parses the first body as JSON.
 */
package com.nortalin.dqty.ui.scheme;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SchemeScreensTest extends AppTest {

    private MainActivity openSchemeTab() throws Exception {
        AppConfigHelper.fetchSystemConfig();
        // The activity is built only after this flag turns true, so it sets up with the config
        // already loaded.
        waitUntil(AppConfigHelper::isSchemeOpen);
        Intent intent = new Intent().putExtra("PAGE_OFFSET", 3);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The scheme tab shows the configured tabs, the notice marquee and the depth list. */
    @Test
    public void schemeTabShowsTabsNoticesAndSchemes() throws Exception {
        MainActivity main = openSchemeTab();
        waitForText(main, "老马说球");
        String seen = texts(main);
        for (String tab : new String[]{"深度", "单场", "串关", "关注"}) {
            assertTrue(seen, seen.contains(tab));
        }
        assertTrue(seen, seen.contains("德甲焦点 拜仁主场稳胜"));
        View notices = main.findViewById(R.id.ll_notify_back);
        // The notice bar appears asynchronously, so the test waits for it; the check right after
        // the close click shows closing hides it at once.
        waitUntil(() -> notices.isShown());
        main.findViewById(R.id.notify_close).performClick();
        assertFalse(notices.isShown());
    }

    /** Opening a scheme or following experts needs login; the expert area opens the expert. */
    @Test
    public void schemeRowsNeedLogin() throws Exception {
        MainActivity main = openSchemeTab();
        waitForText(main, "老马说球");
        RecyclerView list = null;
        for (RecyclerView candidate : new RecyclerView[]{main.findViewById(R.id.recycler_view)}) {
            list = candidate;
        }
        // Takes the second row when there are at least two, else the first; with five rows it
        // clicks index 1, with one row index 0.
        View row = list.getChildAt(list.getChildCount() > 1 ? 1 : 0);
        row.performClick();
        assertEquals("com.nortalin.dqty.ui.login.LoginActivity", started(main));
        // Still logged out, yet the plan_info area opens the expert page rather than login, unlike
        // a click on the row itself.
        row.findViewById(R.id.plan_info).performClick();
        assertEquals(ProfessorDetailActivity.class.getName(), started(main));
    }

    /** An expert's page shows the header and the expert's schemes with their not-started counts. */
    @Test
    public void expertPageShowsHeaderAndSchemes() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        ProfessorDetailActivity.launch(caller, "P1001", "老马说球");
        ProfessorDetailActivity page = next(caller, ProfessorDetailActivity.class);
        waitForText(page, "专注五大联赛，稳健为主");
        waitForText(page, "德甲焦点 拜仁主场稳胜");
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The first tab's label carries the expert's count in parentheses, here 3 for single-match
        // schemes.
        assertEquals("单场(3)", tabs.getTabAt(0).getText().toString());
        assertTrue(texts(page).contains("72%"));
    }

    /** The follow tab shows recommended experts; following all needs login. */
    @Test
    public void recommendedExpertsAndFollowGate() throws Exception {
        MainActivity main = openSchemeTab();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Selects the tab at index 3, then waits for a recommended expert's name before clicking.
        tabs.getTabAt(3).select();
        waitForText(main, "冷门猎手");
        main.findViewById(R.id.unattention_add_all).performClick();
        assertEquals("com.nortalin.dqty.ui.login.LoginActivity", started(main));
    }

    /** Following the recommended experts sends their ids with status 1 (follow). */
    @Test
    public void followAllSendsFollowStatus() throws Exception {
        login();
        MainActivity main = openSchemeTab();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).select();
        waitForText(main, "冷门猎手");
        List<String> bodies = new ArrayList<>();
        // The wait runs inside capturing so the request made by the click is recorded before
        // capturing ends.
        capturing(bodies, () -> {
            main.findViewById(R.id.unattention_add_all).performClick();
            waitUntil(() -> !bodies.isEmpty());
        });
        // Only the first captured body is checked; it must hold status 1 and a non-empty
        // professorIds array.
        JSONObject body = JSON.parseObject(bodies.get(0));
        assertEquals(1, body.getIntValue("status"));
        assertFalse(body.getJSONArray("professorIds").isEmpty());
    }
}
