/*
 * Sets up the daily-limit screen: it builds one list fragment per title, gives them to a titled
 * pager adapter and links the tabs to the pager. Each open is logged as an analytics event.
 */
package com.nortalin.dqty.ui.model;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日极限: the seven streak lists of ModelDailyLimitListFragment in tabs; tab i shows show type i
 * (1X2 wins / draws / losses, handicap wins / losses, over / under).
 */
public class ModelDailyLimitActivity extends BaseActivity {
    /**
     * The order here sets each tab's index, and that index is the show type passed to its
     * fragment.
     */
    private static final String[] TITLES = {"连胜", "连平", "连负", "连赢盘", "连输盘", "连大球", "连小球"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pages);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("每日极限");
        EventTracker.onEvent(this, "每日极限", "每日极限");

        List<Fragment> fragments = new ArrayList<>();
        // The fragment count always equals the title count, because the pager adapter pairs
        // fragment i with title i.
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(ModelDailyLimitListFragment.newInstance(i));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Scrollable mode lets all seven titles keep their width instead of squeezing into the
        // screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void startMe(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, ModelDailyLimitActivity.class));
    }
}
