/*
 * Image view that draws with rounded corners by rendering itself into an offscreen bitmap and then
 * erasing the four corner regions. initAttrs settles the two corner radii in pixels and prepares
 * the erasing and copying paints. draw then runs the normal ImageView drawing on the bitmap, calls
 * the four corner methods to cut each corner out, and copies the result to the real canvas. The
 * radii are shared by all four corner paths, so the horizontal and vertical rounding can differ.
 */
package com.nortalin.dqty.ui.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nortalin.dqty.Styleable;

/**
 * 圆角imageview
 */
@SuppressLint("AppCompatCustomView")
public class RoundAngleImageView extends ImageView {
    /**
     * Horizontal and vertical corner radii; after initAttrs they are pixel values, and every
     * corner path sizes its arc from them.
     */
    private int cornerRadiusX = 20;
    private int cornerRadiusY = 20;
    /**
     * Erases instead of paints: under DST_OUT only the source alpha matters, so the opaque white
     * clears the bitmap wherever a corner path is drawn.
     */
    private Paint cornerPaint;
    private Paint bitmapPaint;

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public RoundAngleImageView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // With XML attributes, the radii come from styleable indices 1 (X) and 0 (Y) as pixel
        // sizes, falling back to the current 20. Without attributes, 20 is scaled by density, so a
        // density of 1.5 gives (int) 30.0 = 30 px.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.RoundAngleImageView);
            cornerRadiusX = ta.getDimensionPixelSize(1, cornerRadiusX);
            cornerRadiusY = ta.getDimensionPixelSize(0, cornerRadiusY);
            ta.recycle();
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            cornerRadiusX = (int) (cornerRadiusX * scale);
            cornerRadiusY = (int) (cornerRadiusY * scale);
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    /**
     * 绘制左上角圆角
     */
    private void drawTopLeftCorner(Canvas canvas) {
        // The path runs from the left edge at (0, ry) to the corner, along the top to (rx, 0),
        // then back along the quarter arc of the oval in (0, 0, 2rx, 2ry), from -90 degrees
        // sweeping -90 to 180. With rx = ry = 20, that encloses the sliver between the corner and
        // a circle centred at (20, 20).
        Path path = new Path();
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        path.arcTo(new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 绘制左下角圆角
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        path.arcTo(new RectF(0, getHeight() - cornerRadiusY * 2, cornerRadiusX * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 绘制右上角圆角
     */
    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(), 0 + cornerRadiusY * 2), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * 绘制右下角圆角
     */
    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, getHeight() - cornerRadiusY * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * ARGB_8888 gives DST_OUT an alpha channel to clear, so the corners become transparent in the
     * bitmap only, and whatever is already drawn beneath the view shows through. The four corners
     * are erased after super.draw, so they cut into the image and background alike.
     */
    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);

        // 绘制4个角的圆角
        drawTopLeftCorner(c);
        drawBottomLeftCorner(c);
        drawTopRightCorner(c);
        drawBottomRightCorner(c);

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        bitmap.recycle();// 如果不再使用记得回收
    }

}
