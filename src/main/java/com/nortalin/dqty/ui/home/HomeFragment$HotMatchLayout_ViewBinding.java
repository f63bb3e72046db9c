/*
 * Connects the views of one hot-match card to the fields of HotMatchLayout and sends taps on five
 * of them to one method, onViewClicked(View), which has to tell them apart by the view it
 * receives. The constructor fills the target's fields and also keeps the five clickable views in
 * fields of its own. unbind later clears both sets, so it has to run after the constructor, only
 * once, and on the UI thread.
 */
package com.nortalin.dqty.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds HotMatchLayout's 14 views and routes clicks on 5 of them to onViewClicked. Each lookup
 * throws if the layout lacks the id or holds another view type there.
 */
public class HomeFragment$HotMatchLayout_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is what makes a second unbind throw.
   */
  private HomeFragment.HotMatchLayout target;

  /**
   * This is the same instance as target.llGameInfo, kept here so unbind can still remove the
   * listener after it has nulled the target's field. The other four View fields serve the same
   * purpose.
   */
  private View llGameInfoView;

  private View btnOpposeView;

  private View btnSupportView;

  private View llSupportInfoView;

  private View ibPlayView;

  /**
   * source is the root that holds every id below. The lookups run in order, so a missing id throws
   * part-way through, and the fields bound before it stay set.
   */
  @UiThread
  public HomeFragment$HotMatchLayout_ViewBinding(final HomeFragment.HotMatchLayout target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is first found as a plain View so
    // that the same instance can be cast into the field and also given the listener.
    View view;
    target.ivLeftGroup = Utils.findRequiredViewAsType(source, R.id.iv_left_group, "field 'ivLeftGroup'", ImageView.class);
    target.tvLeftGroup = Utils.findRequiredViewAsType(source, R.id.tv_left_group, "field 'tvLeftGroup'", TextView.class);
    target.ivRightGroup = Utils.findRequiredViewAsType(source, R.id.iv_right_group, "field 'ivRightGroup'", ImageView.class);
    target.tvRightGroup = Utils.findRequiredViewAsType(source, R.id.tv_right_group, "field 'tvRightGroup'", TextView.class);
    // The description string is used only in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_game_info, "field 'llGameInfo' and method 'onViewClicked'");
    target.llGameInfo = Utils.castView(view, R.id.ll_game_info, "field 'llGameInfo'", LinearLayout.class);
    llGameInfoView = view;
    // The debouncing base ignores a second tap that arrives before the main thread has run the
    // re-enable step it posts after the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, not this.target, so taps keep reaching
        // the holder until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oppose, "field 'btnOppose' and method 'onViewClicked'");
    target.btnOppose = Utils.castView(view, R.id.btn_oppose, "field 'btnOppose'", Button.class);
    btnOpposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_support, "field 'btnSupport' and method 'onViewClicked'");
    target.btnSupport = Utils.castView(view, R.id.btn_support, "field 'btnSupport'", Button.class);
    btnSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_support_info, "field 'llSupportInfo' and method 'onViewClicked'");
    target.llSupportInfo = Utils.castView(view, R.id.ll_support_info, "field 'llSupportInfo'", LinearLayout.class);
    llSupportInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftSupportNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_support_number, "field 'tvLeftSupportNumber'", TextView.class);
    target.tvRightSupportNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_support_number, "field 'tvRightSupportNumber'", TextView.class);
    target.tvPlayedTime = Utils.findRequiredViewAsType(source, R.id.tv_played_time, "field 'tvPlayedTime'", TextView.class);
    // llExpertTalk is only bound to a field and gets no listener.
    target.llExpertTalk = Utils.findRequiredViewAsType(source, R.id.ll_expert_talk, "field 'llExpertTalk'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_play, "field 'ibPlay' and method 'onViewClicked'");
    target.ibPlay = Utils.castView(view, R.id.ib_play, "field 'ibPlay'", ImageButton.class);
    ibPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HotMatchLayout target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftGroup = null;
    target.tvLeftGroup = null;
    target.ivRightGroup = null;
    target.tvRightGroup = null;
    target.llGameInfo = null;
    target.btnOppose = null;
    target.btnSupport = null;
    target.llSupportInfo = null;
    target.tvTitle = null;
    target.tvLeftSupportNumber = null;
    target.tvRightSupportNumber = null;
    target.tvPlayedTime = null;
    target.llExpertTalk = null;
    target.ibPlay = null;

    // The views stored by the constructor are used here because the target's fields are already
    // null. Removing each listener drops the reference it holds to the target.
    llGameInfoView.setOnClickListener(null);
    llGameInfoView = null;
    btnOpposeView.setOnClickListener(null);
    btnOpposeView = null;
    btnSupportView.setOnClickListener(null);
    btnSupportView = null;
    llSupportInfoView.setOnClickListener(null);
    llSupportInfoView = null;
    ibPlayView.setOnClickListener(null);
    ibPlayView = null;
  }
}
