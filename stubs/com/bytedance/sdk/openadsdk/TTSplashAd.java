/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTSplashAd, which no registry here serves. Its view is
 * a placeholder (AdPlaceholderView) that fills its container. Once that view is on screen
 * (attached to a window), the ad reports it was shown and then that its time is over, posted on
 * the main looper, so the app goes on as after a real splash ad. It is a download-type ad with
 * nothing to download.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    private final View splashView;

    private AdInteractionListener interactionListener;

    private TTAppDownloadListener downloadListener;

    TTSplashAd(Context context) {
        splashView = new AdPlaceholderView(context, 0, 0);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (interactionListener == null) {
                        return;
                    }
                    interactionListener.onAdShow(splashView, getInteractionType());
                    interactionListener.onAdTimeOver();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
