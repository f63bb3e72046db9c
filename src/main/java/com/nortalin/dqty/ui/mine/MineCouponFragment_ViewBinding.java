/*
 * Binds MineCouponFragment's recycler view and refresh layout by view id, and clears them on
 * unbind, which the fragment calls from onDestroyView.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class MineCouponFragment_ViewBinding implements Unbinder {
  private MineCouponFragment fragment;

  @UiThread
  public MineCouponFragment_ViewBinding(MineCouponFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCouponFragment fragment = this.fragment;
    // A second unbind throws, because the first one sets the fragment reference to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.refreshLayout = null;
  }
}
