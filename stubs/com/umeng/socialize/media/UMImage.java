/*
 * Stand-in for the Umeng share SDK's UMImage (a shared image, com.umeng.socialize.media), which no
 * registry here serves. It keeps the image source the app gives: a URL or path, a resource id or
 * a file.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    public Bitmap.CompressFormat compressFormat;

    public CompressStyle compressStyle;

    private final Object source;

    private UMImage thumb;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public enum CompressStyle {
        SCALE
    }
}
