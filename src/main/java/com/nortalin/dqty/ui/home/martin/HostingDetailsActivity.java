/*
 * Shows a two-tab pager whose pages are the parameter-config fragment and the documentary-record
 * fragment, with tab labels taken from a title array.
 */
package com.nortalin.dqty.ui.home.martin;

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

public class HostingDetailsActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hosting_details);

        // Runs after setContentView so the tab and pager views exist when they are looked up.
        ButterKnife.bind(this);
        setTitle("托管详情");
        initBackBtn();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ManagedParameterConfigFragment());
        fragments.add(new DocumentaryRecordFragment());
        // Titles pair with fragments by index: 0 is the config page and 1 is the record page.
        String[] titleArr = {"托管参数配置", "跟单记录"};
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleArr);
        viewPager.setAdapter(adapter);
        // Called after setAdapter because the tabs are built from the pager's current adapter.
        tabLayout.setupWithViewPager(viewPager);

    }
}
