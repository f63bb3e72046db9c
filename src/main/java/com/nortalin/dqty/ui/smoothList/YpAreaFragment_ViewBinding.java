/*
 * Binds the fragment's recyclerView and refreshLayout from the inflated view, failing if either is
 * missing or of the wrong type. unbind clears them so the fragment can detect a destroyed view.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class YpAreaFragment_ViewBinding implements Unbinder {
  private YpAreaFragment target;

  @UiThread
  public YpAreaFragment_ViewBinding(YpAreaFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YpAreaFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on these fields rely on this reset.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
