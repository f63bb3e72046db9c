/*
 * Fills BigDataAnalyzingFragment's three view fields from the inflated layout and, on unbind, sets
 * them back to null.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class BigDataAnalyzingFragment_ViewBinding implements Unbinder {
  private BigDataAnalyzingFragment target;

  @UiThread
  public BigDataAnalyzingFragment_ViewBinding(BigDataAnalyzingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong class; the
    // quoted field name goes into that error message.
    target.ivBall = Utils.findRequiredViewAsType(source, R.id.iv_ball, "field 'ivBall'", ImageView.class);
    target.ivBallShadow = Utils.findRequiredViewAsType(source, R.id.iv_ball_shadow, "field 'ivBallShadow'", ImageView.class);
    target.tvAnalyzing = Utils.findRequiredViewAsType(source, R.id.tv_analyzing, "field 'tvAnalyzing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigDataAnalyzingFragment target = this.target;
    // The nulled target serves as a guard, so a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBall = null;
    target.ivBallShadow = null;
    target.tvAnalyzing = null;
  }
}
