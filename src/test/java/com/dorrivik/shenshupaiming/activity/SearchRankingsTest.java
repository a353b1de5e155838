/*
 * Drives the general search screen the way a user does: hot words, typed suggestions, keyboard
 * searches, the saved history and the ad gate in front of results. The tests run against a local
 * test server. Helpers either follow the whole path from the splash or build the screen directly,
 * and every helper that opens it waits for the hot-word grid's adapter. Tests that tap gated
 * results sign in as their own user: user 9001 watches the ads in one test and user 9002 in
 * another, so one test's unlock does not carry into the other. The remaining tests need no user.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 13: SearchActivity (hot words, suggestions, history, results) against the API stand-in. */
public class SearchRankingsTest extends AppTestBase {

    /** Splash (agreement accepted) → MainActivity → the home tab's search bar → SearchActivity, as a user reaches it. */
    private static SearchActivity startToSearch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Accepting the agreement dialog lets the splash go on to start MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Advances the main looper's clock by three seconds, so that tasks the splash posted with
        // delays up to then run before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewPager categories = main.findViewById(R.id.vp_clazz);
        // Waits until the category pager has pages, so the home tab has finished its first load
        // before its search bar is tapped.
        idleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_search).performClick();
        Intent intent = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** SearchActivity as its callers start it (no extras). */
    private static SearchActivity open(Intent intent) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        GridView hot = search.findViewById(R.id.gv_hot);
        // An adapter on the hot grid means the hot-word answer has been handled, so callers can
        // read hot words as soon as this returns.
        idleUntil(() -> hot.getAdapter() != null);
        return search;
    }

    private static SearchActivity open() {
        return open(new Intent(BaseApplication.getInstance(), SearchActivity.class));
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.et_search);
        // The text is set before the editor action so that the action's listener reads the new
        // keyword. Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the
        // keyboard's search key.
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }



    @Test
    public void aHotWordSearchesAndTheResultsOpenThroughTheAdGate() {
        SearchActivity search = startToSearch();
        // Signing in after the screen opens is enough, because the later taps on gated results run
        // with 9001 set.
        RankItemDetailTest.signIn("9001");

        // hot words from /hotList: the stand-in's seeds, 高中 first
        GridView hot = search.findViewById(R.id.gv_hot);
        assertEquals("高中", hot.getAdapter().getItem(0));
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        RecyclerView ranks = search.findViewById(R.id.rv_rank);
        GridView articles = search.findViewById(R.id.gv_content);
        // Ranks and articles come from the same search answer but fill separate views, so the test
        // waits on both.
        idleUntil(() -> ranks.getAdapter() != null && articles.getChildCount() > 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_historyHot).getVisibility());
        // /search: the two ranks and the three articles whose names hold 高中
        assertEquals(2, ranks.getAdapter().getItemCount());
        assertEquals("郑州市高中排名", ((TextView) ranks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, articles.getCount());

        ranks.getChildAt(0).performClick();
        // The rank does not open on the tap itself; only after the gate's ad is confirmed is the
        // next started intent read.
        confirmTheGateAd(search);
        Intent rank = nextStarted(search);
        assertEquals(SingleRankDetailActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("101", rank.getStringExtra("rankID"));

        // the second article is a video (articleType 2); articles need their own ad
        articles.getChildAt(1).findViewById(R.id.v_video).performClick();
        confirmTheGateAd(search);
        Intent video = nextStarted(search);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("502", video.getStringExtra("videoID"));
        // once watched, an article opens at once
        articles.getChildAt(0).findViewById(R.id.v_video).performClick();
        Intent article = nextStarted(search);
        assertEquals(ArticleDetailActivity_v3.class.getName(), article.getComponent().getClassName());
        assertEquals("501", article.getStringExtra("articleID"));
        // No toast appeared anywhere in the test, so none of these gated opens showed one.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTypedPrefixSuggestsRowsGroupedByRankThatOpenTheRowOrTheRank() {
        SearchActivity search = open();
        search.<EditText>findViewById(R.id.et_search).setText("中学");
        View tips = search.findViewById(R.id.ll_tip);
        RecyclerView list = search.findViewById(R.id.lv_tip);
        idleUntil(() -> tips.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        // /searchTips2: the rows of 郑州市高中排名 (101) and 北京市高中排名 (102) whose names hold 中学
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("中原育才中学", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        list.getChildAt(1).performClick();
        Intent row = nextStarted(search);
        assertEquals(RankInforActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("1003", row.getStringExtra("rankID"));
        // Both "0" values are checked as strings, because the screen passes them as string extras.
        assertEquals("0", row.getStringExtra("isAdd"));
        assertEquals("0", row.getStringExtra("count"));

        // the group header drawn above the rows ("郑州市高中排名 >") opens the rank
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make one tap. The point (20, 10) lies at the
        // top-left, where the first group's header is drawn.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 10, 0));
        Intent rank = nextStarted(search);
        assertEquals(SingleRankDetailActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("101", rank.getStringExtra("rankID"));
    }

    @Test
    public void aResultRankOpensThroughTheAdGateWhileReviewModeIsOn() {
        // review mode (the flag's default: no start has asked the server), so the screen made no ad loader; user 9002,
        // whom no other test of this class unlocks
        SearchActivity search = open();
        // Signed in only after opening, so the screen was built while review mode still held its
        // default and no ad loader was made.
        RankItemDetailTest.signIn("9002");
        GridView hot = search.findViewById(R.id.gv_hot);
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        RecyclerView ranks = search.findViewById(R.id.rv_rank);
        idleUntil(() -> ranks.getAdapter() != null && ranks.getChildCount() > 0);
        ranks.getChildAt(0).performClick();
        confirmTheGateAd(search);
        assertEquals(SingleRankDetailActivity.class.getName(), nextStarted(search).getComponent().getClassName());
    }

    @Test
    public void aNewTextAfterATappedSuggestionIsSuggestedFor() {
        SearchActivity search = open();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("中学");
        RecyclerView list = search.findViewById(R.id.lv_tip);
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(1).performClick();
        assertEquals(RankInforActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        // back on the search screen, the user types another name
        input.setText("绿城");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("绿城中学", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aFieldClearedWhileSuggestionsAreAskedForShowsNone() {
        SearchActivity search = open();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("中学");
        // Clearing the field right after typing leaves the answer for "中学" still on its way.
        input.setText("");
        // the answer for "中学" comes back meanwhile
        long end = System.currentTimeMillis() + 3_000;
        // For three real seconds the loop alternates running posted main-looper tasks with a 50 ms
        // poll. This gives the late server answer time to reach the main thread and be handled
        // before the visibility check.
        while (System.currentTimeMillis() < end) {
            idleMain();
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
        }
        assertEquals("no suggestions for an empty field", View.GONE, search.findViewById(R.id.ll_tip).getVisibility());
    }

    @Test
    public void theHistoryIsKeptAcrossARestartSearchesAgainAndIsCleared() {
        SearchActivity search = open();
        search(search, "火锅");
        search(search, "手机");
        // Finishing the first screen and opening a new one means the history shown next must come
        // from storage, not from the old instance.
        search.finish();

        search = open();
        LabelsView labels = search.findViewById(R.id.lbv_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(2, labels.getChildCount());
        // "手机" was searched last and is listed first, so the history is kept newest first.
        assertEquals("手机", ((TextView) labels.getChildAt(0)).getText().toString());
        // Tapping the older label fills the field with its word and runs the search again, which
        // the rank list then shows.
        labels.getChildAt(1).performClick();
        assertEquals("火锅", search.<EditText>findViewById(R.id.et_search).getText().toString());
        RecyclerView ranks = search.findViewById(R.id.rv_rank);
        idleUntil(() -> ranks.getAdapter() != null && ranks.getChildCount() > 0);
        assertEquals("火锅品牌排名", ((TextView) ranks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        search.findViewById(R.id.ll_clear).performClick();
        ViewGroup screen = search.findViewById(android.R.id.content);
        // The confirmation popup is added as the last child of the content view, on top of the
        // screen.
        View popup = screen.getChildAt(screen.getChildCount() - 1);
        assertEquals("是否确认清空历史搜索？", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        search.finish();
        // A freshly opened screen also hides the history, so confirming the clear also removed it
        // from storage.
        assertEquals(View.GONE, open().findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void anEmptyKeywordSearchesNothingAndABlankOneShakesTheSearchBar() {
        SearchActivity search = open();
        search(search, "");
        View bar = search.findViewById(R.id.ll_search);
        // An empty keyword is ignored outright: no shake animation is set on the bar.
        assertNull(bar.getAnimation());
        search(search, "   ");
        // A keyword of spaces only is treated differently: the bar gets the application's shared
        // shake animation and focus. Like the empty keyword, it shows no results and saves no
        // history.
        assertEquals(BaseApplication.getInstance().getShakeAnimation(), bar.getAnimation());
        assertTrue(bar.hasFocus());
        assertEquals(View.GONE, search.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_historyHot).getVisibility());
        assertTrue(SPUtils.getKeyword(search).isEmpty());
    }
}
