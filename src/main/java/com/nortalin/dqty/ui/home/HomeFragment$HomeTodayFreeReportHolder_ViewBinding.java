/*
 * Looks up the two team images, the two team names and the match time of a
 * HomeTodayFreeReportHolder and stores them in the holder's fields. unbind nulls all five fields
 * and the target, and throws if it is called again.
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
 * Binds HomeTodayFreeReportHolder's 5 views. Each lookup throws if the layout lacks the id or
 * holds another view type there.
 */
public class HomeFragment$HomeTodayFreeReportHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; its null check is what makes a second unbind fail.
   */
  private HomeFragment.HomeTodayFreeReportHolder target;

  @UiThread
  public HomeFragment$HomeTodayFreeReportHolder_ViewBinding(HomeFragment.HomeTodayFreeReportHolder target, View source) {
    this.target = target;

    // Image and name views are bound home first, then guest; each description string appears in
    // the lookup's error message.
    target.homeFreeReportHomeImg = Utils.findRequiredViewAsType(source, R.id.home_free_report_home_img, "field 'homeFreeReportHomeImg'", ImageView.class);
    target.homeFreeReportHomeName = Utils.findRequiredViewAsType(source, R.id.home_free_report_home_name, "field 'homeFreeReportHomeName'", TextView.class);
    target.homeFreeReportGuestImg = Utils.findRequiredViewAsType(source, R.id.home_free_report_guest_img, "field 'homeFreeReportGuestImg'", ImageView.class);
    target.homeFreeReportGuestName = Utils.findRequiredViewAsType(source, R.id.home_free_report_guest_name, "field 'homeFreeReportGuestName'", TextView.class);
    // The match time must be a TextView, like both name fields.
    target.homeFreeReportMatchTime = Utils.findRequiredViewAsType(source, R.id.home_free_report_match_time, "field 'homeFreeReportMatchTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HomeTodayFreeReportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the item views.
    target.homeFreeReportHomeImg = null;
    target.homeFreeReportHomeName = null;
    target.homeFreeReportGuestImg = null;
    target.homeFreeReportGuestName = null;
    target.homeFreeReportMatchTime = null;
  }
}
