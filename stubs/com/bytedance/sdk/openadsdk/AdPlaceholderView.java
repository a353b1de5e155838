/*
 * Part of the Pangle (穿山甲) ad SDK stand-in: the view an ad shows, a plain placeholder of one
 * solid colour with the word 广告 on it. It measures to the size its slot accepted, in dp; a
 * height of 0 (the template decides it) gives a banner's 640:100 of the width, and no size at
 * all (the splash ad) fills what its container offers.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

class AdPlaceholderView extends TextView {

    private final float widthDp;

    private final float heightDp;

    AdPlaceholderView(Context context, float widthDp, float heightDp) {
        super(context);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        setText("广告");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xB0, 0xBE, 0xC5));
        setTextColor(Color.rgb(0x26, 0x32, 0x38));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = widthDp > 0 ? Math.round(widthDp * density) : MeasureSpec.getSize(widthMeasureSpec);
        int height = heightDp > 0 ? Math.round(heightDp * density)
                : widthDp > 0 ? width * 100 / 640 : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
