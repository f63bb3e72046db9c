/*
 * Looks up the activity's RecyclerView and BGARefreshLayout by id in source and assigns them to
 * its fields; unbind clears them once and throws on a second call.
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

public class UserSeeSchemeActivity_ViewBinding implements Unbinder {
  private UserSeeSchemeActivity target;

  /**
   * Both ids are required; findRequiredViewAsType fails, naming the field, if either view is
   * missing or of another type.
   */
  @UiThread
  public UserSeeSchemeActivity_ViewBinding(UserSeeSchemeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  /**
   * target is nulled first, so a repeated unbind finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserSeeSchemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
