/*
 * Binds GameFragment's tab layout, pager and filter button from a root view, wires the button's
 * click to onViewClicked, and undoes all of it in unbind.
 */
package com.nortalin.dqty.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  private View gameMatchShaixuanView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has another class, so a layout
    // that drops one of these views fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.game_match_shaixuan, "field 'gameMatchShaixuan' and method 'onViewClicked'");
    target.gameMatchShaixuan = Utils.castView(view, R.id.game_match_shaixuan, "field 'gameMatchShaixuan'", Button.class);
    gameMatchShaixuanView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // target is cleared first, so a second unbind throws; removing the listener stops the button
    // from keeping a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.gameMatchShaixuan = null;

    gameMatchShaixuanView.setOnClickListener(null);
    gameMatchShaixuanView = null;
  }
}
