/*
 * Wires the feedback screen's views to a MineFeedBackActivity. The constructor finds the content
 * and phone inputs, the commit button and the phone text by id and stores them on the activity's
 * fields. Clicks on the last two go to the activity's onViewClicked. unbind reverses all of this
 * once.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class MineFeedBackActivity_ViewBinding implements Unbinder {
  private MineFeedBackActivity target;

  /**
   * Kept only so unbind can detach the listener. The activity's own btnCommit field is cleared
   * separately.
   */
  private View btnCommitView;

  private View telPhoneView;

  @UiThread
  public MineFeedBackActivity_ViewBinding(final MineFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // One lookup serves both the field cast and the click listener. If the id is missing,
    // ButterKnife's failure message names both, using the description string.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", WJTextView.class);
    btnCommitView = view;
    // The debouncing listener drops clicks that arrive before the re-enable it posts after each
    // accepted click has run. A fast double tap on commit therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_phone, "field 'telPhone' and method 'onViewClicked'");
    target.telPhone = Utils.castView(view, R.id.tel_phone, "field 'telPhone'", TextView.class);
    telPhoneView = view;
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
    MineFeedBackActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.editPhone = null;
    target.btnCommit = null;
    target.telPhone = null;

    // The listeners captured the activity, so removing them stops these views from calling into it
    // after unbinding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    telPhoneView.setOnClickListener(null);
    telPhoneView = null;
  }
}
