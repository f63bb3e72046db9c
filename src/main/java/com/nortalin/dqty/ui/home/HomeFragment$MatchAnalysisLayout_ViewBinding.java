/*
 * Fills the three views of the match-analysis card into MatchAnalysisLayout and clears them on
 * unbind. Nothing is clickable, so no listeners or extra views are kept.
 */
package com.nortalin.dqty.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds MatchAnalysisLayout's 3 views. Each lookup throws if the layout lacks the id or holds
 * another view type there.
 */
public class HomeFragment$MatchAnalysisLayout_ViewBinding implements Unbinder {
  private HomeFragment.MatchAnalysisLayout target;

  @UiThread
  public HomeFragment$MatchAnalysisLayout_ViewBinding(HomeFragment.MatchAnalysisLayout target, View source) {
    this.target = target;

    target.lvAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.lv_analysis_title, "field 'lvAnalysisTitle'", TextView.class);
    // lvAnalysisBg must be an ImageView while its neighbours are TextViews; each lookup checks the
    // view against the class passed in.
    target.lvAnalysisBg = Utils.findRequiredViewAsType(source, R.id.lv_analysis_bg, "field 'lvAnalysisBg'", ImageView.class);
    target.lvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.lv_analysis_content, "field 'lvAnalysisContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.MatchAnalysisLayout target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAnalysisTitle = null;
    target.lvAnalysisBg = null;
    target.lvAnalysisContent = null;
  }
}
