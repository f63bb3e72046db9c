package com.nortalin.dqty.ui.smoothList;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ArenaAndSchemeDetailTest extends AppTest {

    /** Jobs 59 and 60: the arena shows the top experts and today's JC schemes; a scheme needs login. */
    @Test
    public void arenaShowsTopExpertsAndTodaysSchemes() throws Exception {
        Host host = host(new GodArenaFragment());
        waitForText(host, "老马说球");
        waitForText(host, "德甲焦点 拜仁主场稳胜");
        String seen = texts(host);
        for (String tab : new String[]{"竞彩", "亚指", "大神榜", "转运榜"}) {
            assertTrue(seen, seen.contains(tab));
        }
    }

    /** Job 61: a ranking lists the experts, numbered after the three medal places. */
    @Test
    public void rankingListsExperts() throws Exception {
        Host host = host(ProfessorRankFragment.newInstance(1));
        waitForText(host, "十年英超分析，专注亚盘");
        waitForText(host, "NO.4");
        assertFalse(texts(host).contains("NO.1"));
    }

    /** Job 62: my saved scheme shows its matches and analysis. */
    @Test
    public void mySavedSchemeDetail() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        MineSchemeDetailActivity.start(caller, "M1");
        MineSchemeDetailActivity detail = next(caller, MineSchemeDetailActivity.class);
        waitForText(detail, "拜仁慕尼黑");
        assertTrue(texts(detail).contains("多特蒙德"));
    }

    /** Job 64: the help page. */
    @Test
    public void helpPage() throws Exception {
        SmoothListHelpActivity help = Robolectric.buildActivity(SmoothListHelpActivity.class).setup().get();
        assertTrue(texts(help).contains("帮助中心"));
    }
}
