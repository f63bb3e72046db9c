/*
 * Wires a MatchPlayTypeViewHolder to its row view. The constructor looks up the play-type label
 * and the odds list by id inside the given source view and stores them in the holder's fields.
 * unbind clears both fields again and can run only once.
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

public class MatchPlayTypeViewHolder_ViewBinding implements Unbinder {
  private MatchPlayTypeViewHolder target;

  @UiThread
  public MatchPlayTypeViewHolder_ViewBinding(MatchPlayTypeViewHolder target, View source) {
    this.target = target;

    target.ivPlayTypeView = Utils.findRequiredViewAsType(source, R.id.iv_play_type_view, "field 'ivPlayTypeView'", TextView.class);
    target.oddsRecyclerView = Utils.findRequiredViewAsType(source, R.id.odds_recycler_view, "field 'oddsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPlayTypeViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayTypeView = null;
    target.oddsRecyclerView = null;
  }
}
