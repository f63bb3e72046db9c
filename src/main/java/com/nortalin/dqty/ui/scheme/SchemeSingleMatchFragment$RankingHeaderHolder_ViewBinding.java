/*
 * Fills a RankingHeaderHolder's two view fields from a source view by id, then clears them in
 * unbind. Each lookup uses findRequiredViewAsType, which throws when the id is missing or the view
 * has another type, so a wrong layout fails here in the constructor.
 */
package com.nortalin.dqty.ui.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class SchemeSingleMatchFragment$RankingHeaderHolder_ViewBinding implements Unbinder {
  private SchemeSingleMatchFragment.RankingHeaderHolder target;

  @UiThread
  public SchemeSingleMatchFragment$RankingHeaderHolder_ViewBinding(
      SchemeSingleMatchFragment.RankingHeaderHolder target, View source) {
    this.target = target;

    target.headerRecycleView = Utils.findRequiredViewAsType(source, R.id.header_recycle_view, "field 'headerRecycleView'", RecyclerView.class);
    target.godArenaHeaderBack = Utils.findRequiredViewAsType(source, R.id.god_arena_header_back, "field 'godArenaHeaderBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeSingleMatchFragment.RankingHeaderHolder target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRecycleView = null;
    target.godArenaHeaderBack = null;
  }
}
