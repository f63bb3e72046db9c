/*
 * Connects the four fields of a ShowPlayTypeHolder to views found by id under the given root view.
 * Each lookup is required, so a missing id or a view of another type throws while the holder is
 * being bound. unbind sets the four fields back to null and drops the holder reference, and a
 * second call throws IllegalStateException.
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
import com.nortalin.dqty.widget.WJTextView;

public class ShowWithPlayTypeDialog$ShowPlayTypeHolder_ViewBinding implements Unbinder {
  private ShowWithPlayTypeDialog.ShowPlayTypeHolder target;

  @UiThread
  public ShowWithPlayTypeDialog$ShowPlayTypeHolder_ViewBinding(ShowWithPlayTypeDialog.ShowPlayTypeHolder target, View source) {
    this.target = target;

    target.dialogPlayTypeText = Utils.findRequiredViewAsType(source, R.id.dialog_play_type_text, "field 'dialogPlayTypeText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dialogPlayTypeStopSell = Utils.findRequiredViewAsType(source, R.id.dialog_play_type_stop_sell, "field 'dialogPlayTypeStopSell'", TextView.class);
    // The danguan view is cast to the custom WJTextView, so the layout must use that class for
    // this id.
    target.dialogPlayTypeDanguan = Utils.findRequiredViewAsType(source, R.id.dialog_play_type_danguan, "field 'dialogPlayTypeDanguan'", WJTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWithPlayTypeDialog.ShowPlayTypeHolder target = this.target;
    // Checked before the fields are cleared, so only the first unbind changes the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPlayTypeText = null;
    target.recyclerView = null;
    target.dialogPlayTypeStopSell = null;
    target.dialogPlayTypeDanguan = null;
  }
}
