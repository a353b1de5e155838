/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTAdNative (the ad loader), which no registry here
 * serves. Every load succeeds: the listener gets one ad, posted on the main looper as the SDK's
 * callbacks are.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * 全屏视频广告：先回调加载成功，再回调缓存完成
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            // Both callbacks run in the same posted turn, with no video download between them, and
            // onError is never called.
            listener.onFullScreenVideoCached();
        });
    }

    /**
     * Banner 模板广告：一条广告
     */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    /**
     * 模板信息流广告：一条广告
     */
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        ads.add(new TTNativeExpressAd(context, adSlot));
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeExpressAdLoad(ads));
    }

    /**
     * 自渲染信息流广告：一条广告
     */
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        List<TTFeedAd> ads = new ArrayList<>();
        ads.add(new TTFeedAd(context));
        new Handler(Looper.getMainLooper()).post(() -> listener.onFeedAdLoad(ads));
    }

    /**
     * 开屏广告：在超时之前加载成功
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        // The timeout is ignored, and onTimeout and onError are never called.
        TTSplashAd ad = new TTSplashAd(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdLoad(ad));
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {

        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
