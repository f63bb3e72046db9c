/*
 * Hosts three ProfitAndLossFragment pages in a ViewPager with matching tabs. Each page is created
 * with sort type 1, 2 or 3, which the fragment reads from its arguments and sends with its own
 * requests. The titles array gives the tab labels in the same order. The tab layout is wired last,
 * so it takes its tabs from the adapter already set on the pager.
 */
package com.nortalin.dqty.ui.home.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class ProfitAndLossActivity extends BaseActivity {
    /**
     * A non-Activity context has no task, so FLAG_ACTIVITY_NEW_TASK is added before starting.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, ProfitAndLossActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_and_loss);
        ButterKnife.bind(this);
        setTitle("交易盈亏");
        initBackBtn();
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ProfitAndLossFragment.newInstance(1));
        fragmentList.add(ProfitAndLossFragment.newInstance(2));
        fragmentList.add(ProfitAndLossFragment.newInstance(3));
        // Titles must stay index-aligned with fragmentList: title i labels the page created with
        // sort type i+1.
        String[] titles = {"总交易量", "机构盈利榜", "机构亏损榜"};
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not
        // recreate a fragment's view and start its refresh again.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

    }


}
