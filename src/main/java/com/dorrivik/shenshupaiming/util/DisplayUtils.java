/*
 * Static dp/px conversions that scale by the display density, read fresh from the context on each
 * call.
 */
package com.dorrivik.shenshupaiming.util;

import android.content.Context;

/**
 * dp/px 转换
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp转px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp（四舍五入）
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Dividing by the density and then adding 0.5 rounds halves up: 45 px at density 2.0 gives
        // 22.5 + 0.5 = 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
