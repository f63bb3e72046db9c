/*
 * Shows a screen with a collapsing header and a tab pager holding one match list per day for the
 * seven days ending today. The header's text and images depend on a show type read from the
 * launching intent. onCreate binds the views and reads the type, builds the pager and its tabs,
 * and then installs a scroll listener. That listener fades the compact toolbar in as the header
 * collapses and slides the background image up. Finally onCreate fills the header. Tabs use custom
 * views that styleTab restyles on selection, and selecting a tab moves the pager. start is the
 * entry point that puts the show type into the intent.
 */
package com.nortalin.dqty.ui.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.widget.WJTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModelExcellentMatchListActivity extends BaseActivity {
    /**
     * Comes from the "KEY_SHOW_TYPE" extra (0 if absent); it is passed to every day's fragment and
     * also chooses the header content.
     */
    private int showType;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.model_excellent_header_bar_back)
    LinearLayout modelExcellentHeaderBarBack;
    @BindView(R.id.header_excellent_model_icon)
    ImageView headerExcellentModelIcon;
    @BindView(R.id.header_excellent_model_title)
    TextView headerExcellentModelTitle;
    @BindView(R.id.header_excellent_model_content)
    TextView headerExcellentModelContent;
    @BindView(R.id.header_excellent_model_back_btn)
    ImageView headerExcellentModelBackBtn;
    @BindView(R.id.toolbar_back)
    ImageButton toolbarBack;
    @BindView(R.id.toolbar_toolbar_title)
    TextView toolbarToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_image_view)
    ImageView backImageView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_excellent_match_list);
        ButterKnife.bind(this);

        transparentStatusBar(true);
        showType = getIntent().getIntExtra("KEY_SHOW_TYPE", 0);

        setupViewPager();
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, so f goes from 0 to 1. For example, a range of 300 and an offset of
                // -150 gives an alpha of 0.5.
                float f = Math.abs(1f * verticalOffset) / appBarLayout.getTotalScrollRange();
                modelExcellentHeaderBarBack.setAlpha(f);

                // set margin top
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) backImageView.getLayoutParams();
                // The offset is zero or negative, so the image moves up 1.5 times as fast as the
                // bar; an offset of -100 gives a top margin of -150. The layout params are
                // reassigned only when the margin changes, which avoids a layout request on every
                // unchanged callback.
                int topMargin = (int) (verticalOffset * 1.5);
                if (lp.topMargin != topMargin) {
                    lp.topMargin = topMargin;
                    backImageView.setLayoutParams(lp);
                }
            }
        });

        applyHeaderByType();
    }

    /**
     * Expects the tab layout to already hold one tab per name, which setupWithViewPager creates,
     * because getTabAt would otherwise return null; setupViewPager calls it in that order.
     */
    private void initTabs(List<String> tabNames) {
        for (int i = 0; i < tabNames.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_game_match_list_tab);
            View view = tab.getCustomView();
            // The first tab starts out styled as selected. The pager later jumps to the last page,
            // and the listener added below then restyles both the newly selected tab and the old
            // one, so that listener must be in place before setCurrentItem is called.
            TextView tabTextTv = styleTab(view, i == 0);
            tabTextTv.setText(tabNames.get(i));

            WJTextView line = (WJTextView) view.findViewById(R.id.game_tab_line);
            line.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);

            ViewGroup.LayoutParams lp = line.getLayoutParams();
            // Makes the indicator a 4dp square, and the 2dp corner radius turns it into a circle.
            lp.width = DimensionUtil.DensityUtil.dp2px(line.getContext(), 4.0F);
            lp.height = lp.width;
            line.setLayoutParams(lp);
            line.setCornerRadius(2.0F);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) return;

                styleTab(view, true);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) return;

                styleTab(view, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns the tab's text view so initTabs can set its title. Both states use the same 12sp
     * size; only the selected flag, the text colour and the indicator's visibility differ.
     */
    private TextView styleTab(View view, boolean selected) {
        TextView tabText = (TextView) view.findViewById(R.id.game_tab_text);

        if (selected) {
            tabText.setSelected(true);
            tabText.setTextSize(12);
            tabText.setTextColor(Color.parseColor("#E2EB50"));
        } else {
            tabText.setSelected(false);
            tabText.setTextSize(12);
            tabText.setTextColor(Color.parseColor("#FFFFFF"));
        }

        WJTextView line = (WJTextView) view.findViewById(R.id.game_tab_line);
        line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        return tabText;
    }

    private void setupViewPager() {
        List<Fragment> listFragments = new ArrayList<>();
        List<String> tabNames = new ArrayList<>();

        Date curDate = new Date();
        // Counting i down from 6 to 0 adds dates oldest first, from today minus 6 days through
        // today, so index 6, the seventh and last tab, is today.
        for (int i = 6; i >= 0; --i) {
            Date date = DateUtil.addDays(curDate, -i);
            // Each title has two lines: the weekday with its prefix shortened, then the date as
            // MM/dd.
            tabNames.add(DateUtil.getWeekDay(date).replace("星期", "周") + "\n" + DateUtil.format(date, "MM/dd"));

            // Each fragment receives the show type and its day formatted as yyyy-MM-dd.
            listFragments.add(ModelExcellentMatchListFragment.newInstance(showType, DateUtil.format(date, "yyyy-MM-dd")));
        }

        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(
                getSupportFragmentManager(), listFragments, tabNames.toArray(new String[tabNames.size()]));
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // days does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        initTabs(tabNames);

        // Opens on the last page, which is today's list.
        viewPager.setCurrentItem(listFragments.size() - 1);

    }

    /**
     * Only show types 9, 6, 3 and 4 set the header; any other value leaves the layout's default
     * texts and images. Each handled type also reports a screen event through EventTracker.
     */
    private void applyHeaderByType() {
        switch (showType) {
            case 9:
                headerExcellentModelTitle.setText("必发指数");
                toolbarToolbarTitle.setText("必发指数");
                headerExcellentModelIcon.setImageResource(R.mipmap.model_excellent_bifa_icon);
                backImageView.setImageResource(R.mipmap.model_excellent_bifa_back);
                headerExcellentModelContent.setText("必发精选根据必发交易所的动态交易数据，判断交易机构对比赛结果的真实意图。");
                EventTracker.onEvent(this, "精选必发精选列表", "精选必发精选列表");
                break;

            case 6:
                headerExcellentModelTitle.setText("冷门猎手");
                toolbarToolbarTitle.setText("冷门猎手");
                headerExcellentModelIcon.setImageResource(R.mipmap.model_excellent_cold_icon);
                backImageView.setImageResource(R.mipmap.model_excellent_cold_back);
                headerExcellentModelContent.setText("冷门猎手通过对比赛双方实力、状态、战意分析，结合双方往期爆冷历史特征");
                EventTracker.onEvent(this, "精选冷门猎手列表", "精选冷门猎手列表");
                break;

            case 3:
                headerExcellentModelTitle.setText("机构指数");
                toolbarToolbarTitle.setText("机构指数");
                headerExcellentModelIcon.setImageResource(R.mipmap.model_excellent_banker_icon);
                backImageView.setImageResource(R.mipmap.model_excellent_banker_back);
                headerExcellentModelContent.setText("机构预测会根据各个机构给出的指数，通过数据的统一性、波动性、凯利指数等维度分析赛事。");
                EventTracker.onEvent(this, "精选机构预测列表", "精选机构预测列表");
                break;

            case 4:
                headerExcellentModelTitle.setText("指数波动");
                toolbarToolbarTitle.setText("指数波动");
                headerExcellentModelIcon.setImageResource(R.mipmap.model_excellent_odds_wave_icon);
                backImageView.setImageResource(R.mipmap.model_excellent_odds_wave_back);
                headerExcellentModelContent.setText("指数波动会根据赛事的当前及开盘所处的指数区间和中间变化特征匹配指数波动接近的赛事。");
                EventTracker.onEvent(this, "精选赔率波动列表", "精选赔率波动列表");
                break;
        }
    }

    /**
     * Both the header's back button and the toolbar's back button lead to the same onBackBtnClick
     * handling.
     */
    @OnClick({R.id.header_excellent_model_back_btn, R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_excellent_model_back_btn:
            case R.id.toolbar_back:
                onBackBtnClick();
                break;
        }
    }

    public static void start(Context context, int showType) {
        Intent intent = new Intent(context, ModelExcellentMatchListActivity.class);
        intent.putExtra("KEY_SHOW_TYPE", showType);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
