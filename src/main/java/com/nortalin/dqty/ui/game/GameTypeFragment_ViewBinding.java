/*
 * Connects GameTypeFragment's RecyclerView and refresh layout fields and routes both button clicks
 * to its onViewClicked through debounced listeners. The constructor fills the fields and attaches
 * the listeners, and unbind clears them all. A second unbind throws because target has already
 * been nulled.
 */
package com.nortalin.dqty.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class GameTypeFragment_ViewBinding implements Unbinder {
  private GameTypeFragment target;

  /**
   * These are kept only so that unbind can detach their listeners.
   */
  private View viewChooseSure;

  private View viewChooseSimplify;

  @UiThread
  public GameTypeFragment_ViewBinding(final GameTypeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_league_choose_sure, "method 'onViewClicked'");
    viewChooseSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_league_choose_simplify, "method 'onViewClicked'");
    viewChooseSimplify = view;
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
    GameTypeFragment target = this.target;
    // Guards against clearing twice; target is nulled before the fields so that a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    viewChooseSure.setOnClickListener(null);
    viewChooseSure = null;
    viewChooseSimplify.setOnClickListener(null);
    viewChooseSimplify = null;
  }
}
