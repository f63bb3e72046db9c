/*
 * Shows the user's scheme history as three swipeable tabs, each a MineSchemeFragment created with
 * its own type code and titled from a parallel titles array. The tab to open comes from the
 * SHOW_INDEX extra set by startWithIndex, and opening at index 1 also runs a notification check.
 * Each tab uses a custom view whose label colour and underline follow selection through a
 * TabLayout listener. An UploadSchemeEvent received on the main thread moves the pager to the
 * second tab.
 */
package com.nortalin.dqty.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.nortalin.dqty.eventbus.UploadSchemeEvent;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.TitleFragmentPagerAdapter;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.NotificationsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineSchemeActivity extends BaseActivity {
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.view_pager) ViewPager viewPager;
  /**
   * Tab to show first, read from SHOW_INDEX; 0 when the extra is absent.
   */
  private int showIndex;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_scheme);
    ButterKnife.bind(this);
    showIndex = getIntent().getIntExtra("SHOW_INDEX", 0);
    setTitle("方案历史");
    initBackBtn();
    setupTabs();
    // The notification check runs only when the screen opens on the second tab.
    if (showIndex == 1) {
      NotificationsUtils.checkNotificationEnabled(this, "UploadScheme");
    }
  }

  private void setupTabs() {
    List<Fragment> fragments = new ArrayList<>();
    // The order must match titles: type codes 3, 2 and 1 go to the first, second and third titles.
    fragments.add(MineSchemeFragment.newInstance(3));
    fragments.add(MineSchemeFragment.newInstance(2));
    fragments.add(MineSchemeFragment.newInstance(1));

    final String[] titles = new String[]{
        "我的方案", "已上传的方案", "看过的方案"
    };

    TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(
        getSupportFragmentManager(), fragments, titles
    );

    viewPager.setAdapter(adapter);

    // setupWithViewPager builds one tab per adapter page, so the loop below can find tabs only
    // after this call.
    tabLayout.setupWithViewPager(viewPager);

    for (int i = 0; i < titles.length; ++i) {
      TabLayout.Tab tabItem = tabLayout.getTabAt(i);
      tabItem.setCustomView(R.layout.item_game_match_list_tab);
      TextView gameTabText = tabItem.getCustomView().findViewById(R.id.game_tab_text);
      View gameTabLine = tabItem.getCustomView().findViewById(R.id.game_tab_line);
      gameTabText.setTextSize(15);

      // The first tab is drawn selected because the pager starts on page 0; the others keep the
      // layout's default colour and hide their underline.
      if (i == 0) {
        gameTabText.setSelected(true);
        gameTabText.setTextColor(Color.parseColor("#FFBB32"));
        gameTabText.setTextSize(15);
        gameTabLine.setVisibility(View.VISIBLE);
      } else {
        gameTabLine.setVisibility(View.GONE);
      }

      gameTabText.setText(titles[i]);
    }

    final MineSchemeActivity activity = this;
    // The listener is added before setCurrentItem(showIndex), so a non-zero start index restyles
    // the tabs through these callbacks.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView gameTabText = tab.getCustomView().findViewById(R.id.game_tab_text);
        gameTabText.setSelected(true);
        gameTabText.setTextColor(Color.parseColor("#FFBB32"));
        viewPager.setCurrentItem(tab.getPosition());
        // The tracking event is named after the selected tab's title.
        EventTracker.onEvent(activity, titles[tab.getPosition()], titles[tab.getPosition()]);

        View gameTabLine = tab.getCustomView().findViewById(R.id.game_tab_line);
        gameTabLine.setVisibility(View.VISIBLE);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        // Reverts the label to grey #666666 and hides the underline.
        TextView gameTabText = tab.getCustomView().findViewById(R.id.game_tab_text);
        gameTabText.setSelected(false);
        gameTabText.setTextColor(Color.parseColor("#666666"));

        View gameTabLine = tab.getCustomView().findViewById(R.id.game_tab_line);
        gameTabLine.setVisibility(View.GONE);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    viewPager.setCurrentItem(showIndex);
  }

  public static void startMe(Context context) {
    startWithIndex(context, 0);
  }

  /**
   * The index is stored as SHOW_INDEX and chooses the starting tab.
   */
  public static void startWithIndex(Context context, int index) {
    Intent intent = new Intent(context, MineSchemeActivity.class);
    intent.putExtra("SHOW_INDEX", index);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }


  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UploadSchemeEvent event) {
    // Guards against the event arriving while the views are not bound.
    if (viewPager != null) {
      viewPager.setCurrentItem(1);
    }
  }
}
