/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served AAR fails Robolectric's bytecode verification;
 * the analytics SDK is not rebuilt here, so its set-up does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean processEvent) {
    }
}
