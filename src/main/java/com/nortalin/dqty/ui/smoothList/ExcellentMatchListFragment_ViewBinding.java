/*
 * Fills the fragment's view fields from the inflated source view in the constructor and hooks the
 * filter view's click to the fragment. The filter view is also kept in this object, so unbind can
 * detach its listener after the fragment's fields are cleared. unbind can run only once per
 * binding.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Binds ExcellentMatchListFragment's 6 views and routes clicks on 1 of them to onViewClicked. Each
 * lookup throws if the layout lacks the id or holds another view type there.
 */
public class ExcellentMatchListFragment_ViewBinding implements Unbinder {
  private ExcellentMatchListFragment target;

  /**
   * A second reference to the filter view, kept because unbind nulls target.excellentMatchFilter
   * before it removes the click listener.
   */
  private View excellentMatchFilterView;

  @UiThread
  public ExcellentMatchListFragment_ViewBinding(final ExcellentMatchListFragment target, View source) {
    this.target = target;

    View view;
    target.excellentMatchDesc = Utils.findRequiredViewAsType(source, R.id.excellent_match_desc, "field 'excellentMatchDesc'", TextView.class);
    // The filter view is found once as a plain View and then cast, because both the field and the
    // click handler need it; the description names both, for the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.excellent_match_filter, "field 'excellentMatchFilter' and method 'onViewClicked'");
    target.excellentMatchFilter = Utils.castView(view, R.id.excellent_match_filter, "field 'excellentMatchFilter'", TextView.class);
    excellentMatchFilterView = view;
    // A debounced listener, so clicks that come in a rapid burst reach onViewClicked once, not
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.excellentMatchUpdateTime = Utils.findRequiredViewAsType(source, R.id.excellent_match_update_time, "field 'excellentMatchUpdateTime'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentMatchListFragment target = this.target;
    // target doubles as the "still bound" flag: a second unbind finds it null and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.excellentMatchDesc = null;
    target.excellentMatchFilter = null;
    target.excellentMatchUpdateTime = null;
    target.headerView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    excellentMatchFilterView.setOnClickListener(null);
    excellentMatchFilterView = null;
  }
}
