/*
 * Extends the JzvdStd player so that each switch of the playing UI to shown or cleared controls
 * also posts a VideoStateChangeEvent on the default EventBus, after the base class has updated its
 * views.
 */
package com.dorrivik.shenshupaiming.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrivik.shenshupaiming.event.VideoStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jzvd.JzvdStd;

/**
 * 视频播放器（JiaoZiVideoPlayer 的 JzvdStd）
 * 播放中控制栏显示或隐藏时发出 VideoStateChangeEvent（1 显示，0 隐藏），
 * 视频界面据此隐藏或恢复底部的评论栏，避免与控制栏重叠
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The event is posted after super, so subscribers run once the controls are already in
        // their new state.
        EventBus.getDefault().post(new VideoStateChangeEvent(1));
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        EventBus.getDefault().post(new VideoStateChangeEvent(0));
    }
}
