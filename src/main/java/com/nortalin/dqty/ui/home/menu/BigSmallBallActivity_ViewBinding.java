/*
 * Connects BigSmallBallActivity to its layout by finding the recycler and refresh views by id and
 * storing them in the activity's fields. unbind clears those fields and may run only once.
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

public class BigSmallBallActivity_ViewBinding implements Unbinder {
  private BigSmallBallActivity target;

  @UiThread
  public BigSmallBallActivity_ViewBinding(BigSmallBallActivity target, View source) {
    this.target = target;

    // Throws when the view with this id is missing or has another type; the quoted field name goes
    // into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigSmallBallActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
