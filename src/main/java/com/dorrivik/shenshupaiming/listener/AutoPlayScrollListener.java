/*
 * Watches a RecyclerView's scrolling and starts or pauses the first fully visible MyJzvdStd player
 * among its children. onScrolled records the first and last visible positions from a
 * LinearLayoutManager and derives visibleCount. onScrollStateChanged then pauses while the list
 * moves and auto-plays once it is idle. autoPlayVideo picks the player and handleVideo acts on it
 * according to VideoTagEnum. Until onScrolled has run with a LinearLayoutManager, visibleCount
 * stays 0, so a state change touches no player.
 */
package com.dorrivik.shenshupaiming.listener;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;

import org.jetbrains.annotations.NotNull;

/**
 * 功    能：判断可见的视频播放
 * <p>
 */
public class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
    private Context context;

    /**
     * 当前页面可见项数
     */
    private int visibleCount = 0;
    /**
     * 当前RecyclerView可见区域第一个项索引
     */
    private int firstVisibleItem = 0;
    /**
     * 当前RecyclerView可见区域最后一个项索引
     */
    private int lastVisibleItem = 0;

    public AutoPlayScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Any non-idle state, whether the finger is dragging or a fling is settling, pauses the
        // video; only reaching idle triggers play.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            autoPlayVideo(recyclerView, VideoTagEnum.TAG_PAUSE_VIDEO);
        } else {
            autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
        }
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // Inclusive range: first 3 and last 6 give a count of 4, which autoPlayVideo uses as
            // the number of child views to scan.
            visibleCount = lastVisibleItem - firstVisibleItem + 1;
        }
    }

    /**
     * 操作RecyclerView中第一个完全可见的视频项
     */
    private void autoPlayVideo(RecyclerView recyclerView, VideoTagEnum vte) {
        // The loop runs over child indices 0 to visibleCount-1 of the RecyclerView's attached
        // views, not over adapter positions. Children without a jz_video view are skipped.
        for (int i = 0; i < visibleCount; i++) {
            if (recyclerView == null || recyclerView.getChildAt(i) == null
                    || recyclerView.getChildAt(i).findViewById(R.id.jz_video) == null) {
                continue;
            }
            MyJzvdStd smallCommunityPeopleVideoPlayer = ((MyJzvdStd) recyclerView.getChildAt(i).findViewById(R.id.jz_video));

            Rect rect = new Rect();
            smallCommunityPeopleVideoPlayer.getLocalVisibleRect(rect);
            int videoheight = smallCommunityPeopleVideoPlayer.getHeight();
            // The local visible rect is the unclipped part of the player. With a height of 400, a
            // rect of 0..400 passes, while one cut off at the top, such as 120..400, fails.
            if (rect.top == 0 && rect.bottom == videoheight) {
                handleVideo(vte, smallCommunityPeopleVideoPlayer);
                // Only the first fully visible player is acted on; any later fully visible ones
                // are left alone.
                break;
            }
        }
    }

    /**
     * 操作视频
     */
    private void handleVideo(VideoTagEnum vte, MyJzvdStd smallCommunityPeopleVideoPlayer) {
        switch (vte) {
            case TAG_AUTO_PLAY_VIDEO:
                // startVideo is skipped when the player's state equals 5.
                if (smallCommunityPeopleVideoPlayer.state != 5) {
                    smallCommunityPeopleVideoPlayer.startVideo();
                }
                break;

            case TAG_PAUSE_VIDEO:
                // Pausing goes through a simulated tap on startButton rather than a direct call,
                // and it is skipped when the state equals 6.
                if (smallCommunityPeopleVideoPlayer.state != 6) {
                    smallCommunityPeopleVideoPlayer.startButton.performClick();
                }
                break;
        }
    }

    /**
     * 操作视频的枚举
     */
    public enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO,
        TAG_PAUSE_VIDEO
    }
}
