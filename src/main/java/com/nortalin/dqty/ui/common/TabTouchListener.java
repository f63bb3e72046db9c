package com.nortalin.dqty.ui.common;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the bottom tabs. Reports the press, a tap (released inside the tab) and the
 * release. It never consumes the touch, so the tab still selects itself as usual.
 */
public class TabTouchListener implements View.OnTouchListener {

    private final OnTabTouchCallback callback;

    public TabTouchListener(OnTabTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (callback == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                callback.onTabTouch(v, MotionEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_UP:
                Rect bounds = new Rect(0, 0, v.getWidth(), v.getHeight());
                if (bounds.contains((int) event.getX(), (int) event.getY())) {
                    callback.onTabClick(v);
                }
                callback.onTabRelease(v);
                break;
            case MotionEvent.ACTION_CANCEL:
                callback.onTabRelease(v);
                break;
            default:
                break;
        }
        return false;
    }

    public interface OnTabTouchCallback {
        /**
         * A finger went down on the tab; value is the MotionEvent action (ACTION_DOWN).
         */
        void onTabTouch(View v, int value);

        /**
         * The finger was lifted inside the tab.
         */
        void onTabClick(View v);

        /**
         * The touch ended, inside the tab or not.
         */
        void onTabRelease(View v);
    }
}
