/*
 * Binds the more button and the recycler view of a HomeExpertSayHolder and sends debounced clicks
 * on the button to the holder's onViewClicked. unbind undoes both the field assignments and the
 * click listener.
 */
package com.nortalin.dqty.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

/**
 * Binds HomeExpertSayHolder's 2 views and routes clicks on 1 of them to onViewClicked. Each lookup
 * throws if the layout lacks the id or holds another view type there.
 */
public class HomeFragment$HomeExpertSayHolder_ViewBinding implements Unbinder {
  private HomeFragment.HomeExpertSayHolder target;

  /**
   * Kept apart from the target so that unbind can remove the button's listener after the target's
   * field is cleared.
   */
  private View homeExportSayMoreBtnView;

  @UiThread
  public HomeFragment$HomeExpertSayHolder_ViewBinding(final HomeFragment.HomeExpertSayHolder target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first and then cast, so the same view both fills the field and
    // takes the listener.
    view = Utils.findRequiredView(source, R.id.home_export_say_more_btn, "field 'homeExportSayMoreBtn' and method 'onViewClicked'");
    target.homeExportSayMoreBtn = Utils.castView(view, R.id.home_export_say_more_btn, "field 'homeExportSayMoreBtn'", TextView.class);
    homeExportSayMoreBtnView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.HomeExpertSayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeExportSayMoreBtn = null;
    target.recyclerView = null;

    // Removing the listener ends the button's reference to the holder.
    homeExportSayMoreBtnView.setOnClickListener(null);
    homeExportSayMoreBtnView = null;
  }
}
