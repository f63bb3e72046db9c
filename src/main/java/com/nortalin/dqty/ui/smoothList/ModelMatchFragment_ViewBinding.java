/*
 * Binds ModelMatchFragment's views and its one click handler. The constructor looks up eight views
 * by id, three of them as plain View, and routes clicks on the right nav button to the fragment's
 * onViewClicked. unbind nulls all eight fields and detaches that listener, and it may run only
 * once per binding.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class ModelMatchFragment_ViewBinding implements Unbinder {
  private ModelMatchFragment target;

  /**
   * Keeps the nav button itself so unbind can still remove its listener after the fragment's field
   * has been cleared.
   */
  private View navRightView;

  @UiThread
  public ModelMatchFragment_ViewBinding(final ModelMatchFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.modelTypeAll = Utils.findRequiredView(source, R.id.model_type_all, "field 'modelTypeAll'");
    target.modelTypeStable = Utils.findRequiredView(source, R.id.model_type_stable, "field 'modelTypeStable'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_back, "field 'ibToolbarBack'", ImageButton.class);
    // One lookup serves both the field and the click handler; castView then checks that the same
    // view is a TextView.
    View view = Utils.findRequiredView(source, R.id.nav_right_btn, "field 'navRightBtn' and method 'onViewClicked'");
    target.navRightBtn = Utils.castView(view, R.id.nav_right_btn, "field 'navRightBtn'", TextView.class);
    navRightView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.modelTypeAll = null;
    target.modelTypeStable = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.navRightBtn = null;
    target.backView = null;
    target.emptyView = null;

    // Removing the listener drops the button's reference to the fragment held through the
    // anonymous listener.
    navRightView.setOnClickListener(null);
    navRightView = null;
  }
}
