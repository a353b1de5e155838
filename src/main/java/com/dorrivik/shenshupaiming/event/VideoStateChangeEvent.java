package com.dorrivik.shenshupaiming.event;

/**
 * 视频播放器控制栏显示状态变化（EventBus 事件，由 MyJzvdStd 发出）
 * state：1 控制栏显示，0 控制栏隐藏
 */
public class VideoStateChangeEvent {

    private int state;

    public VideoStateChangeEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
