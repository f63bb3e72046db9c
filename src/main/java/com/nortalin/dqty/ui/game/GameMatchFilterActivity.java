/*
 * Shows a league filter screen with up to four tabs, one GameTypeFragment per league group from
 * the MatchLeagueListNewResp passed in the intent, opened at a chosen tab. Each page gets a back
 * reference to this activity, and the title-bar button toggles select-all or select-none on the
 * page currently shown.
 */
package com.nortalin.dqty.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.LeagueFilterBean;
import com.nortalin.dqty.api.bean.resp.match.MatchLeagueListNewResp;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class GameMatchFilterActivity extends BaseActivity {

    /**
     * The response travels as a Serializable extra; starting from a non-Activity context, such as
     * an application context, needs FLAG_ACTIVITY_NEW_TASK, which Android requires there.
     */
    public static void start(Context context, int showIndex, MatchLeagueListNewResp filterResp) {
        Intent intent = new Intent(context, GameMatchFilterActivity.class);
        intent.putExtra("KEY_SHOW_INDEX", showIndex);
        intent.putExtra("KEY_FILTER_RESP", filterResp);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.view_pager_filter)
    ViewPager viewPager;
    @BindView(R.id.tab_layout_filter)
    TabLayout tabLayout;
    @BindView(R.id.nav_right_btn)
    TextView navRightBtn;
    private int showIndex;
    List<Fragment> fragments = new ArrayList<>();
    private MatchLeagueListNewResp filterResp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_shaixuan);
        ButterKnife.bind(this);
        setTitle("比赛筛选");
        navRightBtn.setText("全选");
        navRightBtn.setVisibility(View.VISIBLE);
        initBackBtn();
        // showIndex defaults to 0; filterResp must be present with a league list, since it is
        // dereferenced right away.
        showIndex = getIntent().getIntExtra("KEY_SHOW_INDEX", 0);
        filterResp = (MatchLeagueListNewResp) getIntent().getSerializableExtra("KEY_FILTER_RESP");

        // Caps the tab count at four: a list of six groups gives four tabs, and a list of two
        // gives two.
        int fragmentCount = Math.min(4, filterResp.getLeagueFilterList().size());
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < fragmentCount; i++) {
            LeagueFilterBean leagueFilterBean = filterResp.getLeagueFilterList().get(i);
            String typeName = leagueFilterBean.getTypeName();
            // 替换部分标题名称
            if (typeName.equals("竞彩")) {
                typeName = "精选";
            } else if (typeName.equals("胜负彩")) {
                typeName = "热门";
            }
            titleList.add(typeName);
            fragments.add(GameTypeFragment.newInstance(leagueFilterBean, i));
        }
        String[] titles = new String[titleList.size()];
        titleList.toArray(titles);
        for (Fragment fragment : fragments) {
            if (fragment instanceof GameTypeFragment) {
                ((GameTypeFragment) fragment).filterActivity = this;
            }
        }
        final TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With at most four pages, a limit of 3 keeps every page alive, so selections survive tab
        // switches.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // showIndex is not range-checked here; ViewPager clamps an out-of-range item to the
        // nearest valid page.
        viewPager.setCurrentItem(showIndex);
        navRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under the PagerAdapter contract, instantiateItem must be followed by
                // finishUpdate; together they fetch the fragment for the page now shown.
                GameTypeFragment gameTypeFragment = (GameTypeFragment)
                        adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                adapter.finishUpdate(viewPager);
                gameTypeFragment.filterActivity = GameMatchFilterActivity.this;
                // The label drives the toggle: 全选 calls selectAll(true) and flips to 全不选, while
                // the other label calls selectAll(false) and flips back; one label serves all
                // pages.
                boolean selectOrNot = "全选".equals(navRightBtn.getText());
                gameTypeFragment.selectAll(selectOrNot);
                navRightBtn.setText(selectOrNot ? "全不选" : "全选");
            }
        });
        EventTracker.onEvent(getBaseContext(), "matchFilter", "比赛筛选");
    }

}
