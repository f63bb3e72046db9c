/*
 * Sets MessagePushActivity's recyclerView from the recycler_view id when ButterKnife.bind runs in
 * onCreate, and clears it on unbind.
 */
package com.nortalin.dqty.ui.home.martin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class MessagePushActivity_ViewBinding implements Unbinder {
    private MessagePushActivity target;

    @UiThread
    public MessagePushActivity_ViewBinding(MessagePushActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks recycler_view or it is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagePushActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
