/*
 * Populates ProfitAndLossActivity's tabLayout and viewPager from its view by id, and nulls them in
 * unbind. The ids and fields must match the activity's @BindView declarations.
 */
package com.nortalin.dqty.ui.home.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ProfitAndLossActivity_ViewBinding implements Unbinder {
  private ProfitAndLossActivity target;

  @UiThread
  public ProfitAndLossActivity_ViewBinding(ProfitAndLossActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitAndLossActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
