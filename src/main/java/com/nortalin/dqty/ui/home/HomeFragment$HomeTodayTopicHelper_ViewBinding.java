/*
 * Connects sixteen fields of a HomeTodayTopicHelper to the views of a topic block: the cover image
 * and mask, title, join count, status and summary, and the two sides with their labels, star
 * images, percentages and support containers. The constructor looks up every view at once, so the
 * layout must define all sixteen ids before binding. unbind clears the fields and the target, and
 * a second call throws.
 */
package com.nortalin.dqty.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

/**
 * Binds HomeTodayTopicHelper's 16 views. Each lookup throws if the layout lacks the id or holds
 * another view type there.
 */
public class HomeFragment$HomeTodayTopicHelper_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fields; setting it to null marks the binding as finished.
   */
  private HomeFragment.HomeTodayTopicHelper target;

  @UiThread
  public HomeFragment$HomeTodayTopicHelper_ViewBinding(HomeFragment.HomeTodayTopicHelper target, View source) {
    this.target = target;

    target.topicDetailImage = Utils.findRequiredViewAsType(source, R.id.topic_detail_image, "field 'topicDetailImage'", ImageView.class);
    target.topicDetailMask = Utils.findRequiredViewAsType(source, R.id.topic_detail_mask, "field 'topicDetailMask'", ImageView.class);
    target.topicDetailTitle = Utils.findRequiredViewAsType(source, R.id.topic_detail_title, "field 'topicDetailTitle'", TextView.class);
    target.topicDetailJoinNum = Utils.findRequiredViewAsType(source, R.id.topic_detail_join_num, "field 'topicDetailJoinNum'", TextView.class);
    // Typed as RelativeLayout, so this id must hold a RelativeLayout or a subclass.
    target.topicDetailBg = Utils.findRequiredViewAsType(source, R.id.topic_detail_bg, "field 'topicDetailBg'", RelativeLayout.class);
    // WJTextView is the app's own view class; the cast only succeeds if the layout declares that
    // class, or a subclass of it, at this id.
    target.topicDetailStatus = Utils.findRequiredViewAsType(source, R.id.topic_detail_status, "field 'topicDetailStatus'", WJTextView.class);
    target.topicDetailSummary = Utils.findRequiredViewAsType(source, R.id.topic_detail_summary, "field 'topicDetailSummary'", TextView.class);
    // The only untyped lookup in this binding: the field receives a plain View and its class is
    // not checked.
    target.topicDetailContentBg = Utils.findRequiredView(source, R.id.topic_detail_content_bg, "field 'topicDetailContentBg'");
    // The B side is bound before the A side; the order has no effect on the result, since each
    // lookup is independent.
    target.topicDetailB = Utils.findRequiredViewAsType(source, R.id.topic_detail_b, "field 'topicDetailB'", TextView.class);
    target.topicDetailStarB = Utils.findRequiredViewAsType(source, R.id.topic_detail_star_b, "field 'topicDetailStarB'", ImageView.class);
    target.topicDetailBPer = Utils.findRequiredViewAsType(source, R.id.topic_detail_b_per, "field 'topicDetailBPer'", WJTextView.class);
    // Both support containers are bound as LinearLayout, so the layout must use LinearLayout or a
    // subclass for each.
    target.topicDetailSupportContent = Utils.findRequiredViewAsType(source, R.id.topic_detail_support_content, "field 'topicDetailSupportContent'", LinearLayout.class);
    target.topicDetailA = Utils.findRequiredViewAsType(source, R.id.topic_detail_a, "field 'topicDetailA'", TextView.class);
    target.topicDetailStarA = Utils.findRequiredViewAsType(source, R.id.topic_detail_star_a, "field 'topicDetailStarA'", ImageView.class);
    target.topicDetailAPer = Utils.findRequiredViewAsType(source, R.id.topic_detail_a_per, "field 'topicDetailAPer'", WJTextView.class);
    target.topicDetailSupportContentNum = Utils.findRequiredViewAsType(source, R.id.topic_detail_support_content_num, "field 'topicDetailSupportContentNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the field can be nulled before the rest is cleared.
    HomeFragment.HomeTodayTopicHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset so that the helper stops holding the topic views once it is unbound.
    target.topicDetailImage = null;
    target.topicDetailMask = null;
    target.topicDetailTitle = null;
    target.topicDetailJoinNum = null;
    target.topicDetailBg = null;
    target.topicDetailStatus = null;
    target.topicDetailSummary = null;
    target.topicDetailContentBg = null;
    target.topicDetailB = null;
    target.topicDetailStarB = null;
    target.topicDetailBPer = null;
    target.topicDetailSupportContent = null;
    target.topicDetailA = null;
    target.topicDetailStarA = null;
    target.topicDetailAPer = null;
    target.topicDetailSupportContentNum = null;
  }
}
