/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTFullScreenVideoAd, which no registry here serves.
 * No video plays: showing the ad reports it shown, watched to the end and closed, in that order,
 * posted on the main looper, so the app's flow after a watched ad runs.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener interactionListener;

    private TTAppDownloadListener downloadListener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener == null) {
                return;
            }
            interactionListener.onAdShow();
            interactionListener.onVideoComplete();
            interactionListener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
