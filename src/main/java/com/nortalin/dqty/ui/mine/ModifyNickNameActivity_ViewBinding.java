/*
 * Wires the nickname-editing screen's title bar, nickname input, description text and confirm
 * button into the activity's fields, and sends confirm taps to the activity. The one-argument
 * constructor searches the activity's whole window, so it only finds the views once the content
 * view has been set. unbind undoes the work and may run only once per binding.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds ModifyNickNameActivity's 5 views and routes clicks on 1 of them to onViewClicked. Each
 * lookup throws if the layout lacks the id or holds another view type there.
 */
public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyNickNameActivity target;

  /**
   * Kept separately because unbind nulls target.tvConfirm but still needs this view to detach its
   * click listener.
   */
  private View tvConfirmView;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_back, "field 'ibToolbarBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // given the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread next runs its queue, so a fast double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibToolbarBack = null;
    target.tvToolbarTitle = null;
    target.etNickname = null;
    target.tvConfirm = null;
    target.tvDesc = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
