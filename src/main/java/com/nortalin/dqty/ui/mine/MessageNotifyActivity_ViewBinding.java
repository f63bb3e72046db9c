/*
 * Binds MessageNotifyActivity's title-bar right button to its navRightBtn field and forwards its
 * debounced clicks to the no-argument onViewClicked. unbind may run once: it nulls the field and
 * removes the listener it installed.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class MessageNotifyActivity_ViewBinding implements Unbinder {
  private MessageNotifyActivity target;

  private View navRightBtnView;

  @UiThread
  public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so a missing id fails here with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.nav_right_btn, "field 'navRightBtn' and method 'onViewClicked'");
    target.navRightBtn = Utils.castView(view, R.id.nav_right_btn, "field 'navRightBtn'", TextView.class);
    navRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is discarded because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navRightBtn = null;

    navRightBtnView.setOnClickListener(null);
    navRightBtnView = null;
  }
}
