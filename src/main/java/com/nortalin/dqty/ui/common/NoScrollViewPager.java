/*
 * A ViewPager whose swipe paging can be turned off with setScroll(false). Only the touch hooks
 * check the flag, so paging from code is not affected.
 */
package com.nortalin.dqty.ui.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled)
            return super.onInterceptTouchEvent(ev);
        // Returning false lets children receive every touch instead of the pager taking over
        // drags.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled)
            return super.onTouchEvent(ev);
        // Touches that reach the pager itself are consumed and ignored, so they neither turn pages
        // nor pass on to other views.
        return true;
    }

    public void setScroll(boolean scrollEnabled) {
        // Can be changed at any time; both touch hooks read it on every event.
        this.scrollEnabled = scrollEnabled;
    }
}
