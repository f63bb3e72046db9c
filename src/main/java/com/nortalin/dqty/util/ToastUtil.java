/*
 * Lets any thread show a short or long message: calls off the main thread are posted to it, and
 * the single current toast is cancelled before the next is shown, so rapid messages replace each
 * other instead of queuing.
 */
package com.nortalin.dqty.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.nortalin.dqty.App;

/**
 * Shows toasts on the main thread from any thread. A new toast replaces the one still showing.
 */
public class ToastUtil {

    private static volatile ToastUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only read and written inside showNow, which always runs on the main thread, so it needs no
     * lock.
     */
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    public void show(String msg) {
        show(msg, false);
    }

    /**
     * An empty message shows nothing. longDuration picks Toast.LENGTH_LONG.
     */
    public void show(final String msg, final boolean longDuration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Already on the main thread shows at once; from any other thread the toast is posted,
        // because it must be created and shown on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg, longDuration);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(msg, longDuration);
                }
            });
        }
    }

    private void showNow(String msg, boolean longDuration) {
        // Cancelling first keeps at most one toast of this class on screen.
        if (toast != null) {
            toast.cancel();
        }
        // Built on the application object, so it does not hold on to a screen.
        toast = Toast.makeText(App.getInstance(), msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
