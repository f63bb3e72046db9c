/*
 * Connects MatchDetailModelFragment's annotated fields to views in its inflated layout and routes
 * clicks on the big-data button to onViewClicked. The constructor runs inside ButterKnife.bind and
 * looks up each id under source. It fails with an exception naming the field if a view is missing
 * or has the wrong type. unbind reverses the work by nulling each field and detaching the click
 * listener.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class MatchDetailModelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null value marks that the bindings are already gone.
   */
  private MatchDetailModelFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View checkBigDataView;

  @UiThread
  public MatchDetailModelFragment_ViewBinding(final MatchDetailModelFragment target,
      View source) {
    this.target = target;

    View view;
    // These are required lookups, so a missing id or a view of another class throws here during
    // onCreateView rather than surfacing later as a null field.
    target.modelBasicDataBack = Utils.findRequiredViewAsType(source, R.id.model_basic_data_back, "field 'modelBasicDataBack'", CardView.class);
    target.modelBasicDataView = Utils.findRequiredView(source, R.id.model_basic_data_view, "field 'modelBasicDataView'");
    target.modelStatusBack = Utils.findRequiredViewAsType(source, R.id.model_status_back, "field 'modelStatusBack'", CardView.class);
    target.modelStatusView = Utils.findRequiredView(source, R.id.model_status_view, "field 'modelStatusView'");
    target.modelZhuangJiaBack = Utils.findRequiredViewAsType(source, R.id.model_zhuang_jia_back, "field 'modelZhuangJiaBack'", CardView.class);
    target.modelZhuangJiaView = Utils.findRequiredView(source, R.id.model_zhuang_jia_view, "field 'modelZhuangJiaView'");
    target.modelColdBack = Utils.findRequiredViewAsType(source, R.id.model_cold_back, "field 'modelColdBack'", CardView.class);
    target.modelColdView = Utils.findRequiredView(source, R.id.model_cold_view, "field 'modelColdView'");
    target.modelPanPeiBack = Utils.findRequiredViewAsType(source, R.id.model_pan_pei_back, "field 'modelPanPeiBack'", CardView.class);
    target.modelPanPeiView = Utils.findRequiredView(source, R.id.model_pan_pei_view, "field 'modelPanPeiView'");
    target.modelJiaQiuBack = Utils.findRequiredViewAsType(source, R.id.model_jia_qiu_back, "field 'modelJiaQiuBack'", CardView.class);
    target.modelJiaQiuView = Utils.findRequiredView(source, R.id.model_jia_qiu_view, "field 'modelJiaQiuView'");
    target.modelNewsBack = Utils.findRequiredViewAsType(source, R.id.model_news_back, "field 'modelNewsBack'", CardView.class);
    target.modelNewsView = Utils.findRequiredView(source, R.id.model_news_view, "field 'modelNewsView'");
    target.modelBiFaBack = Utils.findRequiredViewAsType(source, R.id.model_bi_fa_back, "field 'modelBiFaBack'", CardView.class);
    target.modelBiFaView = Utils.findRequiredView(source, R.id.model_bi_fa_view, "field 'modelBiFaView'");
    target.modelCaiMinBack = Utils.findRequiredViewAsType(source, R.id.model_cai_min_back, "field 'modelCaiMinBack'", CardView.class);
    target.modelCaiMinView = Utils.findRequiredView(source, R.id.model_cai_min_view, "field 'modelCaiMinView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    // Looked up first as a plain View so it can be cast into the field and also given the
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.item_game_card_check_big_data, "field 'itemGameCardCheckBigData' and method 'onViewClicked'");
    target.itemGameCardCheckBigData = Utils.castView(view, R.id.item_game_card_check_big_data, "field 'itemGameCardCheckBigData'", WJTextView.class);
    checkBigDataView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailModelFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelBasicDataBack = null;
    target.modelBasicDataView = null;
    target.modelStatusBack = null;
    target.modelStatusView = null;
    target.modelZhuangJiaBack = null;
    target.modelZhuangJiaView = null;
    target.modelColdBack = null;
    target.modelColdView = null;
    target.modelPanPeiBack = null;
    target.modelPanPeiView = null;
    target.modelJiaQiuBack = null;
    target.modelJiaQiuView = null;
    target.modelNewsBack = null;
    target.modelNewsView = null;
    target.modelBiFaBack = null;
    target.modelBiFaView = null;
    target.modelCaiMinBack = null;
    target.modelCaiMinView = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.itemGameCardCheckBigData = null;

    // Removing the listener ends the view's reference to target through the anonymous click
    // listener.
    checkBigDataView.setOnClickListener(null);
    checkBigDataView = null;
  }
}
