/*
 * Binds the two RecyclerView fields of HomeModelExponentialModelHelper, recyclerView and
 * pageRecycleView, from a source view, and clears them on unbind.
 */
package com.nortalin.dqty.ui.home.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class HomeModelExponentialModelHelper_ViewBinding implements Unbinder {
    private HomeModelExponentialModelHelper target;

    @UiThread
    public HomeModelExponentialModelHelper_ViewBinding(HomeModelExponentialModelHelper target, View source) {
        this.target = target;

        // Throws if source lacks either id or holds a view of another type there.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.pageRecycleView = Utils.findRequiredViewAsType(source, R.id.page_recycle_view, "field 'pageRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeModelExponentialModelHelper target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops both view references so the helper stops holding the layout.
        target.recyclerView = null;
        target.pageRecycleView = null;
    }
}
