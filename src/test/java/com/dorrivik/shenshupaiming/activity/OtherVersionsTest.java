package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.http.BaseListDataBean;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The other versions of the screens, which nothing in the running program opens: each one, started with the extras its
 * own code reads, creates its layout and shows it, with the stand-in's answers where it asks for data at its start.
 */
public class OtherVersionsTest extends AppTestBase {

    /** The start (splash accepted, then MainActivity), which turns review mode off as the program runs. */
    private static void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idleUntil(() -> !(Boolean) SPUtils.get(splash, "isshenhe", true));
    }

    /** Starts the screen with these extras and waits until the view with this id shows the text. */
    private static Activity shows(Class<? extends Activity> screen, Intent extras, int id, String text) {
        Activity activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        TextView view = activity.findViewById(id);
        idleUntil(() -> text.equals(view.getText().toString()));
        assertTrue(screen.getSimpleName(), view.isShown());
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void eachOtherVersionStartedWithItsExtrasShowsItsLayout() {
        start();
        Intent rank = new Intent().putExtra("rankID", "101");
        shows(RankDetailActivity.class, rank, R.id.tv_title, "郑州市高中排名");
        shows(RankDetailActivity_v2.class, rank, R.id.tv_title, "郑州市高中排名");
        shows(RankDetailActivity_v3.class, rank, R.id.tv_title, "郑州市高中排名");
        shows(RankDetailActivity_v4.class, new Intent(rank).putExtra("clazzID", "1"), R.id.tv_title, "郑州市高中排名");
        shows(ArticleDetailActivity_v2.class, new Intent().putExtra("articleID", "501"), R.id.tv_titleSub,
                "郑州高中怎么选？五个维度帮你看清");
        shows(RankInforActivity_v2.class, new Intent().putExtra("rankID", "1001").putExtra("isAdd", "0"), R.id.tv_share,
                "分享图");

        BaseListDataBean video = new BaseListDataBean();
        video.setId("502");
        video.setTitle("一分钟看懂高中升学率");
        video.setVideo("http://203.0.113.10/files/video/502.mp4");
        Activity slide = shows(VideoSlideActivity.class, new Intent().putExtra("videoBean", video), R.id.tv_title, "视频");
        // the video it was given comes first, before the stand-in's video page
        RecyclerView pages = slide.findViewById(R.id.rv_content);
        idleUntil(() -> pages.getAdapter().getItemCount() > 1);
        assertEquals("502", ((BaseListDataBean) ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getItem(0)).getId());
    }
}
