/*
 * Sets the five views of one game-info row on GameInfoHolder from the given root and nulls them on
 * unbind. No clicks are wired, so no views are kept for unbind.
 */
package com.nortalin.dqty.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds GameInfoHolder's 5 views. Each lookup throws if the layout lacks the id or holds another
 * view type there.
 */
public class HomeFragment$HotSchemeViewHolder$GameInfoHolder_ViewBinding implements Unbinder {
  private HomeFragment.HotSchemeViewHolder.GameInfoHolder target;

  /**
   * The lookups search only inside source, so team ids that other home cards also use resolve to
   * this row's views when source is this row.
   */
  @UiThread
  public HomeFragment$HotSchemeViewHolder$GameInfoHolder_ViewBinding(HomeFragment.HotSchemeViewHolder.GameInfoHolder target, View source) {
    this.target = target;

    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvLeftGroup = Utils.findRequiredViewAsType(source, R.id.tv_left_group, "field 'tvLeftGroup'", TextView.class);
    target.ivLeftGroup = Utils.findRequiredViewAsType(source, R.id.iv_left_group, "field 'ivLeftGroup'", ImageView.class);
    target.tvRightGroup = Utils.findRequiredViewAsType(source, R.id.tv_right_group, "field 'tvRightGroup'", TextView.class);
    target.ivRightGroup = Utils.findRequiredViewAsType(source, R.id.iv_right_group, "field 'ivRightGroup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HotSchemeViewHolder.GameInfoHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchTime = null;
    target.tvLeftGroup = null;
    target.ivLeftGroup = null;
    target.tvRightGroup = null;
    target.ivRightGroup = null;
  }
}
