/*
 * Opens the detail screen of video 502 and walks its parts in order. It checks the player's URL
 * and state, the author and text, then a like, which first needs a signed-in user. Next it posts a
 * comment through the comments popup, which also updates the screen's count. Last, the bound
 * rank's label opens that rank's table.
 */
package com.dorrivik.shenshupaiming.activity;

import static com.dorrivik.shenshupaiming.activity.ArticleDetailTest.commentList;
import static com.dorrivik.shenshupaiming.activity.ArticleDetailTest.open;
import static com.dorrivik.shenshupaiming.activity.ArticleDetailTest.popup;
import static com.dorrivik.shenshupaiming.activity.ArticleDetailTest.send;
import static com.dorrivik.shenshupaiming.activity.ArticleDetailTest.signIn;
import static com.dorrivik.shenshupaiming.activity.ArticleDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Test;

import cn.jzvd.Jzvd;

/**
 * Job 27: a video's detail (VideoDetailActivity, started with the "videoID" extra by the home banner, search, messages
 * and rank screens): the player, author and counts, like, comments and the bound rank.
 */
public class VideoDetailTest extends AppTestBase {

    @After
    public void drainMainLooper() {
        // Runs whatever is still queued on the main looper, so callbacks from this test's requests
        // finish before the next test starts.
        idleMain();
    }

    @Test
    public void videoPlaysWithItsAuthorCountsLikeCommentsAndBoundRank() {
        VideoDetailActivity video = open(VideoDetailActivity.class, "videoID", "502");
        // The like count filling in shows that the detail answer has arrived, so the fields read
        // below are set.
        idleUntil(() -> video.tvGood.length() > 0);
        assertEquals("http://203.0.113.10/files/video/502.mp4", video.jzVideo.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, video.jzVideo.state);
        assertEquals("数据君", video.tvNickname.getText().toString());
        assertEquals("一分钟看懂高中升学率", video.tvContent.getText().toString());
        assertEquals("0", video.tvComment.getText().toString());

        // A tap made before signing in leaves no like; only the tap after it counts, taking the
        // count to 1.
        video.llGood.performClick();
        signIn(video);
        video.llGood.performClick();
        idleUntil(() -> "1".equals(video.tvGood.getText().toString()));
        assertTrue(video.ivGood.isSelected());

        video.llComment.performClick();
        BasePopupView comments = popup(video);
        comments.findViewById(R.id.tv_comment).performClick();
        send(comments, "讲得清楚");
        RecyclerView list = commentList(comments);
        // The new comment shows as the list's only row, and the screen's counter goes from 0 to 1.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("讲得清楚", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("1", video.tvComment.getText().toString());
        // The popup is closed first, so the next tap reaches the screen behind it.
        comments.dismiss();

        assertEquals("相关排名 · 郑州市高中排名>", video.tvBindRanksName.getText().toString());
        video.tvBindRanksName.performClick();
        Intent rank = shadowOf(video).getNextStartedActivity();
        assertEquals(SingleRankDetailActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("101", rank.getStringExtra("rankID"));
    }
}
