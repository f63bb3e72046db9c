/*
 * Binds MineCouponActivity's tab layout and pager by view id, and clears them again on unbind.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class MineCouponActivity_ViewBinding implements Unbinder {
  private MineCouponActivity target;

  @UiThread
  public MineCouponActivity_ViewBinding(MineCouponActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCouponActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
