/*
 * Binds the fragment's recycler view and refresh layout under the given view root, and clears both
 * on unbind. There is no decor-view constructor and no click listener here, so unbind only nulls
 * the two fields. A second unbind throws.
 */
package com.nortalin.dqty.ui.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Binds ModelExcellentMatchListFragment's 2 views. Each lookup throws if the layout lacks the id
 * or holds another view type there.
 */
public class ModelExcellentMatchListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there to reject a second call.
   */
  private ModelExcellentMatchListFragment target;

  @UiThread
  public ModelExcellentMatchListFragment_ViewBinding(ModelExcellentMatchListFragment target, View source) {
    this.target = target;

    // Both ids must sit under source, normally the fragment's inflated root.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelExcellentMatchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
