/*
 * Connects ProfessorAttentionFragment's recyclerView and refreshLayout fields to views found by id
 * in its inflated layout, for ButterKnife.bind. The constructor fills the fields and unbind clears
 * them; no click handlers are set.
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

public class ProfessorAttentionFragment_ViewBinding implements Unbinder {
  private ProfessorAttentionFragment target;

  @UiThread
  public ProfessorAttentionFragment_ViewBinding(ProfessorAttentionFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorAttentionFragment target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
