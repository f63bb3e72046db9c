/*
 * Fills ProfitAndLossFragment's recyclerView and refreshLayout from the fragment's inflated view,
 * and nulls them again in unbind. The ids and fields must match the fragment's @BindView
 * declarations, and the fragment keeps this object as its unbinder.
 */
package com.nortalin.dqty.ui.home.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class ProfitAndLossFragment_ViewBinding implements Unbinder {
  private ProfitAndLossFragment target;

  @UiThread
  public ProfitAndLossFragment_ViewBinding(ProfitAndLossFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type, so a layout mismatch fails when the
    // view is created.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitAndLossFragment target = this.target;
    // target is cleared first, so a second unbind from onDestroyView throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
