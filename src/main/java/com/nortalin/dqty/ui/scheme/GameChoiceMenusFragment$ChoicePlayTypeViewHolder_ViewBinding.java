/*
 * Wires a ChoicePlayTypeViewHolder to its row view. The constructor finds the play-type label and
 * the odds list by id and stores them in the holder's fields, failing if either view is missing or
 * has the wrong type, and unbind later sets those fields back to null.
 */
package com.nortalin.dqty.ui.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameChoiceMenusFragment$ChoicePlayTypeViewHolder_ViewBinding implements Unbinder {
  private GameChoiceMenusFragment.ChoicePlayTypeViewHolder target;

  @UiThread
  public GameChoiceMenusFragment$ChoicePlayTypeViewHolder_ViewBinding(
      GameChoiceMenusFragment.ChoicePlayTypeViewHolder target, View source) {
    this.target = target;

    target.ivPlayTypeView = Utils.findRequiredViewAsType(source, R.id.iv_play_type_view, "field 'ivPlayTypeView'", TextView.class);
    target.oddsRecyclerView = Utils.findRequiredViewAsType(source, R.id.odds_recycler_view, "field 'oddsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameChoiceMenusFragment.ChoicePlayTypeViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayTypeView = null;
    target.oddsRecyclerView = null;
  }
}
