/*
 * Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which no registry here
 * serves. Sharing is not rebuilt: share() reports the share to the set platform as started and
 * then done, posted on the main looper; open() shows no share board and reports the same for
 * WEIXIN, as if the user had picked it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    private final Activity activity;

    private Object media;

    private String text;

    private SHARE_MEDIA platform;

    private SHARE_MEDIA[] displayList;

    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        report(platform);
    }

    public void open(ShareBoardConfig config) {
        report(SHARE_MEDIA.WEIXIN);
    }

    private void report(SHARE_MEDIA sharePlatform) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            callback.onStart(sharePlatform);
            callback.onResult(sharePlatform);
        });
    }
}
