package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): its unit helper.
 */
public class XPopupUtils {

    /**
     * dp to pixels for the context's screen density, rounded.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
