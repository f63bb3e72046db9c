/*
 * Wires GamePlanFragment's list and refresh layout: the constructor looks up recycler_view and
 * refresh_layout under the source view and stores them in the fragment, and unbind sets both
 * fields back to null.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class GamePlanFragment_ViewBinding implements Unbinder {
  private GamePlanFragment target;

  @UiThread
  public GamePlanFragment_ViewBinding(GamePlanFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, throws, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePlanFragment target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
