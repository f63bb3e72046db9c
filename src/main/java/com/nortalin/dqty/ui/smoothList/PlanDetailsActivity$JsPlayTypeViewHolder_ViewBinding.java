/*
 * Binds the play-type label and the odds RecyclerView of PlanDetailsActivity.JsPlayTypeViewHolder
 * from one inflated row, and clears both on unbind. unbind may run only once.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class PlanDetailsActivity$JsPlayTypeViewHolder_ViewBinding implements Unbinder {
  private PlanDetailsActivity.JsPlayTypeViewHolder target;

  @UiThread
  public PlanDetailsActivity$JsPlayTypeViewHolder_ViewBinding(
      PlanDetailsActivity.JsPlayTypeViewHolder target, View source) {
    this.target = target;

    target.ivPlayTypeView = Utils.findRequiredViewAsType(source, R.id.iv_play_type_view, "field 'ivPlayTypeView'", TextView.class);
    // The holder's constructor sets a layout manager and adapter on this view right after binding,
    // so it must be found here first.
    target.oddsRecyclerView = Utils.findRequiredViewAsType(source, R.id.odds_recycler_view, "field 'oddsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailsActivity.JsPlayTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayTypeView = null;
    target.oddsRecyclerView = null;
  }
}
