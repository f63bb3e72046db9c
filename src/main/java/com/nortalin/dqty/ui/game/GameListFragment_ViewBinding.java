/*
 * Looks up the six views GameListFragment uses from its root view, assigns them to its fields, and
 * clears those fields on unbind; no listeners are attached.
 */
package com.nortalin.dqty.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class GameListFragment_ViewBinding implements Unbinder {
  private GameListFragment target;

  @UiThread
  public GameListFragment_ViewBinding(GameListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the typed ones also throw on a view of another
    // class; pushPromptView is taken as a plain View with no type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.matchListFilterBtn = Utils.findRequiredViewAsType(source, R.id.match_list_filter_btn, "field 'matchListFilterBtn'", Button.class);
    target.matchListTypeBtn = Utils.findRequiredViewAsType(source, R.id.match_list_type_btn, "field 'matchListTypeBtn'", Button.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", LinearLayout.class);
    target.pushPromptView = Utils.findRequiredView(source, R.id.push_prompt_view, "field 'pushPromptView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw; after unbind all six view
    // fields are null, so the fragment must not touch them until it is bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.matchListFilterBtn = null;
    target.matchListTypeBtn = null;
    target.topBack = null;
    target.pushPromptView = null;
  }
}
