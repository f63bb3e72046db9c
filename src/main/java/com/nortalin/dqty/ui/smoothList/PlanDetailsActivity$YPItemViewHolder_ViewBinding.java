/*
 * Binds the eight views of one YP match row in PlanDetailsActivity.YPItemViewHolder: both team
 * logos and names, the score and status texts, and the result badge image and its LeanTextView.
 * The constructor fills the holder's fields, which bindScheme then writes for each match. unbind
 * nulls them all and throws if called a second time.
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
import com.nortalin.dqty.widget.LeanTextView;

public class PlanDetailsActivity$YPItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; the null check in unbind depends on this.
   */
  private PlanDetailsActivity.YPItemViewHolder target;

  @UiThread
  public PlanDetailsActivity$YPItemViewHolder_ViewBinding(PlanDetailsActivity.YPItemViewHolder target,
      View source) {
    this.target = target;

    target.ivGroup1Home = Utils.findRequiredViewAsType(source, R.id.iv_group1_home, "field 'ivGroup1Home'", ImageView.class);
    target.tvGroup1Home = Utils.findRequiredViewAsType(source, R.id.tv_group1_home, "field 'tvGroup1Home'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivGroup1Guest = Utils.findRequiredViewAsType(source, R.id.iv_group1_guest, "field 'ivGroup1Guest'", ImageView.class);
    target.tvGroup1Guest = Utils.findRequiredViewAsType(source, R.id.tv_group1_guest, "field 'tvGroup1Guest'", TextView.class);
    target.ivWinBg = Utils.findRequiredViewAsType(source, R.id.iv_win_bg, "field 'ivWinBg'", ImageView.class);
    // The badge text is looked up as the custom LeanTextView class, so a plain TextView under this
    // id makes binding throw.
    target.leanTextViewStatus = Utils.findRequiredViewAsType(source, R.id.leanTextViewStatus, "field 'leanTextViewStatus'", LeanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailsActivity.YPItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws instead of nulling the views again.
    this.target = null;

    target.ivGroup1Home = null;
    target.tvGroup1Home = null;
    target.tvVs = null;
    target.tvStatus = null;
    target.ivGroup1Guest = null;
    target.tvGroup1Guest = null;
    target.ivWinBg = null;
    target.leanTextViewStatus = null;
  }
}
