/*
 * Attaches a TopicDetailActivity to the views of its inflated layout: the comment list and its
 * refresh layout, the navigation right button, and the reply input bar with its mask. The
 * constructor fills the fields, and unbind, which works once only, nulls them again.
 */
package com.nortalin.dqty.ui.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind has run, which is how a second unbind is detected.
     */
    private TopicDetailActivity target;

    /**
     * Must run on the main thread once the layout is set. Each lookup throws if the id is missing
     * from source or the view has a different class, and the quoted field name appears in that
     * error message.
     */
    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.nav_right_btn, "field 'rightButton'", TextView.class);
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
     * Clearing the stored reference first makes any repeat call throw IllegalStateException.
     * Nulling the fields releases the activity's references to its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        TopicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.rightButton = null;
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
