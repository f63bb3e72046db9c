/*
 * Builds a three-tab screen: after the layout is inflated and bound, three content fragments and
 * their titles go to a pager adapter, and the tab strip is linked to the pager so that selecting a
 * tab and swiping pages stay in step.
 */
package com.nortalin.dqty.ui.home.exclusive;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 独家数据（盘路、泊松进球、凯利分析）
 */
public class ExclusiveDataActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclusive_data);
        // Binding must come after setContentView, because the tab layout and the pager are looked
        // up in the inflated layout.
        ButterKnife.bind(this);
        setTitle("独家数据");
        initBackBtn();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PanRoadFragment());
        fragments.add(new PoissonScoresFragment());
        fragments.add(new KellyAnalysisFragment());
        // Titles pair with fragments by index, so both lists must keep the same order and length.
        String[] titles = {"盘路", "泊松进球", "凯利分析"};

        TitleFragmentPagerAdapter fragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
