/*
 * Connects MemberActivity to its inflated layout. The constructor looks up each required view by
 * id and stores it in the matching activity field. For the back button, buy button and notice
 * image it also keeps the view and attaches a debouncing listener that forwards clicks to
 * onViewClicked. unbind reverses this by nulling the activity's fields and detaching the three
 * listeners; it can succeed once, since the first call clears target.
 */
package com.nortalin.dqty.ui.mine.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * These three views are kept only so unbind can detach the listener from the same view objects.
   */
  private View fanhuiBackBtnView;

  private View memberBuyImmView;

  private View priceAdImageView;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout fails here with an exception that carries the description
    // string naming the field and method.
    view = Utils.findRequiredView(source, R.id.fanhui_back_btn, "field 'fanhuiBackBtn' and method 'onViewClicked'");
    target.fanhuiBackBtn = Utils.castView(view, R.id.fanhui_back_btn, "field 'fanhuiBackBtn'", ImageButton.class);
    fanhuiBackBtnView = view;
    // DebouncingOnClickListener collapses taps that come in quick succession, so a double tap does
    // not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.priceRecycleView = Utils.findRequiredViewAsType(source, R.id.price_recycle_view, "field 'priceRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.member_buy_imm, "field 'memberBuyImm' and method 'onViewClicked'");
    target.memberBuyImm = Utils.castView(view, R.id.member_buy_imm, "field 'memberBuyImm'", TextView.class);
    memberBuyImmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberCardTopImg = Utils.findRequiredViewAsType(source, R.id.member_card_top_img, "field 'memberCardTopImg'", ImageView.class);
    target.memberCardTopName = Utils.findRequiredViewAsType(source, R.id.member_card_top_name, "field 'memberCardTopName'", TextView.class);
    target.memberCardTopDesc = Utils.findRequiredViewAsType(source, R.id.member_card_top_desc, "field 'memberCardTopDesc'", WJTextView.class);
    target.memberCardTopPrice = Utils.findRequiredViewAsType(source, R.id.member_card_top_price, "field 'memberCardTopPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_ad_image, "field 'priceAdImage' and method 'onViewClicked'");
    target.priceAdImage = Utils.castView(view, R.id.price_ad_image, "field 'priceAdImage'", ImageView.class);
    priceAdImageView = view;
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
    MemberActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhuiBackBtn = null;
    target.recyclerView = null;
    target.priceRecycleView = null;
    target.memberBuyImm = null;
    target.memberCardTopImg = null;
    target.memberCardTopName = null;
    target.memberCardTopDesc = null;
    target.memberCardTopPrice = null;
    target.priceAdImage = null;

    // Detaching the listeners drops the views' references back to the activity through target.
    fanhuiBackBtnView.setOnClickListener(null);
    fanhuiBackBtnView = null;
    memberBuyImmView.setOnClickListener(null);
    memberBuyImmView = null;
    priceAdImageView.setOnClickListener(null);
    priceAdImageView = null;
  }
}
