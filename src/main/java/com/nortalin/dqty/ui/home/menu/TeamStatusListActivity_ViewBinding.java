/*
 * Connects TeamStatusListActivity's list and refresh layout fields to their views by id, and
 * clears them again on unbind. The constructor fails if either view is missing or has the wrong
 * type. unbind may run only once: a second call throws because target was already set to null.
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

public class TeamStatusListActivity_ViewBinding implements Unbinder {
  private TeamStatusListActivity target;

  @UiThread
  public TeamStatusListActivity_ViewBinding(TeamStatusListActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view cannot be found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamStatusListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
