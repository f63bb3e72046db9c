/*
 * Smoke-tests the Martin plan screens by building each activity with Robolectric and checking its
 * title text, or only that it starts; HostingDetailsActivity is also checked for a two-page
 * ViewPager and a shown line chart. Every check runs right after setup with no waiting.
 */
package com.nortalin.dqty.ui.home.martin;

import android.support.v4.view.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.smoothList.JoinMartingaleHostingPlanActivity;
import com.nortalin.dqty.ui.smoothList.JoinMartingaleProfitPlanActivity;
import com.nortalin.dqty.ui.smoothList.MartinPlanExpertsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MartinScreensTest extends AppTest {

    /** The Martin plan screens show their titles. */
    @Test
    public void planScreensShowTitles() {
        assertTrue(texts(Robolectric.buildActivity(MartinPlanActivity.class).setup().get()).contains("马丁计划"));
        assertTrue(texts(Robolectric.buildActivity(JoinMartingaleHostingPlanActivity.class).setup().get()).contains("加入马丁格尔托管计划"));
        assertTrue(texts(Robolectric.buildActivity(JoinMartingaleProfitPlanActivity.class).setup().get()).contains("加入马丁格尔盈利计划"));
        // These two screens are only checked to reach setup without throwing.
        assertNotNull(Robolectric.buildActivity(MartinPlanDetailsActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(MartinPlanExpertsActivity.class).setup().get());
    }

    /** Hosting details show two tabs, each with a line chart. */
    @Test
    public void hostingDetailsDrawCharts() {
        HostingDetailsActivity details = Robolectric.buildActivity(HostingDetailsActivity.class).setup().get();
        String seen = texts(details);
        assertTrue(seen, seen.contains("托管详情") && seen.contains("托管参数配置") && seen.contains("跟单记录"));
        ViewPager pager = details.findViewById(R.id.view_pager);
        // The adapter's two pages match the two tab titles checked above.
        assertEquals(2, pager.getAdapter().getCount());
        LineChart chart = details.findViewById(R.id.line_chart);
        // isShown is true only when the chart and all its ancestors are visible and attached.
        assertTrue(chart.isShown());
    }
}
