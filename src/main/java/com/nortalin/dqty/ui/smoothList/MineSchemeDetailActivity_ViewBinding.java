/*
 * Binds MineSchemeDetailActivity's six annotated view fields. The constructor finds each view by
 * id in the source view, checks it against the field's type and assigns it to the activity. unbind
 * later sets all six fields back to null. The target is held only between those two calls.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.LeanTextView;

public class MineSchemeDetailActivity_ViewBinding implements Unbinder {
  private MineSchemeDetailActivity target;

  @UiThread
  public MineSchemeDetailActivity_ViewBinding(MineSchemeDetailActivity target, View source) {
    // Kept so unbind can reach the fields; each lookup below throws if its id is missing from the
    // layout or its view has another type.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", TextView.class);
    target.analysisContentBack = Utils.findRequiredViewAsType(source, R.id.analysis_content_back, "field 'analysisContentBack'", CardView.class);
    target.ivWinBgNew = Utils.findRequiredViewAsType(source, R.id.iv_win_bg_new, "field 'ivWinBgNew'", ImageView.class);
    target.leanTextViewStatusNew = Utils.findRequiredViewAsType(source, R.id.leanTextViewStatus_new, "field 'leanTextViewStatusNew'", LeanTextView.class);
    target.flResultBack = Utils.findRequiredViewAsType(source, R.id.fl_result_back, "field 'flResultBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSchemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.recyclerView = null;
    target.tvAnalysisContent = null;
    target.analysisContentBack = null;
    target.ivWinBgNew = null;
    target.leanTextViewStatusNew = null;
    target.flResultBack = null;
  }
}
