package com.nortalin.dqty.ui.scheme;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.scheme.AttentionCenterDtoBean;
import com.nortalin.dqty.api.bean.resp.scheme.AttentionCenterResp;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.ui.game.GameListFragment;
import com.nortalin.dqty.ui.mine.MessageNotifyFragment;
import com.nortalin.dqty.ui.mine.MineSchemeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The attention centre ("KEY_ATTENTION", the AttentionCenterResp the caller loaded): one tab per
 * entry type, 选单 (my choice list), 关注 (followed matches not started), 方案 (schemes I have
 * seen) and 消息, each titled with its count, e.g. "选单(3)".
 */
public class AttentionInfoActivity extends BaseActivity {
    /**
     * Entry types in tab order: 1 选单, 2 关注, 3 方案, 0 消息.
     */
    private static final int[] TYPES = {1, 2, 3, 0};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pages);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("我的选单");

        AttentionCenterResp attention = (AttentionCenterResp) getIntent().getSerializableExtra("KEY_ATTENTION");
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[TYPES.length];
        for (int i = 0; i < TYPES.length; i++) {
            fragments.add(createPage(TYPES[i]));
            titles[i] = titleOf(attention, TYPES[i]);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(TYPES.length - 1);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    private static Fragment createPage(int type) {
        switch (type) {
            case 1:
                return new GameChoiceMenusFragment();
            case 2:
                // list show type 3 asks for followed matches not started yet
                return GameListFragment.newInstance(3, false);
            case 3:
                // list type 1: the schemes the user has seen or bought
                return MineSchemeFragment.newInstance(1);
            default:
                return MessageNotifyFragment.newInstance();
        }
    }

    /**
     * The entry's own label with its count when the reply has the type, else the plain name.
     */
    private static String titleOf(AttentionCenterResp attention, int type) {
        if (attention != null && attention.getAttentionCenterDtoList() != null) {
            for (AttentionCenterDtoBean bean : attention.getAttentionCenterDtoList()) {
                if (bean.getType() == type) {
                    return bean.getDesc();
                }
            }
        }
        switch (type) {
            case 1:
                return "选单";
            case 2:
                return "关注";
            case 3:
                return "方案";
            default:
                return "消息";
        }
    }

    public static void start(FragmentActivity activity, AttentionCenterResp attention) {
        Intent intent = new Intent(activity, AttentionInfoActivity.class);
        intent.putExtra("KEY_ATTENTION", attention);
        activity.startActivity(intent);
    }

    public static void launch(FragmentActivity activity, AttentionCenterResp attention) {
        start(activity, attention);
    }
}
