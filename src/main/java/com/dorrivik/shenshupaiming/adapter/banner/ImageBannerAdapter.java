/*
 * Builds full-size image slides for the youth banner library with rounded, clipped corners.
 * Subclasses supply the binding of each item into the BannerImageHolder.
 */
package com.dorrivik.shenshupaiming.adapter.banner;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.util.DensityUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class ImageBannerAdapter<T> extends BannerAdapter<T, BannerImageHolder> {
    public ImageBannerAdapter(List<T> list) {
        super(list);
    }

    @Override
    public BannerImageHolder onCreateHolder(final ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.drawable.bg_round_card);
        // CENTER_CROP fills the whole slide and crops any overflow, so the image covers the entire
        // rounded area.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The outline is built from the view's current width and height each time it is requested,
        // so the rounded rectangle follows size changes. The radius is 3 passed through
        // DensityUtil.dip2px.
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int curveRadius = DensityUtil.dip2px(parent.getContext(), 3);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curveRadius); //设置圆角
            }
        });
        imageView.setClipToOutline(true); //需要加这一行，否则圆角不生效

        return new BannerImageHolder(imageView);
    }
}
