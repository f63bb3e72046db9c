// Stand-in for MarqueeView (com.sunfusheng.marqueeview), written from the app's calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one line of a list at a time and flips upwards to the next every 3 s. Text size and
 * colour come from android:textSize / android:textColor (default 14sp, white). Clicks report the
 * index of the shown line.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 1000;

    private final List<CharSequence> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private float textSizePx;
    private int textColor = 0xFFFFFFFF;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // Only android:textSize and android:textColor are read, while the library takes its own
        // mvTextSize, mvTextColor, mvInterval and mvAnimDuration attributes. The interval, the
        // animation time and the start gravity are therefore fixed in this stub.
        if (attrs != null) {
            // Sorted by attribute id, as obtainStyledAttributes needs.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
            textSizePx = a.getDimension(0, textSizePx);
            textColor = a.getColor(1, textColor);
            a.recycle();
        }
        setFlipInterval(INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the shown lines with the list and starts flipping when there is more than one.
     */
    public void startWithList(List<? extends CharSequence> notices) {
        stopFlipping();
        removeAllViews();
        this.notices.clear();
        if (notices != null) {
            this.notices.addAll(notices);
        }
        for (int i = 0; i < this.notices.size(); i++) {
            addView(createTextView(this.notices.get(i), i));
        }
        if (this.notices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(CharSequence text, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setText(text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
