/*
 * Hosts the user's coupon list as two swipeable pages, one MineCouponFragment for usable coupons
 * and one for expired ones, under a TabLayout. startMe launches it from any Context, and onCreate
 * inflates and binds the views before building the tabs. initTabs connects the pager, the tabs and
 * their custom views. updateTabStyle is the one place that switches a tab between the selected and
 * unselected look, and it is used both for the starting state and from the tab listener.
 */
package com.nortalin.dqty.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.widget.WJTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MineCouponActivity extends BaseActivity{

    public static void startMe(Context context){
        Intent intent = new Intent(context,MineCouponActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws. An Activity context keeps the new screen in
        // its own task.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        // Binding must come after setContentView so that tabLayout and viewPager resolve against
        // the inflated layout.
        ButterKnife.bind(this);
        setTitle("我的优惠券");
        initBackBtn();
        transparentStatusBar(true);
        initTabs();
    }

    public void initTabs(){
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MineCouponFragment.newInstanceByType(MineCouponFragment.TYPE_USEALBE));
        fragments.add(MineCouponFragment.newInstanceByType(MineCouponFragment.TYPE_DISABLE));

        String[] titles = {"可用券","已失效"};

        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        // A limit of 4 is above the two pages, so both fragments stay alive while swiping and keep
        // the lists they have loaded.
        viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views below
        // must be set after this call or they would be dropped.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_game_match_list_tab);
            ViewGroup.LayoutParams tabLp = tab.getCustomView().getLayoutParams();
            tabLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tab.getCustomView().setLayoutParams(tabLp);
            // Only the first tab starts styled as selected because the pager opens on page 0;
            // later changes arrive through the listener.
            TextView textView = updateTabStyle(tab.getCustomView(), i == 0);
            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setLayoutParams(lp);
            textView.setText(titles[i]);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab.getCustomView(), true);
                viewPager.setCurrentItem(tab.getPosition());

                // The tab title is sent as both the event id and its label.
                String gameName = titles[tab.getPosition()];
                EventTracker.onEvent(MineCouponActivity.this,gameName,gameName);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab.getCustomView(), false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Finds the title text and the underline view inside a tab's custom view, which must contain
     * both ids. The selected state shows the underline with bold text, and the other state hides
     * it with GONE and uses normal weight. Returns the text view so initTabs can widen it and set
     * its title.
     */
    private TextView updateTabStyle(View tab, boolean state){
        TextView textView = (TextView) tab.findViewById(R.id.game_tab_text);
        WJTextView tabView = (WJTextView) tab.findViewById(R.id.game_tab_line);
        tabView.setSolidColor(Color.parseColor("#1FCC7B"));
        if(state){
            textView.setSelected(true);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabView.setVisibility(View.VISIBLE);
        }else{
            textView.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(Color.parseColor("#666666"));
            tabView.setVisibility(View.GONE);
        }
        return textView;
    }
}
