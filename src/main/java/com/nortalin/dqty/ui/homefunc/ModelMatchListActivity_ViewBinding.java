/*
 * Binds ModelMatchListActivity's 20 view fields to ids in source and puts click listeners on five
 * of those views. The three toolbar text views pass the clicked view to onViewClicked(View). The
 * header back icon and the toolbar back button call the no-argument onViewClicked(), so the
 * activity tells the text views apart by id and handles both back controls with one call. Each
 * view that gets a listener is also kept in a private field, so unbind can detach it after nulling
 * the activity's fields; unbind works once and throws if called again.
 */
package com.nortalin.dqty.ui.homefunc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class ModelMatchListActivity_ViewBinding implements Unbinder {
  private ModelMatchListActivity target;

  /**
   * These five fields hold the views that get click listeners, so unbind can remove them later.
   */
  private View viewHeaderNavBack;

  private View viewLeftText;

  private View viewMiddleText;

  private View viewRightText;

  private View viewToolbarBack;

  @UiThread
  public ModelMatchListActivity_ViewBinding(final ModelMatchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // findRequiredView and castView are separate steps so the same View can be stored in the field
    // and also get a listener.
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onViewClicked'");
    target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", WJTextView.class);
    viewLeftText = view;
    // The debouncing listener drops a repeat click that arrives before clicks are enabled again,
    // so quick taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as leftText; each text view passes itself, so the activity can tell the three
    // apart by id.
    view = Utils.findRequiredView(source, R.id.middle_text, "field 'middleText' and method 'onViewClicked'");
    target.middleText = Utils.castView(view, R.id.middle_text, "field 'middleText'", WJTextView.class);
    viewMiddleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", WJTextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.modelListHeaderTitle = Utils.findRequiredViewAsType(source, R.id.model_list_header_title, "field 'modelListHeaderTitle'", TextView.class);
    target.modelListHeaderSupport = Utils.findRequiredViewAsType(source, R.id.model_list_header_support, "field 'modelListHeaderSupport'", TextView.class);
    target.modelListHeaderContent = Utils.findRequiredViewAsType(source, R.id.model_list_header_content, "field 'modelListHeaderContent'", TextView.class);
    target.headerTodayButtonBack = Utils.findRequiredViewAsType(source, R.id.header_today_button_back, "field 'headerTodayButtonBack'", LinearLayout.class);
    target.modelListHeaderNavTitle = Utils.findRequiredViewAsType(source, R.id.model_list_header_nav_title, "field 'modelListHeaderNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.model_list_header_nav_back, "field 'modelListHeaderNavBack' and method 'onViewClicked'");
    target.modelListHeaderNavBack = Utils.castView(view, R.id.model_list_header_nav_back, "field 'modelListHeaderNavBack'", ImageView.class);
    viewHeaderNavBack = view;
    // Unlike the text views, both back controls call the no-argument onViewClicked, so they act
    // the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbarToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_toolbar_title, "field 'toolbarToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageButton.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.modelListHeaderBarBack = Utils.findRequiredViewAsType(source, R.id.model_list_header_bar_back, "field 'modelListHeaderBarBack'", LinearLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_image_view, "field 'backImageView'", ImageView.class);
    target.headerTodaySpace = Utils.findRequiredViewAsType(source, R.id.header_today_space, "field 'headerTodaySpace'", Space.class);
    // Bound as a plain View, with no cast.
    target.pushPromptView = Utils.findRequiredView(source, R.id.push_prompt_view, "field 'pushPromptView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelMatchListActivity target = this.target;
    // Guards against a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding; code that reads
    // these fields later gets null.
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.leftText = null;
    target.middleText = null;
    target.rightText = null;
    target.appBar = null;
    target.recyclerView = null;
    target.coordinatorLayout = null;
    target.modelListHeaderTitle = null;
    target.modelListHeaderSupport = null;
    target.modelListHeaderContent = null;
    target.headerTodayButtonBack = null;
    target.modelListHeaderNavTitle = null;
    target.modelListHeaderNavBack = null;
    target.toolbarToolbarTitle = null;
    target.toolbarBack = null;
    target.modelListHeaderBarBack = null;
    target.backImageView = null;
    target.headerTodaySpace = null;
    target.pushPromptView = null;

    // Detaches all five listeners, which capture the activity, then drops the view references.
    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewMiddleText.setOnClickListener(null);
    viewMiddleText = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewHeaderNavBack.setOnClickListener(null);
    viewHeaderNavBack = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
