/*
 * Static screen-size helpers: the width in dp, derived from the resources' display metrics, and
 * the height in pixels, read from the activity's default display.
 */
package com.dorrivik.shenshupaiming.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸（广告位宽高用）
 */
public class UIUtils {

    private UIUtils() {
    }

    /**
     * 屏幕宽度（dp）
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest dp: 1080 px at density 2.75 gives 392.7 + 0.5, which casts to 393.
        return (int) (displayMetrics.widthPixels / displayMetrics.density + 0.5f);
    }

    /**
     * 界面所在屏幕的高度（px）
     */
    public static int getHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills a new DisplayMetrics from the window manager's default display instead of using
        // the resources' metrics.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
