/*
 * Connects GodArenaFragment to its inflated layout. The constructor finds each view by id in the
 * source view, checks its type, and stores it in the fragment's field, then sends clicks on
 * notify_close to onViewClicked. unbind reverses all of this, and the fragment calls it through
 * its unbinder in onDestroyView.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class GodArenaFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private GodArenaFragment target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View viewNotifyClose;

    @UiThread
    public GodArenaFragment_ViewBinding(final GodArenaFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has the
        // wrong type; the quoted text names the field in that error.
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_back, "field 'ibToolbarBack'", ImageButton.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.headerRecycleView = Utils.findRequiredViewAsType(source, R.id.header_recycle_view, "field 'headerRecycleView'", RecyclerView.class);
        // Stored as a plain View, so no type check is needed.
        target.godArenaHeader = Utils.findRequiredView(source, R.id.god_arena_header, "field 'godArenaHeader'");
        target.godArenaHeaderBack = Utils.findRequiredViewAsType(source, R.id.god_arena_header_back, "field 'godArenaHeaderBack'", LinearLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", MarqueeView.class);
        target.llNotifyBack = Utils.findRequiredViewAsType(source, R.id.ll_notify_back, "field 'llNotifyBack'", FrameLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.notify_close, "method 'onViewClicked'");
        viewNotifyClose = view;
        // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    /**
     * A second call throws; nulling every target field is what the fragment's null checks on its
     * views rely on.
     */
    @Override
    @CallSuper
    public void unbind() {
        GodArenaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibToolbarBack = null;
        target.tvToolbarTitle = null;
        target.headerRecycleView = null;
        target.godArenaHeader = null;
        target.godArenaHeaderBack = null;
        target.collapsingToolbar = null;
        target.tabLayout = null;
        target.appBar = null;
        target.viewPager = null;
        target.tvNotify = null;
        target.llNotifyBack = null;
        target.coordinatorLayout = null;

        // Removing the listener drops its reference to the fragment.
        viewNotifyClose.setOnClickListener(null);
        viewNotifyClose = null;
    }
}
