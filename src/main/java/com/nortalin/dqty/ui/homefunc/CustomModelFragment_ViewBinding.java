/*
 * Connects CustomModelFragment's annotated fields to views in its inflated layout and routes
 * clicks on the save and close buttons to its onViewClicked(View), which tells them apart by id.
 * The constructor looks up each id in source and assigns the matching fragment field, failing with
 * an exception that names the field if an id is missing or the view has the wrong type. unbind
 * undoes this and can run once.
 */
package com.nortalin.dqty.ui.homefunc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class CustomModelFragment_ViewBinding implements Unbinder {
  private CustomModelFragment target;

  /**
   * Kept, together with the close view below, so unbind can remove the listeners after clearing
   * the fragment's fields.
   */
  private View viewCustomModelSure;

  private View viewCustomModelClose;

  @UiThread
  public CustomModelFragment_ViewBinding(final CustomModelFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.custom_model_sure, "field 'customModelSure' and method 'onViewClicked'");
    target.customModelSure = Utils.castView(view, R.id.custom_model_sure, "field 'customModelSure'", WJTextView.class);
    viewCustomModelSure = view;
    // The debouncing listener drops a repeat click that arrives before clicks are enabled again,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customModelBottomView = Utils.findRequiredViewAsType(source, R.id.custom_model_bottom_view, "field 'customModelBottomView'", LinearLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.custom_model_close, "field 'customModelClose' and method 'onViewClicked'");
    target.customModelClose = Utils.castView(view, R.id.custom_model_close, "field 'customModelClose'", WJTextView.class);
    viewCustomModelClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, with no cast.
    target.btnMiddleSpace = Utils.findRequiredView(source, R.id.btn_middle_space, "field 'btnMiddleSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomModelFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.customModelSure = null;
    target.customModelBottomView = null;
    target.backView = null;
    target.scrollView = null;
    target.customModelClose = null;
    target.btnMiddleSpace = null;

    // Removing the listeners stops the views from referencing the fragment.
    viewCustomModelSure.setOnClickListener(null);
    viewCustomModelSure = null;
    viewCustomModelClose.setOnClickListener(null);
    viewCustomModelClose = null;
  }
}
