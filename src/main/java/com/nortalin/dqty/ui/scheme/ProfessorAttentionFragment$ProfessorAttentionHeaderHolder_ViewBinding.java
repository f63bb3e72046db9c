/*
 * Connects the header holder's grid and its two text buttons to views in the header layout for
 * ButterKnife.bind, and sends clicks on both buttons to the holder's single onViewClicked, which
 * tells them apart by view id. The constructor needs every id to be present in the layout. unbind
 * undoes the work by clearing the holder's fields and removing both listeners, and it can run only
 * once.
 */
package com.nortalin.dqty.ui.scheme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ProfessorAttentionFragment$ProfessorAttentionHeaderHolder_ViewBinding implements Unbinder {
  private ProfessorAttentionFragment.ProfessorAttentionHeaderHolder target;

  private View changeView;

  private View addAllView;

  @UiThread
  public ProfessorAttentionFragment$ProfessorAttentionHeaderHolder_ViewBinding(ProfessorAttentionFragment.ProfessorAttentionHeaderHolder target,
      View source) {
    this.target = target;

    target.unattentionRecycleView = Utils.findRequiredViewAsType(source, R.id.unattention_recycle_view, "field 'unattentionRecycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.unattention_change, "field 'unattentionChange' and method 'onViewClicked'");
    target.unattentionChange = Utils.castView(view, R.id.unattention_change, "field 'unattentionChange'", TextView.class);
    // The raw views are kept so that unbind can remove their listeners after the holder's fields
    // have been cleared.
    changeView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unattention_add_all, "field 'unattentionAddAll' and method 'onViewClicked'");
    target.unattentionAddAll = Utils.castView(view, R.id.unattention_add_all, "field 'unattentionAddAll'", TextView.class);
    addAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorAttentionFragment.ProfessorAttentionHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unattentionRecycleView = null;
    target.unattentionChange = null;
    target.unattentionAddAll = null;

    // Removing the listeners drops the anonymous listeners' references to the holder.
    changeView.setOnClickListener(null);
    changeView = null;
    addAllView.setOnClickListener(null);
    addAllView = null;
  }
}
