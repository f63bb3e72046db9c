/*
 * Fills SchemeSingleMatchFragment's recyclerView and refreshLayout from the inflated view by id
 * and nulls them in unbind, which the fragment calls from onDestroyView. Missing or wrongly typed
 * views throw at binding time. unbind may run only once, because a second call finds target null
 * and throws IllegalStateException.
 */
package com.nortalin.dqty.ui.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class SchemeSingleMatchFragment_ViewBinding implements Unbinder {
  private SchemeSingleMatchFragment target;

  @UiThread
  public SchemeSingleMatchFragment_ViewBinding(SchemeSingleMatchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeSingleMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
