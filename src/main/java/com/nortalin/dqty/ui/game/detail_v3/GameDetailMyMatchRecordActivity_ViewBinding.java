/*
 * Looks up navRightBtn, refreshLayout and recyclerView in a root view and stores them in the
 * activity's fields. It also attaches a debounced click listener, which calls onViewClicked, to
 * the view with id 2131297936. unbind undoes both steps and may run only once per binding.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Binds GameDetailMyMatchRecordActivity's 3 views and routes clicks on 1 of them to onViewClicked.
 * Each lookup throws if the layout lacks the id or holds another view type there.
 */
public class GameDetailMyMatchRecordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It is set to null by unbind, which is how
   * a second call is detected.
   */
  private GameDetailMyMatchRecordActivity target;

  /**
   * Stored only so that unbind can detach the click listener from it.
   */
  private View view2131297936;

  @UiThread
  public GameDetailMyMatchRecordActivity_ViewBinding(GameDetailMyMatchRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailMyMatchRecordActivity_ViewBinding(final GameDetailMyMatchRecordActivity target, View source) {
    this.target = target;

    View view;
    target.navRightBtn = Utils.findRequiredViewAsType(source, R.id.nav_right_btn, "field 'navRightBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View because it is used only to carry the listener and is not stored on
    // the activity.
    view = Utils.findRequiredView(source, 2131297936, "method 'onViewClicked'");
    view2131297936 = view;
    // The debouncing base class suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailMyMatchRecordActivity target = this.target;
    // Because target is null after the first unbind, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navRightBtn = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
  }
}
