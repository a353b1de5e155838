/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTAdManager, which no registry here serves.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    /**
     * 替身不需要任何权限，什么也不申请
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
