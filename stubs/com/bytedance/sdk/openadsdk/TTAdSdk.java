/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTAdSdk, which no registry here serves.
 * Ads are not rebuilt: init only keeps the config, and the manager hands out loaders whose ads
 * report back as loaded and shown.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private static TTAdConfig config;

    /**
     * 初始化：保存配置
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
