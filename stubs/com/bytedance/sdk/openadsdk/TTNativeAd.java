/*
 * Stand-in for the Pangle (穿山甲) ad SDK's TTNativeAd (a self-drawn ad), which no registry here
 * serves. The stand-in ad is a large-image (mode 3) download-type ad with fixed texts, no icon,
 * no images, and nothing to download. Registering its views reports it shown, and a click on a
 * registered view reports that click.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd {

    private TTAppDownloadListener downloadListener;

    private Activity downloadActivity;

    TTNativeAd() {
    }

    public String getTitle() {
        return "广告标题";
    }

    public String getDescription() {
        return "广告描述";
    }

    public String getSource() {
        return "广告来源";
    }

    /**
     * 替身广告没有图标
     */
    public TTImage getIcon() {
        return null;
    }

    /**
     * 替身广告没有图片
     */
    public List<TTImage> getImageList() {
        return new ArrayList<>();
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

    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * 没有下载，也就没有可控制的下载
     */
    public DownloadStatusController getDownloadStatusController() {
        return null;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
