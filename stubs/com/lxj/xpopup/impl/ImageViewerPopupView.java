package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): the full-window image viewer
 * XPopup.Builder.asImageViewer shows. The image is loaded into the big view by the caller's
 * XPopupImageLoader (position 0); a tap closes the viewer. The views are built in code.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final Object model;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, Object model, XPopupImageLoader imageLoader) {
        super(context);
        this.model = model;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView bigImageView = new ImageView(getContext());
        bigImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getPopupContentView().setBackgroundColor(Color.BLACK);
        getPopupContentView().addView(bigImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (imageLoader != null) {
            imageLoader.loadImage(0, model, bigImageView);
        }
    }

    @Override
    protected LayoutParams getPopupLayoutParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
