/*
 * Connects the top text view to its field on the activity when constructed, and clears both that
 * field and the target reference on unbind; a repeated unbind throws.
 */
package com.nortalin.dqty.ui.home.experts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ExpertsTalkBallActivity_ViewBinding implements Unbinder {
  private ExpertsTalkBallActivity target;

  @UiThread
  public ExpertsTalkBallActivity_ViewBinding(ExpertsTalkBallActivity target, View source) {
    this.target = target;

    // The activity hides this view right after binding, so the lookup has to succeed before
    // onCreate uses the field.
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsTalkBallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
  }
}
