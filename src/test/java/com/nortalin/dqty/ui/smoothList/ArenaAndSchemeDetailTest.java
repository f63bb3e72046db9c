package com.nortalin.dqty.ui.smoothList;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ArenaAndSchemeDetailTest extends AppTest {

    /** The arena shows the top experts and today's JC schemes; a scheme needs login. */
    @Test
    public void arenaShowsTopExpertsAndTodaysSchemes() throws Exception {
        GodArenaFragment arena = new GodArenaFragment();
        Host host = host(arena);
        arena.setUserVisibleHint(true); // as the pager that holds it does
        waitForText(host, "老马说球");
        waitForText(host, "德甲焦点 拜仁主场稳胜");
        String seen = texts(host);
        for (String tab : new String[]{"竞彩", "亚指", "大神榜", "转运榜"}) {
            assertTrue(seen, seen.contains(tab));
        }
        // the header's load reaches every tab, which then follows the app bar
        waitUntil(() -> listenerOwners(GodArenaFragment.currentInstance.appBar).containsAll(Arrays.asList(
                JcAreaFragment.class, YpAreaFragment.class, ProfessorRankFragment.class)));
    }

    private static Set<Class<?>> listenerOwners(AppBarLayout appBar) throws Exception {
        Field field = AppBarLayout.class.getDeclaredField("listeners");
        field.setAccessible(true);
        Set<Class<?>> owners = new HashSet<>();
        List<?> listeners = (List<?>) field.get(appBar);
        for (Object listener : listeners == null ? Collections.emptyList() : listeners) {
            owners.add(listener.getClass().getEnclosingClass());
        }
        return owners;
    }

    /** A ranking lists the experts, numbered after the three medal places. */
    @Test
    public void rankingListsExperts() throws Exception {
        Host host = host(ProfessorRankFragment.newInstance(1));
        waitForText(host, "十年英超分析，专注亚盘");
        waitForText(host, "NO.4");
        assertFalse(texts(host).contains("NO.1"));
    }

    /** My saved scheme shows its matches and analysis. */
    @Test
    public void mySavedSchemeDetail() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        MineSchemeDetailActivity.start(caller, "M1");
        MineSchemeDetailActivity detail = next(caller, MineSchemeDetailActivity.class);
        waitForText(detail, "拜仁慕尼黑");
        assertTrue(texts(detail).contains("多特蒙德"));
    }

    /** The help page. */
    @Test
    public void helpPage() throws Exception {
        SmoothListHelpActivity help = Robolectric.buildActivity(SmoothListHelpActivity.class).setup().get();
        assertTrue(texts(help).contains("帮助中心"));
    }
}
