/*
 * Binds the filter activity's pager, tab layout and title-bar button from its content view, and
 * clears them again on unbind.
 */
package com.nortalin.dqty.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameMatchFilterActivity_ViewBinding implements Unbinder {
  private GameMatchFilterActivity target;

  @UiThread
  public GameMatchFilterActivity_ViewBinding(GameMatchFilterActivity target, View source) {
    this.target = target;

    // Lookups throw when an id is missing or the view has a different class, so the layout must
    // contain all three views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_filter, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_filter, "field 'tabLayout'", TabLayout.class);
    target.navRightBtn = Utils.findRequiredViewAsType(source, R.id.nav_right_btn, "field 'navRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameMatchFilterActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.navRightBtn = null;
  }
}
