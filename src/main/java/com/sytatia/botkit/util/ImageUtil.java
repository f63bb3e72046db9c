/*
 * Decodes an image file at reduced resolution, turns it upright according to its EXIF orientation,
 * and can write the result to a file in a chosen format and quality. decodeSampledBitmapFromFile
 * reads only the bounds first, picks a power-of-two sample size with calculateInSampleSize,
 * decodes, then rotates; compressImage builds on it. dp2px and px2dp use the screen density stored
 * by init, which must run before them because scale starts at 0.
 */
package com.sytatia.botkit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Pixels per dp from the display metrics, set by init; 0 until then.
     */
    private static float scale;

    private ImageUtil() {
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int newWidth, int newHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Halve the dimensions until both fit the requested size
        while (height > newHeight || width > newWidth) {
            height /= 2;
            width /= 2;

            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static File compressImage(File srcFile, int width, int height, Bitmap.CompressFormat format, int quality, String dstPath) throws IOException {
        File dstFile = new File(dstPath);
        File dir = dstFile.getParentFile();

        if(!dir.exists())
            dir.mkdirs();

        // If compressing throws, the destination file is left as opened, with partial
        // or no data.
        FileOutputStream out = null;

        try {
            Bitmap bitmap = decodeSampledBitmapFromFile(srcFile, width, height);
            // The output stream is opened only after decoding succeeds, so an undecodable source
            // throws before any destination file is created.
            out = new FileOutputStream(dstPath);
            bitmap.compress(format, quality, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }

        return dstFile;
    }

    public static Bitmap decodeSampledBitmapFromFile(
            File file, int reqWidth, int reqHeight) throws IOException {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels, which is what calculateInSampleSize reads.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // decodeFile returns null rather than throwing when the file cannot be decoded.
        if (bitmap == null) {
            throw new IOException("Unable to decode image: " + file.getAbsolutePath());
        }

        ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
        // A missing tag gives 0, and that or any value other than the three rotations below leaves
        // the matrix as identity.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }

        // For 90 and 270 degrees the returned bitmap has width and height swapped relative to the
        // decoded one; filter true smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive input: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    public static void init(Context context) {
        scale = context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(int px) {
        // Same rounding in reverse: 5 px at density 1.5 is 3.33 + 0.5, truncated to 3 dp.
        return (int) (px / scale + 0.5f);
    }
}
