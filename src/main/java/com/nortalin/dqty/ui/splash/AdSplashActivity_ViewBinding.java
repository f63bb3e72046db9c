/*
 * Binds the splash's ad image and skip button, and routes clicks on both to onViewClicked through
 * DebouncingOnClickListener. Each view is also kept in a field, so unbind can detach its listener
 * and drop every reference.
 */
package com.nortalin.dqty.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class AdSplashActivity_ViewBinding implements Unbinder {
  private AdSplashActivity target;

  private View adImageView;

  private View jumpButtonView;

  @UiThread
  public AdSplashActivity_ViewBinding(final AdSplashActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the view is missing; the cast fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onViewClicked'");
    target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    // Kept so unbind can remove the click listener.
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_btn, "field 'jumpBtn' and method 'onViewClicked'");
    // The skip button must be a WJTextView, or the cast fails.
    target.jumpBtn = Utils.castView(view, R.id.jump_btn, "field 'jumpBtn'", WJTextView.class);
    jumpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdSplashActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvertising = null;
    target.jumpBtn = null;

    // Detaching the listeners stops clicks from reaching a finished activity.
    adImageView.setOnClickListener(null);
    adImageView = null;
    jumpButtonView.setOnClickListener(null);
    jumpButtonView = null;
  }
}
