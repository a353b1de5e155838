package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): loads the image an image viewer popup shows.
 */
public interface XPopupImageLoader {

    void loadImage(int position, Object model, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
