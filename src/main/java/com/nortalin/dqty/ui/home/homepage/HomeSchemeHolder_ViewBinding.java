/*
 * Sets HomeSchemeHolder's recyclerView from the recycler_view id inside a source view, and clears
 * it again on unbind.
 */
package com.nortalin.dqty.ui.home.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class HomeSchemeHolder_ViewBinding implements Unbinder {
    private HomeSchemeHolder target;

    @UiThread
    public HomeSchemeHolder_ViewBinding(HomeSchemeHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if recycler_view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSchemeHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
