/*
 * Stand-in for the ImageViewer library's ImageLoader interface
 * (com.king.image.imageviewer.loader), which no registry here serves. GlideImageLoader and
 * PicassoImageLoader in src/main/java implement it.
 */
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, Object uri, @Nullable Drawable placeholder, @Nullable Drawable errorDrawable);
}
