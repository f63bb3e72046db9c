/*
 * Fills the view fields of a HomeFragment.HeaderLayout from an inflated header view, and clears
 * them again. The constructor does every lookup at once, so a missing or mistyped view fails
 * during binding rather than at first use. unbind then drops both the fields and the stored
 * target, and may be called at most once.
 */
package com.nortalin.dqty.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Binds HeaderLayout's 15 views. Each lookup throws if the layout lacks the id or holds another
 * view type there.
 */
public class HomeFragment$HeaderLayout_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fields; null after unbind.
   */
  private HomeFragment.HeaderLayout target;

  @UiThread
  public HomeFragment$HeaderLayout_ViewBinding(HomeFragment.HeaderLayout target, View source) {
    this.target = target;

    // Typed lookups check the view's class; the text argument names the field in the failure
    // message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.myNormalGridview = Utils.findRequiredViewAsType(source, R.id.my_normal_gridview, "field 'myNormalGridview'", GridView.class);
    // These sections are held as plain View, so only their presence is checked, not their class.
    target.layoutHotMatch = Utils.findRequiredView(source, R.id.layout_hot_match, "field 'layoutHotMatch'");
    target.layoutHotPlan = Utils.findRequiredView(source, R.id.layout_hot_plan, "field 'layoutHotPlan'");
    target.layoutAnalysis = Utils.findRequiredView(source, R.id.layout_analysis, "field 'layoutAnalysis'");
    target.layoutExpertSay = Utils.findRequiredView(source, R.id.layout_expert_say, "field 'layoutExpertSay'");
    target.layoutExcellentMatch = Utils.findRequiredView(source, R.id.layout_excellent_match, "field 'layoutExcellentMatch'");
    target.layoutTodayTopic = Utils.findRequiredView(source, R.id.layout_today_topic, "field 'layoutTodayTopic'");
    target.layoutFreeReport = Utils.findRequiredView(source, R.id.layout_free_report, "field 'layoutFreeReport'");
    target.layoutNews = Utils.findRequiredView(source, R.id.layout_news, "field 'layoutNews'");
    // The field and id names differ here: marqueeView is bound from R.id.tv_notify.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'marqueeView'", MarqueeView.class);
    target.exponentialModel = Utils.findRequiredView(source, R.id.layout_exponential_model, "field 'exponentialModel'");
    target.tvRedModelRecycleView = Utils.findRequiredViewAsType(source, R.id.tv_red_model_recycle_view, "field 'tvRedModelRecycleView'", RecyclerView.class);
    target.tvLastDayForecastPercent = Utils.findRequiredViewAsType(source, R.id.tv_last_day_forecast_percent, "field 'tvLastDayForecastPercent'", TextView.class);
    // Bound as FrameLayout, so the view at this id must be a FrameLayout or a subclass.
    target.tvLastDayForecast = Utils.findRequiredViewAsType(source, R.id.tv_last_day_forecast, "field 'tvLastDayForecast'", FrameLayout.class);
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this version so that these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HeaderLayout target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the HeaderLayout no longer holds any of the header views.
    target.banner = null;
    target.myNormalGridview = null;
    target.layoutHotMatch = null;
    target.layoutHotPlan = null;
    target.layoutAnalysis = null;
    target.layoutExpertSay = null;
    target.layoutExcellentMatch = null;
    target.layoutTodayTopic = null;
    target.layoutFreeReport = null;
    target.layoutNews = null;
    target.marqueeView = null;
    target.exponentialModel = null;
    target.tvRedModelRecycleView = null;
    target.tvLastDayForecastPercent = null;
    target.tvLastDayForecast = null;
  }
}
