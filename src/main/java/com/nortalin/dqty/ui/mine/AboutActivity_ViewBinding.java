/*
 * Binds a long press on the description text to AboutActivity.onViewClicked and removes it again
 * on unbind. No target fields are set; only the view is kept so its listener can be detached, and
 * a second unbind throws.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View descView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    descView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        // The handler's boolean becomes the long-click result, so returning true consumes the
        // press.
        return target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    descView.setOnLongClickListener(null);
    descView = null;
  }
}
