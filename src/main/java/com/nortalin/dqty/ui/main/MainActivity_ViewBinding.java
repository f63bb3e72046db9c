/*
 * Connects MainActivity's views to its fields and click handler, and later undoes that wiring. The
 * constructor finds each required view in the source hierarchy, casts it to the declared widget
 * type and stores it on the target. For the choose button and the match-list image it also keeps
 * the view locally and routes clicks to the target's onViewClicked. unbind may run only once after
 * construction: it nulls the target's fields and removes both click listeners, and a second call
 * throws.
 */
package com.nortalin.dqty.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks this binding as cleared.
     */
    private MainActivity target;

    /**
     * Kept here so unbind can remove the listener even after the target's field has been nulled.
     */
    private View myChooseBtnView;
    private View lookCardMatchListView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
        target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", TabLayout.class);
        // The view is found once as a plain View and then cast, because it backs both a field and
        // a click binding; the description text names both in the exception thrown when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.my_choose_btn, "field 'myChooseBtn' and method 'onViewClicked'");
        target.myChooseBtn = Utils.castView(view, R.id.my_choose_btn, "field 'myChooseBtn'", ImageButton.class);
        myChooseBtnView = view;
        // The debouncing listener collapses rapid repeated clicks, so a quick double tap normally
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both clickable views share this handler, and the target tells them apart by the
                // clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        target.myChooseCount = Utils.findRequiredViewAsType(source, R.id.my_choose_count, "field 'myChooseCount'", WJTextView.class);
        target.myChooseBg = Utils.findRequiredViewAsType(source, R.id.my_choose_bg, "field 'myChooseBg'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.look_card_match_list, "field 'lookCardMatchList' and method 'onViewClicked'");
        target.lookCardMatchList = Utils.castView(view, R.id.look_card_match_list, "field 'lookCardMatchList'", ImageView.class);
        lookCardMatchListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // The first unbind clears target, so a second call fails here instead of dereferencing
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.bottomTabLayout = null;
        target.myChooseBtn = null;
        target.myChooseCount = null;
        target.myChooseBg = null;
        target.lookCardMatchList = null;

        // Removing the listener drops the anonymous class's hold on the activity, so a view that
        // outlives the screen does not keep it alive.
        myChooseBtnView.setOnClickListener(null);
        myChooseBtnView = null;
        lookCardMatchListView.setOnClickListener(null);
        lookCardMatchListView = null;
    }
}
