/*
 * Connects the fragment's recyclerView and refreshLayout to the views with matching ids in the
 * inflated layout, and fails if either is missing or of the wrong type. unbind sets both fields to
 * null, and a second call throws.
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

public class ProfessorRankFragment_ViewBinding implements Unbinder {
  private ProfessorRankFragment target;

  @UiThread
  public ProfessorRankFragment_ViewBinding(ProfessorRankFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorRankFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
