/*
 * Hosts the model customisation screen as three tabbed CustomModelFragment pages, one per odds
 * type. It exposes itself through a static instance so those pages can toggle the loading
 * indicator. instance is set in onCreate before the pages exist, and onDestroy clears it only
 * while it still points to this screen.
 */
package com.nortalin.dqty.ui.homefunc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型定制: one CustomModelFragment per odds type (1 欧指, 2 亚指, 3 大小球) in tabs. While a page
 * loads its settings it calls setLoading through the static instance, which shows the toolbar's
 * progress indicator.
 */
public class CustomModelActivity extends BaseActivity {
    /**
     * Tab titles; the tab at index i holds the page built with odds type i + 1.
     */
    private static final String[] TITLES = {"欧指", "亚指", "大小球"};

    /**
     * The screen while it is alive, null otherwise.
     */
    public static CustomModelActivity instance;

    private View loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the pages are created, so a page that starts loading right away already finds
        // the screen.
        instance = this;
        setContentView(R.layout.activity_custom_model);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("模型定制");
        EventTracker.onEvent(this, "模型定制", "模型定制");
        loadingView = findViewById(R.id.custom_model_loading);

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(CustomModelFragment.newInstance(i + 1));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // A limit of 2 keeps all three pages alive, so swiping between tabs does not recreate a
        // page.
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so a newer screen that has already replaced it
        // is not lost.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setLoading(boolean loading) {
        // The call does nothing while loadingView is null, e.g. when the layout has no such view.
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, CustomModelActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
