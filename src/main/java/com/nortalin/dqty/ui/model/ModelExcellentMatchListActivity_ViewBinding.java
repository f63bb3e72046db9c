/*
 * Wires the match-list activity's layout to its fields and click handling. The constructor
 * resolves each id under source and stores the view in the activity. For the two back controls, it
 * finds the view untyped, casts it into the field, keeps it in a private field and attaches a
 * listener that forwards the clicked view to onViewClicked. unbind reverses this once: it nulls
 * the activity fields, then detaches both listeners through the kept views, because the activity's
 * own fields are already null by then.
 */
package com.nortalin.dqty.ui.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds ModelExcellentMatchListActivity's 14 views and routes clicks on 2 of them to
 * onViewClicked. Each lookup throws if the layout lacks the id or holds another view type there.
 */
public class ModelExcellentMatchListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared, which unbind checks to reject a second call.
   */
  private ModelExcellentMatchListActivity target;

  /**
   * Kept only so unbind can remove the back button's listener after the activity field for it has
   * been nulled.
   */
  private View headerExcellentModelBackBtnView;

  /**
   * Kept for the same reason as the back button view: unbind needs it to remove the toolbar back
   * listener.
   */
  private View toolbarBackView;

  @UiThread
  public ModelExcellentMatchListActivity_ViewBinding(ModelExcellentMatchListActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the layout must already be set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelExcellentMatchListActivity_ViewBinding(final ModelExcellentMatchListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped once, then cast for the field and kept
    // for its listener.
    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.modelExcellentHeaderBarBack = Utils.findRequiredViewAsType(source, R.id.model_excellent_header_bar_back, "field 'modelExcellentHeaderBarBack'", LinearLayout.class);
    target.headerExcellentModelIcon = Utils.findRequiredViewAsType(source, R.id.header_excellent_model_icon, "field 'headerExcellentModelIcon'", ImageView.class);
    target.headerExcellentModelTitle = Utils.findRequiredViewAsType(source, R.id.header_excellent_model_title, "field 'headerExcellentModelTitle'", TextView.class);
    target.headerExcellentModelContent = Utils.findRequiredViewAsType(source, R.id.header_excellent_model_content, "field 'headerExcellentModelContent'", TextView.class);
    // The description string is only used in the error message if the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.header_excellent_model_back_btn, "field 'headerExcellentModelBackBtn' and method 'onViewClicked'");
    target.headerExcellentModelBackBtn = Utils.castView(view, R.id.header_excellent_model_back_btn, "field 'headerExcellentModelBackBtn'", ImageView.class);
    headerExcellentModelBackBtnView = view;
    // Both listeners pass the view itself to onViewClicked, so the activity must tell the two
    // controls apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageButton.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_toolbar_title, "field 'toolbarToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_image_view, "field 'backImageView'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelExcellentMatchListActivity target = this.target;
    // A second call throws instead of doing nothing, because the target reference was released on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.modelExcellentHeaderBarBack = null;
    target.headerExcellentModelIcon = null;
    target.headerExcellentModelTitle = null;
    target.headerExcellentModelContent = null;
    target.headerExcellentModelBackBtn = null;
    target.toolbarBack = null;
    target.toolbarToolbarTitle = null;
    target.toolbar = null;
    target.backImageView = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    headerExcellentModelBackBtnView.setOnClickListener(null);
    headerExcellentModelBackBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
