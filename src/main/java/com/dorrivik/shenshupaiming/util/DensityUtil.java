/*
 * Static helpers that read the context's display metrics to turn dp into pixels and to give the
 * screen width in pixels.
 */
package com.dorrivik.shenshupaiming.util;

import android.content.Context;

/**
 * dp/px 转换与屏幕宽度
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp转px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
