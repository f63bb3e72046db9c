/*
 * Looks up the seven views of PlanDetailsActivity.ItemViewHolder inside a source view by resource
 * id, stores them on the holder, and nulls them again on unbind. The constructor must run before
 * the holder's fields are read. unbind works once: a second call finds the target already cleared
 * and throws IllegalStateException.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class PlanDetailsActivity$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; becoming null is how a repeated unbind is detected.
   */
  private PlanDetailsActivity.ItemViewHolder target;

  @UiThread
  public PlanDetailsActivity$ItemViewHolder_ViewBinding(PlanDetailsActivity.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from source or
    // the view is not of the requested class, so a layout mismatch fails at bind time.
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.ivGroup11Image = Utils.findRequiredViewAsType(source, R.id.iv_group11_image, "field 'ivGroup11Image'", ImageView.class);
    target.ivGroup12Image = Utils.findRequiredViewAsType(source, R.id.iv_group12_image, "field 'ivGroup12Image'", ImageView.class);
    target.tvGroup11Name = Utils.findRequiredViewAsType(source, R.id.tv_group11_name, "field 'tvGroup11Name'", TextView.class);
    target.tvGroup12Name = Utils.findRequiredViewAsType(source, R.id.tv_group12_name, "field 'tvGroup12Name'", TextView.class);
    target.tvGroup1Score = Utils.findRequiredViewAsType(source, R.id.tv_group1_score, "field 'tvGroup1Score'", TextView.class);
    target.tvGroup1Desc = Utils.findRequiredViewAsType(source, R.id.tv_group1_desc, "field 'tvGroup1Desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailsActivity.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.tvItemTime = null;
    target.ivGroup11Image = null;
    target.ivGroup12Image = null;
    target.tvGroup11Name = null;
    target.tvGroup12Name = null;
    target.tvGroup1Score = null;
    target.tvGroup1Desc = null;
  }
}
