/*
 * Renders every adapter row of a RecyclerView into one tall bitmap and writes it as a PNG. capture
 * chooses the drawing by type. drawAllRows binds each position into a fresh holder, draws it off
 * screen and stacks the rows over the list background. picturesDir picks the folder, and capture
 * frees the bitmap once the file is written.
 */
package com.nortalin.dqty.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a long screenshot of a list as a PNG file for sharing.
 */
public class ScreenshotsUtils {

    public enum ScreenshotsType {
        /**
         * Every row of a RecyclerView, not only the rows on screen, one below the other.
         */
        ScreenshotsTypeRecycleView
    }

    /**
     * Draws the view as the type says and saves it under the app's pictures folder. Returns the
     * file path, or "" when nothing could be drawn or saved.
     */
    public static String capture(ScreenshotsType type, Activity activity, RecyclerView recyclerView) {
        if (activity == null || recyclerView == null) {
            return "";
        }
        Bitmap bitmap = null;
        // This is the only type; a null type leaves bitmap null, so capture returns "".
        if (type == ScreenshotsType.ScreenshotsTypeRecycleView) {
            bitmap = drawAllRows(recyclerView);
        }
        if (bitmap == null) {
            return "";
        }
        File file = new File(picturesDir(activity), "screenshot_" + System.currentTimeMillis() + ".png");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(e);
            return "";
        } finally {
            // Runs in finally, so the large bitmap is freed whether or not the write succeeded;
            // the path has already been computed by then.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Bitmap drawAllRows(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int width = recyclerView.getWidth();
        if (adapter == null || adapter.getItemCount() == 0 || width <= 0) {
            return null;
        }
        int count = adapter.getItemCount();
        Bitmap[] rows = new Bitmap[count];
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            // A new holder is created for each position instead of using the list's children, so
            // rows scrolled off screen are drawn as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            // The width is fixed to the list width and the height is unbounded, so each row takes
            // the height its content needs.
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            // A zero-height row leaves a null slot, which the stacking loop below also skips.
            if (item.getMeasuredHeight() <= 0) {
                continue;
            }
            rows[i] = Bitmap.createBitmap(width, item.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            item.draw(new Canvas(rows[i]));
            totalHeight += item.getMeasuredHeight();
        }
        // This is zero when no row had any height; a bitmap of height 0 cannot be created.
        if (totalHeight == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A new ARGB_8888 bitmap starts transparent, so when the list has no background the image
        // is filled with white.
        Drawable background = recyclerView.getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, totalHeight);
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        int top = 0;
        for (Bitmap row : rows) {
            if (row == null) {
                continue;
            }
            canvas.drawBitmap(row, 0, top, null);
            // Rows of 120 and 80 px are placed at top 0 and top 120.
            top += row.getHeight();
            row.recycle();
        }
        return result;
    }

    private static File picturesDir(Context context) {
        // This is null when external storage is unavailable, hence the internal fallback. A failed
        // mkdirs is only logged, and the later FileOutputStream then throws an IOException that
        // capture catches.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.w("cannot create " + dir.getAbsolutePath());
        }
        return dir;
    }
}
