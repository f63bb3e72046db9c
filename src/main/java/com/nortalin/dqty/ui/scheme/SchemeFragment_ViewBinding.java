/*
 * Links SchemeFragment's view fields to views in the given layout and sends clicks on the close
 * view to onViewClicked. unbind undoes both, so it must run once per binding.
 */
package com.nortalin.dqty.ui.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class SchemeFragment_ViewBinding implements Unbinder {
  private SchemeFragment target;

  /**
   * Kept so unbind can remove the click listener from the close view.
   */
  private View view2131297951;

  @UiThread
  public SchemeFragment_ViewBinding(final SchemeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, so the layout must contain every bound
    // id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.notify_close, "field 'notifyClose' and method 'onViewClicked'");
    target.notifyClose = Utils.castView(view, R.id.notify_close, "field 'notifyClose'", TextView.class);
    view2131297951 = view;
    // The debouncing listener drops clicks that follow another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNotifyBack = Utils.findRequiredViewAsType(source, R.id.ll_notify_back, "field 'llNotifyBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeFragment target = this.target;
    // A second call fails, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvNotify = null;
    target.notifyClose = null;
    target.llNotifyBack = null;

    view2131297951.setOnClickListener(null);
    view2131297951 = null;
  }
}
