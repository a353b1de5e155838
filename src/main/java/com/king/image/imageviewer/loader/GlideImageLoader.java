/*
 * Loads an image into an ImageView with Glide, passing the source object, the placeholder and the
 * error drawable straight through.
 */
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class GlideImageLoader implements ImageLoader{
    @Override
    public void loadImage(Context context, ImageView imageView, Object uri, @Nullable Drawable placeholder,@Nullable Drawable errorDrawable) {
        RequestBuilder builder = Glide.with(context).load(uri)
                .placeholder(placeholder);
        // error returns a builder of the raw type, so the cast and reassignment keep the
        // configured request.
        builder = (RequestBuilder) builder.error(errorDrawable);
        builder.into(imageView);
    }
}
