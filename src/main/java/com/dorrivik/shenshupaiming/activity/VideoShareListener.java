/*
 * Share-result listener attached to the share board opened by VideoSlideActivity; it holds a
 * reference to that activity, but its start, result, error and cancel callbacks all do nothing.
 */
package com.dorrivik.shenshupaiming.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class VideoShareListener implements UMShareListener {
    final VideoSlideActivity activity;

    VideoShareListener(VideoSlideActivity videoSlideActivity) {
        activity = videoSlideActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
