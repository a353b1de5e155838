/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTNativeExpressAd (a template-drawn banner or feed
 * ad), which no registry here serves. Its view is a placeholder (AdPlaceholderView) of the size
 * the slot accepted. render() reports the render done, at that size, and then the ad shown, posted
 * on the main looper. It is a large-image (mode 3) download-type ad with no filter words and
 * nothing to download.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {

    private final View expressAdView;

    private final AdSlot adSlot;

    private ExpressAdInteractionListener interactionListener;

    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    private TTAppDownloadListener downloadListener;

    private int slideIntervalTime;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.expressAdView = new AdPlaceholderView(context, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
        this.adSlot = adSlot;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /**
     * 3：大图
     */
    public int getImageMode() {
        return 3;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    /**
     * 轮播间隔；替身只有一条广告，不轮播
     */
    public void setSlideIntervalTime(int intervalTime) {
        slideIntervalTime = intervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener == null) {
                return;
            }
            interactionListener.onRenderSuccess(expressAdView, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
            interactionListener.onAdShow(expressAdView, getInteractionType());
        });
    }

    /**
     * 销毁：广告视图离开它的父布局，不再回调
     */
    public void destroy() {
        if (expressAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
        }
        interactionListener = null;
        dislikeCallback = null;
        downloadListener = null;
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
