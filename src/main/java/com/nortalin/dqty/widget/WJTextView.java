package com.nortalin.dqty.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView on a rounded shape whose fill (solid or a left-to-right gradient) and 1dp border are set
 * from code. Without setCornerRadius the corners are half the height, a pill.
 */
public class WJTextView extends AppCompatTextView {

    private final GradientDrawable shape = new GradientDrawable();
    private float cornerRadiusPx = -1;
    private boolean shapeApplied;

    public WJTextView(Context context) {
        super(context);
    }

    public WJTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WJTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSolidColor(int color) {
        shape.setColors(null);
        shape.setColor(color);
        applyShape();
    }

    /**
     * Fill from startColor on the left to endColor on the right.
     */
    public void setGradientColor(int startColor, int endColor) {
        shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        shape.setColors(new int[]{startColor, endColor});
        applyShape();
    }

    /**
     * A 1dp border in this colour.
     */
    public void setBorderColor(int color) {
        shape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        applyShape();
    }

    /**
     * Corner radius in dp.
     */
    public void setCornerRadius(float radiusDp) {
        cornerRadiusPx = radiusDp * getResources().getDisplayMetrics().density;
        shape.setCornerRadius(cornerRadiusPx);
        applyShape();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cornerRadiusPx < 0) {
            shape.setCornerRadius(h / 2f);
            invalidate();
        }
    }

    private void applyShape() {
        if (cornerRadiusPx < 0) {
            shape.setCornerRadius(getHeight() / 2f);
        }
        if (!shapeApplied || getBackground() != shape) {
            setBackground(shape);
            shapeApplied = true;
        } else {
            invalidate();
        }
    }
}
