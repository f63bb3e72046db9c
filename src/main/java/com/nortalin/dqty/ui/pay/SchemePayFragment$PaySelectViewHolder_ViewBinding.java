/*
 * Binds the two pay-option rows of the pay-select view holder by looking them up in a source view
 * by id, and clears them again on unbind. Construction throws if either view is absent or not a
 * LinearLayout.
 */
package com.nortalin.dqty.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class SchemePayFragment$PaySelectViewHolder_ViewBinding implements Unbinder {
  private SchemePayFragment.PaySelectViewHolder viewHolder;

  @UiThread
  public SchemePayFragment$PaySelectViewHolder_ViewBinding(SchemePayFragment.PaySelectViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    viewHolder.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    viewHolder.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemePayFragment.PaySelectViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference first makes any later unbind call hit the check above and
    // throw, so unbind works exactly once.
    this.viewHolder = null;

    viewHolder.llZhifubao = null;
    viewHolder.llWechat = null;
  }
}
