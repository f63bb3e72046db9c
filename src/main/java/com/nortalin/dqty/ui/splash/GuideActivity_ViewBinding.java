/*
 * Binds GuideActivity's start button, pager and indicator container, and routes clicks on the
 * start and jump buttons to onViewClicked through DebouncingOnClickListener. unbind clears the
 * fields and detaches both listeners.
 */
package com.nortalin.dqty.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View startBtnView;

  private View jumpBtnView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // start_btn is both a field and a click target, so it is looked up once and then cast to
    // WJTextView.
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", WJTextView.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // jump_btn is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.jump_btn, "method 'onViewClicked'");
    jumpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startBtn = null;
    target.vpGuide = null;
    target.llContainer = null;

    // Removing the listeners keeps clicks from calling startApp on a finished activity.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    jumpBtnView.setOnClickListener(null);
    jumpBtnView = null;
  }
}
