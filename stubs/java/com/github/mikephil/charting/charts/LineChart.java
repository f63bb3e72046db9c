// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws the data sets of its LineData as lines over the x axis and the two y axes, with the
 * settings its components hold. The y range gets 10% space above and below the data unless the
 * axis minimum is set.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private final float density;
    private LineData data;
    private boolean touchEnabled = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Without touch the chart leaves every touch to its parent.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // MPAndroidChart hands these events to its touch listener for dragging, zooming and
        // highlighting, while this stub only claims or refuses them, so no gesture changes the
        // chart.
        return touchEnabled;
    }

    /**
     * Draws the chart again at once; the durations are not animated.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // MPAndroidChart animates the entries in over the two durations; this stub ignores both
        // arguments.
        invalidate();
    }

    private float dp(float value) {
        return value * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10));
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        double xMin = data.getXMin(), xMax = data.getXMax();
        if (xMin == xMax) {
            xMin -= 1;
            xMax += 1;
        }
        double[] leftRange = yRange(axisLeft), rightRange = yRange(axisRight);
        double[] leftValues = axisValues(axisLeft, leftRange[0], leftRange[1]);
        double[] rightValues = axisValues(axisRight, rightRange[0], rightRange[1]);
        double[] xValues = axisValues(xAxis, xMin, xMax);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        boolean xTop = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM && xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE;
        List<LineDataSet> labelled = new ArrayList<>();
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) labelled.add(set);
        }
        boolean drawLegend = legend.isEnabled() && !labelled.isEmpty();

        float left = dp(10), right = getWidth() - dp(10), top = dp(10), bottom = getHeight() - dp(10);
        if (axisLeft.isEnabled()) left += maxLabelWidth(axisLeft, leftValues) + dp(5);
        if (axisRight.isEnabled()) right -= maxLabelWidth(axisRight, rightValues) + dp(5);
        if (xAxis.isEnabled() && xBottom) bottom -= textHeight + dp(5);
        if (xAxis.isEnabled() && xTop) top += textHeight + dp(5);
        if (drawLegend) bottom -= textHeight + dp(5);
        RectF content = new RectF(left, top, right, Math.max(top + 1, bottom));

        drawYAxis(canvas, axisLeft, leftValues, leftRange, content, true, fm);
        drawYAxis(canvas, axisRight, rightValues, rightRange, content, false, fm);
        if (xAxis.isEnabled()) {
            paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
            for (double v : xValues) {
                float px = mapX(v, xMin, xMax, content);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                String label = xAxis.getValueFormatter().getFormattedValue((float) v, xAxis);
                float half = paint.measureText(label) / 2;
                float cx = Math.max(half, Math.min(getWidth() - half, px));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                if (xBottom) canvas.drawText(label, cx, content.bottom + dp(5) - fm.ascent, paint);
                if (xTop) canvas.drawText(label, cx, content.top - dp(5) - fm.descent, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(xAxis.getAxisLineColor());
                if (xBottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
                if (xTop) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            }
        }

        for (LineDataSet set : data.getDataSets()) {
            // Every set is mapped with the left axis range here, while MPAndroidChart maps a set
            // that depends on the right axis with that axis's own range.
            drawDataSet(canvas, set, xMin, xMax, leftRange, content);
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawLegend) {
            float x = content.left, y = getHeight() - dp(5) - fm.descent;
            for (LineDataSet set : labelled) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - dp(8), x + dp(8), y, paint);
                x += dp(12);
                paint.setColor(legend.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + dp(12);
            }
        }
        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            paint.setTextSize(dp(8));
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(10), getHeight() - dp(10), paint);
        }
    }

    private double[] yRange(YAxis axis) {
        // Both axes take their range from all the data in this stub, unlike MPAndroidChart, which
        // computes each axis's min and max only from the sets that depend on it.
        double min = data.getYMin(), max = data.getYMax();
        double range = Math.abs(max - min);
        if (range == 0) range = Math.max(1, Math.abs(max));
        if (axis.isAxisMinCustom()) min = axis.getAxisMinimum();
        else min -= range * 0.1;
        max += range * 0.1;
        if (max <= min) max = min + 1;
        return new double[]{min, max};
    }

    /**
     * Forced labels are spread evenly from min to max; otherwise the step is rounded to 1, 2, 5
     * or 10 times a power of ten and kept at or above the granularity.
     */
    private double[] axisValues(AxisBase axis, double min, double max) {
        int count = axis.getLabelCount();
        double range = max - min;
        List<Double> values = new ArrayList<>();
        double interval;
        if (axis.isForceLabelsEnabled()) {
            interval = range / (count - 1);
            for (int i = 0; i < count; i++) values.add(min + i * interval);
        } else {
            interval = range / count;
            if (axis.isGranularityEnabled() && interval < axis.getGranularity()) interval = axis.getGranularity();
            double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
            double digit = interval / magnitude;
            // MPAndroidChart only rounds a step up to ten times its power of ten when the leading
            // digit is above 5 and otherwise keeps it as computed, so its labels can fall on other
            // values than the 2 and 5 steps chosen here.
            interval = (digit > 5 ? 10 : digit > 2 ? 5 : digit > 1 ? 2 : 1) * magnitude;
            for (double v = Math.ceil(min / interval) * interval; v <= max + interval * 1e-6; v += interval) values.add(v);
        }
        if (axis.isCenterAxisLabelsEnabled()) {
            List<Double> centered = new ArrayList<>();
            for (double v : values) if (v + interval / 2 <= max + interval * 1e-6) centered.add(v + interval / 2);
            values = centered;
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) result[i] = values.get(i);
        return result;
    }

    private float maxLabelWidth(AxisBase axis, double[] values) {
        float width = 0;
        for (double v : values) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue((float) v, axis)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, double[] values, double[] range, RectF content, boolean isLeft, Paint.FontMetrics fm) {
        if (!axis.isEnabled()) return;
        for (double v : values) {
            float py = mapY(v, range, content);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(axis.getGridLineWidth()));
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            String label = axis.getValueFormatter().getFormattedValue((float) v, axis);
            float tx = isLeft ? content.left - dp(5) : content.right + dp(5);
            canvas.drawText(label, tx, py - (fm.ascent + fm.descent) / 2, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(axis.getAxisLineColor());
            float ax = isLeft ? content.left : content.right;
            canvas.drawLine(ax, content.top, ax, content.bottom, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, double xMin, double xMax, double[] range, RectF content) {
        List<Entry> entries = new ArrayList<>(set.getValues());
        if (entries.isEmpty()) return;
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float px = mapX(entries.get(i).getX(), xMin, xMax, content);
            float py = mapY(entries.get(i).getY(), range, content);
            if (i == 0) line.moveTo(px, py);
            else line.lineTo(px, py);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(mapX(entries.get(entries.size() - 1).getX(), xMin, xMax, content), content.bottom);
            fill.lineTo(mapX(entries.get(0).getX(), xMin, xMax, content), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float px = mapX(e.getX(), xMin, xMax, content);
            float py = mapY(e.getY(), range, content);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, dp(4), paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, dp(2), paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(Color.BLACK);
                canvas.drawText(valueFormat.format(e.getY()), px, py - dp(6), paint);
            }
        }
        paint.setTextSize(dp(10));
    }

    private static float mapX(double x, double xMin, double xMax, RectF content) {
        return (float) (content.left + (x - xMin) / (xMax - xMin) * content.width());
    }

    private static float mapY(double y, double[] range, RectF content) {
        return (float) (content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height());
    }
}
