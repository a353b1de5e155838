/*
 * Receives the start, success, error and cancel notifications from the UMeng share board that
 * VideoDetailActivity.share() opens. It holds the activity that created it, and none of its four
 * handlers acts on the outcome.
 */
package com.dorrivik.shenshupaiming.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareCallback implements UMShareListener {

    final VideoDetailActivity activity;

    ShareCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //分享开始的回调
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        //分享成功的回调
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        //分享失败的回调
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        //分享取消的回调
    }
}
