/*
 * Loads an image with Picasso, picking the load overload by the source's runtime type: Uri,
 * String, Integer resource id or File. Any other type, or null, creates no request, so nothing is
 * loaded into the view. Placeholder and error drawables are applied only when they are non-null.
 */
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, Object uri, @Nullable Drawable placeholder, @Nullable Drawable errorDrawable) {
        RequestCreator requestCreator = null;
        if(uri instanceof Uri){
            requestCreator = Picasso.get().load((Uri)uri);
        }else if(uri instanceof String){
            requestCreator = Picasso.get().load((String)uri);
        }else if(uri instanceof Integer){
            // Unboxes the Integer to call the resource-id overload.
            requestCreator = Picasso.get().load((int)uri);
        }else if(uri instanceof File){
            requestCreator = Picasso.get().load((File)uri);
        }
        if(requestCreator != null){
            if(placeholder !=null) requestCreator.placeholder(placeholder);
            if(errorDrawable !=null) requestCreator.error(errorDrawable);
            requestCreator.into(imageView);
        }
    }
}
