// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Options of one selection. The system picker shows its own screen, so the screen options
 * (theme, grid, previews, camera, sounds, crop frame and grid, drag) are only kept; the count,
 * gif, crop (centre crop to the aspect ratio) and compress options shape the result.
 */
public final class PictureSelectionModel {

    /** Selection mode for several items. */
    private static final int MULTIPLE = 2;
    /** Longest side of a compressed image. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    /** The last selection started, read back when its result arrives. */
    static PictureSelectionModel current;

    private final Activity activity;
    private final Context appContext;
    private final int mimeType;
    private int themeStyleId;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = MULTIPLE;
    private boolean previewImage = true, previewVideo = true, enablePreviewAudio = true, isCamera = true;
    private boolean zoomAnim = true, hideBottomControls = true, circleDimmedLayer, showCropFrame = true;
    private boolean showCropGrid = true, openClickSound, dragFrame = true, freeStyleCropEnabled, synOrAsy = true;
    private boolean enableCrop, compress, isGif;
    private int overrideWidth, overrideHeight;
    private int aspectRatioX, aspectRatioY;
    private int minimumCompressSizeKb = 100;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) { this.themeStyleId = themeStyleId; return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }

    /**
     * Only kept: nothing checks the count against this minimum, while the library will not finish
     * a selection with fewer items.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) { this.minSelectNum = minSelectNum; return this; }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) { this.imageSpanCount = imageSpanCount; return this; }

    public PictureSelectionModel selectionMode(int selectionMode) { this.selectionMode = selectionMode; return this; }

    public PictureSelectionModel previewImage(boolean enable) { this.previewImage = enable; return this; }

    public PictureSelectionModel previewVideo(boolean enable) { this.previewVideo = enable; return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enable) { this.enablePreviewAudio = enable; return this; }

    public PictureSelectionModel isCamera(boolean isCamera) { this.isCamera = isCamera; return this; }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { this.zoomAnim = zoomAnim; return this; }

    public PictureSelectionModel enableCrop(boolean enableCrop) { this.enableCrop = enableCrop; return this; }

    public PictureSelectionModel compress(boolean compress) { this.compress = compress; return this; }

    /**
     * Only kept: toMedia crops and compresses on the calling thread either way, while the library
     * can compress off the main thread.
     */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { this.synOrAsy = synOrAsy; return this; }

    /**
     * Only kept: the library sizes the thumbnails of its own grid with these values, and this stub
     * has no grid.
     */
    public PictureSelectionModel glideOverride(int width, int height) { this.overrideWidth = width; this.overrideHeight = height; return this; }

    public PictureSelectionModel withAspectRatio(int x, int y) { this.aspectRatioX = x; this.aspectRatioY = y; return this; }

    public PictureSelectionModel hideBottomControls(boolean hide) { this.hideBottomControls = hide; return this; }

    public PictureSelectionModel isGif(boolean isGif) { this.isGif = isGif; return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { this.freeStyleCropEnabled = enabled; return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enabled) { this.circleDimmedLayer = enabled; return this; }

    public PictureSelectionModel showCropFrame(boolean show) { this.showCropFrame = show; return this; }

    public PictureSelectionModel showCropGrid(boolean show) { this.showCropGrid = show; return this; }

    public PictureSelectionModel openClickSound(boolean open) { this.openClickSound = open; return this; }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // Only kept: nothing is marked as already picked, while the library shows these items as
        // checked in its grid.
        this.selectionMedia = selectionMedia != null ? selectionMedia : new ArrayList<LocalMedia>();
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean dragFrame) { this.dragFrame = dragFrame; return this; }

    /** Files up to this size in KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) { this.minimumCompressSizeKb = kb; return this; }

    /**
     * Starts the system picker; its answer comes back to the activity with this request code.
     */
    public void forResult(int requestCode) {
        current = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionMode == MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    List<LocalMedia> toMedia(List<Uri> uris) {
        List<LocalMedia> result = new ArrayList<>();
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            // The system picker sets no upper count, so items past maxSelectNum are dropped here,
            // while the library stops selection in its own screen at that count.
            if (result.size() >= Math.max(1, selectionMode == MULTIPLE ? maxSelectNum : 1)) break;
            String type = appContext.getContentResolver().getType(uri);
            if (type == null) type = "image/jpeg";
            if (!isGif && "image/gif".equals(type)) continue;
            String path = localPath(uri, type, dir);
            if (path == null) continue;
            LocalMedia media = new LocalMedia(path, type);
            if (type.startsWith("image/")) {
                if (enableCrop) media.setCutPath(cropCentre(path, dir));
                String source = media.isCut() ? media.getCutPath() : path;
                if (compress && new File(source).length() > minimumCompressSizeKb * 1024L) {
                    media.setCompressPath(compressImage(source, dir));
                }
            }
            result.add(media);
        }
        return result;
    }

    /** A file Uri's own path, or a copy of the content in the cache folder. */
    private String localPath(Uri uri, String type, File dir) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File out = new File(dir, "pick_" + System.nanoTime() + (ext != null ? "." + ext : ""));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** The largest centred part with the aspect ratio (square when none is set). */
    private String cropCentre(String path, File dir) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        float ratio = aspectRatioX > 0 && aspectRatioY > 0 ? aspectRatioX / (float) aspectRatioY : 1f;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(cw / ratio));
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        return writeJpeg(cut, new File(dir, "cut_" + System.nanoTime() + ".jpg"), 90);
    }

    /** Scaled so the longest side is at most 1280 px, saved as JPEG. */
    private String compressImage(String path, File dir) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        return writeJpeg(bitmap, new File(dir, "compress_" + System.nanoTime() + ".jpg"), 80);
    }

    private static String writeJpeg(Bitmap bitmap, File out, int quality) {
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os) ? out.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
