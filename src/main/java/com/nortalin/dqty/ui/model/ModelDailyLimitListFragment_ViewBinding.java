/*
 * Fills the fragment's two bound view fields from its inflated layout and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which requires the view to exist and
 * have the given type. unbind nulls both fields along with its own target reference.
 */
package com.nortalin.dqty.ui.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class ModelDailyLimitListFragment_ViewBinding implements Unbinder {
    private ModelDailyLimitListFragment target;

    @UiThread
    public ModelDailyLimitListFragment_ViewBinding(ModelDailyLimitListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModelDailyLimitListFragment target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
