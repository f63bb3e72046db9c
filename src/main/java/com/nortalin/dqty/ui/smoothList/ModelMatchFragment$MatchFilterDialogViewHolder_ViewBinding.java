/*
 * Connects a MatchFilterDialogViewHolder to the views of its dialog layout and later releases
 * them. The constructor finds the close button, the list and the confirm button under the source
 * view and stores them in the holder's fields. It also sends clicks on both buttons to the
 * holder's onViewClicked. unbind clears those fields and removes both listeners.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class ModelMatchFragment$MatchFilterDialogViewHolder_ViewBinding implements Unbinder {
  private ModelMatchFragment.MatchFilterDialogViewHolder target;

  /**
   * Kept so that unbind can still detach the close button's listener after the holder's own field
   * has been set to null.
   */
  private View viewDialogMatchFilterClose;

  private View viewDialogMatchFilterSure;

  @UiThread
  public ModelMatchFragment$MatchFilterDialogViewHolder_ViewBinding(
      final ModelMatchFragment.MatchFilterDialogViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_match_filter_close, "field 'dialogMatchFilterClose' and method 'onViewClicked'");
    target.dialogMatchFilterClose = Utils.castView(view, R.id.dialog_match_filter_close, "field 'dialogMatchFilterClose'", ImageButton.class);
    viewDialogMatchFilterClose = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_match_filter_sure, "field 'dialogMatchFilterSure' and method 'onViewClicked'");
    target.dialogMatchFilterSure = Utils.castView(view, R.id.dialog_match_filter_sure, "field 'dialogMatchFilterSure'", WJTextView.class);
    viewDialogMatchFilterSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelMatchFragment.MatchFilterDialogViewHolder target = this.target;
    // Clearing target first means a second unbind call throws here instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogMatchFilterClose = null;
    target.recyclerView = null;
    target.dialogMatchFilterSure = null;

    viewDialogMatchFilterClose.setOnClickListener(null);
    viewDialogMatchFilterClose = null;
    viewDialogMatchFilterSure.setOnClickListener(null);
    viewDialogMatchFilterSure = null;
  }
}
