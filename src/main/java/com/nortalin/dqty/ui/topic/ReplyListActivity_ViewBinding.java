/*
 * Attaches a ReplyListActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. unbind later
 * sets every one of those fields back to null. The two calls are paired, and unbind works once
 * only, because it clears the stored activity and refuses a second call. Besides the list and
 * refresh views, it wires the highlighted reply block, its star control, and the reply input bar
 * with its mask.
 */
package com.nortalin.dqty.ui.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class ReplyListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; kept until unbind so the same instance can be
     * cleared, and null afterwards.
     */
    private ReplyListActivity target;

    /**
     * Runs on the main thread, after the layout has been set on the activity. Each lookup throws
     * if the id is absent from source or the view is not of the given class, and the quoted text
     * names the field in that error, so a layout that drops one of these ids fails here rather
     * than later.
     */
    @UiThread
    public ReplyListActivity_ViewBinding(ReplyListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.reply2Rl = Utils.findRequiredViewAsType(source, R.id.reply2_rl, "field 'reply2Rl'", RelativeLayout.class);
        target.reply2NickName = Utils.findRequiredViewAsType(source, R.id.reply2_nick_name, "field 'reply2NickName'", TextView.class);
        target.reply2Head = Utils.findRequiredViewAsType(source, R.id.reply2_head, "field 'reply2Head'", ImageView.class);
        target.reply2Content = Utils.findRequiredViewAsType(source, R.id.reply2_content, "field 'reply2Content'", TextView.class);
        target.reply2Time = Utils.findRequiredViewAsType(source, R.id.reply2_time, "field 'reply2Time'", TextView.class);
        target.reply2StarRl = Utils.findRequiredViewAsType(source, R.id.reply2_star_rl, "field 'reply2StarRl'", LinearLayout.class);
        // The star icon and count fields take their views from the reply_support_btn and
        // reply_support ids, not from reply2-prefixed ids like the fields around them.
        target.reply2StarIcon = Utils.findRequiredViewAsType(source, R.id.reply_support_btn, "field 'reply2StarIcon'", ImageView.class);
        target.reply2StarNum = Utils.findRequiredViewAsType(source, R.id.reply_support, "field 'reply2StarNum'", TextView.class);
        target.replyContentBg = Utils.findRequiredViewAsType(source, R.id.reply_content_bg, "field 'replyContentBg'", LinearLayout.class);
        target.replyPrefixText = Utils.findRequiredViewAsType(source, R.id.reply_prefix_text, "field 'replyPrefixText'", TextView.class);
        target.replyBtn = Utils.findRequiredViewAsType(source, R.id.reply_btn, "field 'replyBtn'", WJTextView.class);
        target.replyClear = Utils.findRequiredViewAsType(source, R.id.reply_clear, "field 'replyClear'", TextView.class);
        target.replyEdit = Utils.findRequiredViewAsType(source, R.id.reply_edit, "field 'replyEdit'", EditText.class);
        target.replyTextLength = Utils.findRequiredViewAsType(source, R.id.reply_text_length, "field 'replyTextLength'", TextView.class);
        target.replyYes = Utils.findRequiredViewAsType(source, R.id.reply_yes, "field 'replyYes'", LinearLayout.class);
        target.replyNo = Utils.findRequiredViewAsType(source, R.id.reply_no, "field 'replyNo'", LinearLayout.class);
        target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", LinearLayout.class);
    }

    /**
     * The binding's own reference is cleared before the fields, so a second call hits the null
     * check and throws IllegalStateException instead of touching the activity again. Nulling the
     * fields lets the activity drop its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReplyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.reply2Rl = null;
        target.reply2NickName = null;
        target.reply2Head = null;
        target.reply2Content = null;
        target.reply2Time = null;
        target.reply2StarRl = null;
        target.reply2StarIcon = null;
        target.reply2StarNum = null;
        target.replyContentBg = null;
        target.replyPrefixText = null;
        target.replyBtn = null;
        target.replyClear = null;
        target.replyEdit = null;
        target.replyTextLength = null;
        target.replyYes = null;
        target.replyNo = null;
        target.mask = null;
    }
}
