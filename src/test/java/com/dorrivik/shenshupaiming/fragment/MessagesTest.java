package com.dorrivik.shenshupaiming.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.ArticleDetailActivity;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.MineSteps;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.activity.VideoDetailActivity;
import com.dorrivik.shenshupaiming.activity.WebActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Tab 3 "消息" (MessageFragment): /messagePage listed, a tap read with /messageRead and opened, through the ad gate where the type asks. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest extends MineSteps {
    private MainActivity main;
    private RecyclerView list;

    /**
     * User 9001 of the stand-in's data signed in, the messages tab open and its first page shown. MainActivity makes its
     * four tabs before /common/checkState answers, so the tab reads the review flag stored by an earlier start.
     */
    private void openMessages() {
        signIn("9001", "排名达人", System.currentTimeMillis());
        SPUtils.put(BaseApplication.getInstance(), "isshenhe", false);
        main = startToTab(2);
        list = fragment(main, MessageFragment.class).getView().findViewById(R.id.rv_content);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    private View row(int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row and waits for the screen it opens. */
    private Intent open(int position) {
        tap(row(position).findViewById(R.id.ll_message));
        return nextScreen(main);
    }

    @Test
    public void messagesListedWithUnreadMarkedAndASystemMessageReadAndOpened() {
        openMessages();
        // 9001's own messages and everyone's, newest first; 3001 was read before
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("收到点赞", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, row(5).findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.iv_dot).getVisibility());

        Intent web = open(4);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("系统消息", web.getStringExtra("title"));
        assertEquals("http://203.0.113.10/files/page/notice.html", web.getStringExtra("url"));
        assertEquals(View.GONE, row(4).findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void rankAndVideoMessagesOpenAfterTheAdIsWatchedAndAnArticleThenOpensAtOnce() {
        openMessages();
        tap(row(2).findViewById(R.id.ll_message));
        popup(main, "观看完整广告").findViewById(R.id.tv_confirm).performClick();
        Intent rank = nextScreen(main);
        assertEquals(SingleRankDetailActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("101", rank.getStringExtra("rankID"));

        tap(row(0).findViewById(R.id.ll_message));
        popup(main, "观看完整广告").findViewById(R.id.tv_confirm).performClick();
        Intent video = nextScreen(main);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("507", video.getStringExtra("videoID"));

        Intent article = open(1);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("501", article.getStringExtra("articleID"));
    }
}
