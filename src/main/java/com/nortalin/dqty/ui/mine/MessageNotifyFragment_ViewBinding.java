/*
 * Assigns MessageNotifyFragment's unread-count label, recycler view and refresh layout from the
 * inflated fragment view, and fails at once if any id is missing or has the wrong type. No
 * listeners are installed, so unbind only nulls those three fields; it may run once per binding
 * and throws on a second call.
 */
package com.nortalin.dqty.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class MessageNotifyFragment_ViewBinding implements Unbinder {
  private MessageNotifyFragment target;

  @UiThread
  public MessageNotifyFragment_ViewBinding(MessageNotifyFragment target, View source) {
    // Kept so unbind knows which fields to clear; null afterwards marks the binding as used.
    this.target = target;

    target.messageUnreaderCount = Utils.findRequiredViewAsType(source, R.id.message_unreader_count, "field 'messageUnreaderCount'", WJTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageUnreaderCount = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
