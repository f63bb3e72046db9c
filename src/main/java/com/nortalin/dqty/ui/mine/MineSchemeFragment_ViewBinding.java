/*
 * Binds the fragment's nav bar, recycler view and refresh layout from the inflated view, failing
 * if a required id is missing. unbind sets those fields back to null.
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

public class MineSchemeFragment_ViewBinding implements Unbinder {
  private MineSchemeFragment target;

  @UiThread
  public MineSchemeFragment_ViewBinding(MineSchemeFragment target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSchemeFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
