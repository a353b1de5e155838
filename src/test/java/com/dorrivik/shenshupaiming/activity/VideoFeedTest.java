package com.dorrivik.shenshupaiming.activity;

import static com.dorrivik.shenshupaiming.activity.ArticleDetailTest.popup;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.view.MyJzvdStd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import cn.jzvd.Jzvd;
import standin.api.ApiServer;

/**
 * Job 28: the vertical video feed (VideoSlideActivity_v2), started the way the home article list starts it: with the
 * tapped video ("videoBean") and the home tab's category ("clazzID").
 */
public class VideoFeedTest extends AppTestBase {

    @After
    public void drainMainLooper() {
        idleMain();
    }

    /** Each test its own stand-in: the ad watched in one unlocks 9002's videos for the rest of the class. */
    @Before
    public void freshApi() {
        server.stop();
        server = ApiServer.start();
    }

    /** Signed in (what LoginActivity stores), the program's main screen up, and the home list's video of that id. */
    private static BaseListDataBean homeVideo(String id) {
        SPUtils.put(BaseApplication.getInstance(), "uid", "9002");
        SPUtils.put(BaseApplication.getInstance(), "loginTimestamp", System.currentTimeMillis());
        BaseApplication.getInstance().setUserID("9002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] articles = new RecyclerView[1];
        idleUntil(() -> (articles[0] = main.findViewById(R.id.rv_article)) != null && articles[0].getAdapter().getItemCount() > 0);
        List<BaseListDataBean> items = ((BaseQuickAdapter<BaseListDataBean, ?>) articles[0].getAdapter()).getData();
        return items.stream().filter(item -> item.getId().equals(id)).findFirst().get();
    }

    /** Opens the feed at the given video of category 1, as the home article list does. */
    private static ActivityController<VideoSlideActivity_v2> openFeed(BaseListDataBean video) {
        Intent intent = new Intent(BaseApplication.getInstance(), VideoSlideActivity_v2.class)
                .putExtra("videoBean", video).putExtra("clazzID", "1");
        return Robolectric.buildActivity(VideoSlideActivity_v2.class, intent).setup();
    }

    /** The ad that the feed asks for is watched to the end: its first video starts. */
    private static RecyclerView watchTheAd(VideoSlideActivity_v2 feed) {
        popup(feed).findViewById(R.id.tv_confirm).performClick();
        RecyclerView videos = feed.sxrvRefresh.getRv_content();
        idleUntil(() -> player(videos, 0).state == Jzvd.STATE_PREPARING);
        return videos;
    }

    private static MyJzvdStd player(RecyclerView feed, int position) {
        return feed.getLayoutManager().findViewByPosition(position).findViewById(R.id.jz_video);
    }

    @Test
    public void feedStartsAtTheTappedVideoAsksForTheAdThenPagesToTheNextVideo() {
        VideoSlideActivity_v2 feed = openFeed(homeVideo("502")).get();
        idleUntil(() -> "一分钟看懂高中升学率".equals(feed.tvContent.getText().toString()));
        // the category's videos, the tapped one moved first
        List<String> ids = ((List<BaseListDataBean>) feed.sxrvRefresh.getAdapter().getData()).stream()
                .map(BaseListDataBean::getId).collect(Collectors.toList());
        assertEquals(Arrays.asList("502", "505"), ids);
        assertEquals("@数据君", feed.tvNickname.getText().toString());

        // not unlocked yet: the ad is asked for, and once watched to the end the video plays
        assertEquals("请观看广告", ShadowToast.getTextOfLatestToast());
        RecyclerView videos = watchTheAd(feed);

        // swiping on: the next video's detail loads and it plays at once; it is the last one of the last page
        videos.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> "带你逛遍十所大学食堂".equals(feed.tvContent.getText().toString()));
        idleUntil(() -> player(videos, 1).state == Jzvd.STATE_PREPARING);
        assertEquals("http://203.0.113.10/files/video/505.mp4", player(videos, 1).jzDataSource.getCurrentUrl());
        assertEquals("已加载最后一条数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inReviewModeTheWatchedAdStartsTheVideo() {
        BaseListDataBean video = homeVideo("502");
        // the start's review-state check has answered; the server says review instead (the feed makes no ad loader)
        idleUntil(() -> !(boolean) SPUtils.get(BaseApplication.getInstance(), "isshenhe", true));
        SPUtils.put(BaseApplication.getInstance(), "isshenhe", true);
        VideoSlideActivity_v2 feed = openFeed(video).get();
        idleUntil(() -> "请观看广告".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView videos = watchTheAd(feed);
    }

    @Test
    public void leftOnTheSecondVideoAndBackTheFeedShowsItsContentAgain() {
        ActivityController<VideoSlideActivity_v2> controller = openFeed(homeVideo("502"));
        VideoSlideActivity_v2 feed = controller.get();
        idleUntil(() -> "一分钟看懂高中升学率".equals(feed.tvContent.getText().toString()));
        RecyclerView videos = watchTheAd(feed);
        videos.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> "带你逛遍十所大学食堂".equals(feed.tvContent.getText().toString()));

        // the user leaves the screen and comes back: it reloads the feed from its first video
        controller.pause().resume();
        idleUntil(() -> "一分钟看懂高中升学率".equals(feed.tvContent.getText().toString()));
    }
}
