/*
 * Binds four LinearLayouts and one TextView of ShareManager.ShareSelectViewHolder by id from a
 * source view, and sets them back to null in unbind.
 */
package com.nortalin.dqty.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ShareManager$ShareSelectViewHolder_ViewBinding implements Unbinder {
  private ShareManager.ShareSelectViewHolder target;

  @UiThread
  public ShareManager$ShareSelectViewHolder_ViewBinding(ShareManager.ShareSelectViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source; the quoted string names the
    // field in that error.
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llFriendCircle = Utils.findRequiredViewAsType(source, R.id.ll_friend_circle, "field 'llFriendCircle'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.llWeibo = Utils.findRequiredViewAsType(source, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareManager.ShareSelectViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWechat = null;
    target.llFriendCircle = null;
    target.llQq = null;
    target.llWeibo = null;
    target.tvCancel = null;
  }
}
