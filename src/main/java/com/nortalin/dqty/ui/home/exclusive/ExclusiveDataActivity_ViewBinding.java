/*
 * Connects the exclusive data activity to its views. The constructor finds the tab layout and the
 * pager in the source view and stores them on the activity's fields. Unbind later clears those
 * fields and this object's own reference, so each instance is bound once and released once.
 */
package com.nortalin.dqty.ui.home.exclusive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ExclusiveDataActivity_ViewBinding implements Unbinder {
  private ExclusiveDataActivity target;

  @UiThread
  public ExclusiveDataActivity_ViewBinding(ExclusiveDataActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveDataActivity target = this.target;
    // A second unbind fails here, because the first call already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
