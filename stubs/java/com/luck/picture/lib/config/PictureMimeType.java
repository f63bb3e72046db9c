// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib.config;

/**
 * Kinds of media the gallery opens for.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
