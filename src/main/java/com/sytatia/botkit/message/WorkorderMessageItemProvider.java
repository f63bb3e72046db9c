/*
 * Shows a workorder chat message in one text view: the content's message text followed by a "click
 * here" suffix in the hyperlink color. Taps are passed on to a listener. createContentView
 * inflates the view and makes this provider its click handler. bindContentView stores the content
 * object in the view's tag, and onClick reads that tag back, so a view must be bound before a tap
 * can deliver content.
 */
package com.sytatia.botkit.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sytatia.botkit.R;
import com.sytatia.botlib.Message;
import com.sytatia.botlib.MessageContentWorkorder;

public class WorkorderMessageItemProvider extends MessageItemProvider implements View.OnClickListener {

    public interface OnContentClickListener {
        void onClick(MessageContentWorkorder content);
    }

    private OnContentClickListener contentClickListener;

    public WorkorderMessageItemProvider(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    @Override
    public void bindContentView(View contentView, Message message) {
        TextView tv = (TextView)contentView;
        Context ctx = contentView.getContext();

        MessageContentWorkorder content = (MessageContentWorkorder) message.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(content.getMessage());
        int color = ctx.getResources().getColor(R.color.pd_hyperlink_text);
        builder.append(ctx.getString(R.string.pd_click_here));
        // The span starts at the original message length, so only the appended suffix is colored:
        // a 10-character message with a 4-character suffix gives a span of 10..14, and
        // SPAN_EXCLUSIVE_INCLUSIVE would also color text appended later at the end.
        builder.setSpan(new ForegroundColorSpan(color), content.getMessage().length(), builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);
        // One provider handles clicks for every view it creates, so the tag is how onClick knows
        // which content was tapped.
        tv.setTag(content);
    }

    @Override
    public View createContentView(Context context) {
        View tv = LayoutInflater.from(context).inflate(R.layout.pd_item_message_workorder, null);
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        MessageContentWorkorder content = (MessageContentWorkorder) v.getTag();
        // With no listener set, taps are ignored.
        if(contentClickListener!=null) {
            contentClickListener.onClick(content);
        }
    }
}
