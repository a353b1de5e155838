/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTAdDislike (the "not interested" dialog), which no
 * registry here serves. No dialog is drawn: showing it reports that the user picked the first
 * reason, posted on the main looper, so the app removes the ad as it does after a real choice.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdDislike {

    private DislikeInteractionCallback callback;

    TTAdDislike() {
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog(int position) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSelected(0, "不感兴趣");
            }
        });
    }

    public interface DislikeInteractionCallback {

        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
