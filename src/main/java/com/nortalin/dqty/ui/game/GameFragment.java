/*
 * Hosts the match screen: a three-page ViewPager of GameListFragment lists (live, finished,
 * followed) with styled custom tabs, plus a filter button whose label shows the current match
 * mode. The label is set at view creation from GameFilterHelper.currentMode, then from the stored
 * filter setting, and later updated by ProgressEvent messages from EventBus. Tapping the button
 * hands the filter work to a GameFilterHelper. An activity popup is scheduled once per instance,
 * by whichever of onCreateView or setUserVisibleHint first sees a visible, created view, and
 * activity results are passed on to every child list.
 */
package com.nortalin.dqty.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.PositionEvent;
import com.nortalin.dqty.eventbus.ProgressEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛事Fragment
 */

public class GameFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.game_match_shaixuan)
    Button gameMatchShaixuan;
    Unbinder unbinder;
    /**
     * Child list pages in tab order; setupTabs fills it and handleActivityResult reads it, so it
     * is null until the view has been created once.
     */
    List<Fragment> fragments;
    private View rootView;
    private GameFilterHelper filterHelper;

    public void updateMatchTypeText(int matchMode) {
        // Maps a mode number to the button label: 1 gives 竞彩模式, 2 gives 热门模式, 3 gives 北单模式, and
        // any other value, such as 0 or 4, falls back to 全部赛事.
        String matchText = matchMode == 1 ? "竞彩模式" :
                matchMode == 2 ? "热门模式" : matchMode == 3 ? "北单模式" : "全部赛事";
        gameMatchShaixuan.setText(matchText);
    }

    /**
     * Uses the bound viewPager and tabLayout, so it must run after binding; each call replaces the
     * fragments list and the adapter.
     */
    public void setupTabs() {
        fragments = new ArrayList<>();
        // The int argument matches the page index (0 live, 1 finished, 2 followed); onViewClicked
        // relies on index 1 being the finished list.
        fragments.add(GameListFragment.newInstance(0, false));
        fragments.add(GameListFragment.newInstance(1, false));
        fragments.add(GameListFragment.newInstance(2, false));
        final String[] tabTitles = new String[]{"即时", "完场", "关注"};
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // A limit of 2 on each side keeps all three pages alive, so switching tabs does not
        // rebuild a list.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views are attached only after setupWithViewPager has built the tabs; index i of
        // tabTitles lines up with tab i.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_game_match_list_tab);
            TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.game_tab_text);
            View lineView = tab.getCustomView().findViewById(R.id.game_tab_line);
            // The first tab gets its selected look by hand because the listener is added below,
            // after tab 0 is already selected, so it never fires for the initial state.
            if (i == 0) {
                tabTextView.setSelected(true);
                tabTextView.setTextColor(Color.parseColor("#FFFFFF"));
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextSize(18);
                lineView.setVisibility(View.VISIBLE);
            } else {
                tabTextView.setTextSize(16);
                tabTextView.setTextColor(Color.parseColor("#EEEEEE"));
                lineView.setVisibility(View.GONE);
            }
            tabTextView.setText(tabTitles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.game_tab_text);
                tabTextView.setSelected(true);
                tabTextView.setTextColor(Color.parseColor("#FFFFFF"));
                tabTextView.setTextSize(18);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Keeps the pager in step with a tab tapped directly; the title at the same index
                // serves as both event id and label for tracking.
                viewPager.setCurrentItem(tab.getPosition());
                EventTracker.onEvent(getContext(), tabTitles[tab.getPosition()], tabTitles[tab.getPosition()]);
                View tabLineView = tab.getCustomView().findViewById(R.id.game_tab_line);
                tabLineView.setVisibility(View.VISIBLE);

                if (tab.getPosition() == 2) { //关注
                    // When a login is needed the helper redirects, but by then the pager has
                    // already moved to this tab and the event has been tracked.
                    if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                        return;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.game_tab_text);
                tabTextView.setSelected(false);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextColor(Color.parseColor("#EEEEEE"));
                tabTextView.setTextSize(16);
                View tabLineView = tab.getCustomView().findViewById(R.id.game_tab_line);
                tabLineView.setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game, container, false);
        this.rootView = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        setupTabs();
        // Together with hintShown, this lets the popup start here when isFragmentVisible reports
        // true at creation, at most once for this instance.
        if (isFragmentVisible() && !hintShown) {
            hintShown = true;
            LogUtil.d("--------ssssssssssss");
            // The Handler is created on the main thread, so one second later the popup shows
            // there, using the stored root view as its container.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HuoDongHeZi.show(getActivity(), "matchList", (ViewGroup) GameFragment.this.rootView, 0, 0);
                }
            }, 1000);
        }
        // 初始化filterHelper
        filterHelper = new GameFilterHelper(getActivity(), false, false);
        // The mode text is set first, then overridden by the stored filter setting when that is
        // non-empty.
        updateMatchTypeText(GameFilterHelper.currentMode);
        String filterSetting = TokenCache.getIns().getFilterMatchSetting();
        if (!StringUtil.isEmpty(filterSetting)) {
            // Checks run in this order and the first substring hit wins: a setting containing 胜负彩
            // but neither 全部 nor 竞彩 yields 热门模式, and a setting matching none of them keeps the
            // mode text.
            if (filterSetting.contains("全部")) {
                gameMatchShaixuan.setText("全部赛事");
            } else if (filterSetting.contains("竞彩")) {
                gameMatchShaixuan.setText("竞彩模式");
            } else if (filterSetting.contains("胜负彩")) {
                gameMatchShaixuan.setText("热门模式");
            } else if (filterSetting.contains("北单")) {
                gameMatchShaixuan.setText("北单模式");
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the next onCreateView binds again, so the bound fields are
        // null in between.
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread because the handler changes button text; the event's progress
     * value is read as the match mode number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent progress) {
        LogUtil.d("UpdateMatchListFilter Event");
        updateMatchTypeText(progress.progress);
    }

    /**
     * Shared by onCreateView and setUserVisibleHint, so only the first of them to run with a
     * visible view schedules the popup; it is never reset.
     */
    boolean hintShown = false;

    @OnClick({R.id.game_match_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_match_shaixuan: //点击赛事筛选
                // True only while the finished-matches page (index 1) is showing.
                boolean finished = viewPager.getCurrentItem() == 1;
                // The helper built in onCreateView is normally present, so the usual path is
                // refresh; both paths pass true as the first flag, unlike the false used at
                // creation.
                if (filterHelper == null) {
                    filterHelper = new GameFilterHelper(getActivity(), true, finished);
                } else {
                    filterHelper.refresh(true, finished);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("setUserVisibleHint");
        // This hint can arrive before the view exists; the rootView check skips it then and leaves
        // the popup to onCreateView.
        if (isVisibleToUser && rootView != null) {
            if (!hintShown) {
                LogUtil.d("--------aaaaaaaaaaaaaaaaaaaaaa");
                hintShown = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HuoDongHeZi.show(getActivity(), "matchList", (ViewGroup) rootView, 0, 0);
                    }
                }, 1000);
            }
            // Posted on every visible hint once the view exists, not only the first, always with
            // position 1.
            PositionEvent positionEvent = new PositionEvent();
            positionEvent.position = 1;
            EventBus.getDefault().post(positionEvent);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // Every child is cast to BaseFragment, so each page must extend it, and setupTabs must
        // already have filled the list.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = (BaseFragment) fragments.get(i);
            baseFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
