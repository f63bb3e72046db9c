/*
 * Connects the fragment's four annotated view fields to views in the inflated layout and clears
 * them again on unbind; Utils.findRequiredView fails with an exception naming the field when a
 * view id is absent from the layout.
 */
package com.nortalin.dqty.ui.home.experts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class ExpertsTalkBallFragment_ViewBinding implements Unbinder {
    private ExpertsTalkBallFragment target;

    @UiThread
    public ExpertsTalkBallFragment_ViewBinding(ExpertsTalkBallFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.navBtmLine = Utils.findRequiredView(source, R.id.nav_btm_line, "field 'navBtmLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertsTalkBallFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from keeping views alive after its view is
        // destroyed.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvToolbarTitle = null;
        target.navBtmLine = null;
    }
}
