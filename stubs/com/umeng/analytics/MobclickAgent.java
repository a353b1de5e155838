/*
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common). The served AAR fails Robolectric's bytecode
 * verification, and analytics is not rebuilt here: events are taken and dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
