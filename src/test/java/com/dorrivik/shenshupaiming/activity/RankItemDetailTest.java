package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * One ranked item's detail (RankInforActivity), opened the way rank 101's table opens it: its attributes and scores,
 * its source link, related ranks behind the ad gate, adding it to the comparison and going on to compare and share.
 */
public class RankItemDetailTest extends AppTestBase {

    /** Rank 101's table as the categories tab opens it, then the item in row `position` as the row's tap opens it. */
    static RankInforActivity openItem(int position) {
        Intent rank = new Intent(RuntimeEnvironment.getApplication(), SingleRankDetailActivity.class)
                .putExtra("rankID", "101").putExtra("clazzID", "1");
        SingleRankDetailActivity table = Robolectric.buildActivity(SingleRankDetailActivity.class, rank).setup().get();
        RecyclerView rows = table.findViewById(R.id.rv_contentChart);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position);
        layOut(table);
        tap(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_rank));
        Intent item = shadowOf(table).getNextStartedActivity();
        RankInforActivity infor = Robolectric.buildActivity(RankInforActivity.class, item).setup().get();
        RecyclerView groups = infor.findViewById(R.id.rv_rank);
        idleUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        layOut(infor);
        return infor;
    }

    /**
     * ButterKnife's click listeners share one static "enabled" flag, set again by a task posted on the main looper; a test
     * of the same sandbox that ended right after a click left it off (its task dropped with the looper), and no bound
     * view would take a click. A user's first tap finds it on.
     */
    static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void clicksTakenAgain() throws ReflectiveOperationException {
        enableClicks();
    }

    /** A user's tap: the click, then the main looper runs what it posted (ButterKnife takes the next click only then). */
    static void tap(View view) {
        assertTrue(view.performClick());
        idleMain();
    }

    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Signs user 9001 in by storing the user id and sign-in time as LoginActivity does after its sign-in answer. */
    static void signIn() {
        signIn("9001");
    }

    static void signIn(String uid) {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "uid", uid);
        BaseApplication.getInstance().setUserID(uid);
        SPUtils.put(app, "loginTimestamp", System.currentTimeMillis());
    }

    /** The score rows of group `group` on the detail. */
    private static List<View> items(RankInforActivity infor, int group) {
        RecyclerView groups = infor.findViewById(R.id.rv_rank);
        RecyclerView inner = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rv_content);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < inner.getChildCount(); i++) {
            items.add(inner.getChildAt(i));
        }
        return items;
    }

    /** A score row as "name|score|rank". */
    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.tv_name)).getText() + "|" + ((TextView) item.findViewById(R.id.tv_score)).getText()
                + "|" + ((TextView) item.findViewById(R.id.tv_rank)).getText();
    }

    private static String groupName(RankInforActivity infor, int group) {
        RecyclerView groups = infor.findViewById(R.id.rv_rank);
        return ((TextView) groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void itemDetailShowsItsAttributesAndScoresAndItsSourceOpensInTheWebPage() {
        RankInforActivity infor = openItem(0);
        assertEquals("中原育才中学", ((TextView) infor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((RecyclerView) infor.findViewById(R.id.rv_rank)).getAdapter().getItemCount());
        assertEquals("信息", groupName(infor, 0));
        assertEquals("地址|中原路88号|", text(items(infor, 0).get(0)));
        assertEquals("综合", groupName(infor, 1));
        assertEquals("综合得分|93.5|排名：1", text(items(infor, 1).get(0)));
        assertEquals("分项", groupName(infor, 2));
        // the related ranks: rank 101's category, from the item's id
        RecyclerView related = infor.findViewById(R.id.rv_about);
        idleUntil(() -> related.getAdapter().getItemCount() == 3);

        // a source marked "@..." is no link; a source address opens the web page with the score's name
        tap(items(infor, 1).get(1).findViewById(R.id.ll_rank));
        assertNull(shadowOf(infor).getNextStartedActivity());
        tap(items(infor, 1).get(0).findViewById(R.id.ll_rank));
        Intent web = shadowOf(infor).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("综合得分", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://203.0.113.10/files/row/1003.html",
                shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void relatedRankOpensOnceTheAdIsWatched() {
        signIn();
        // the start's review-state check turns ads on (MainActivity, as the splash opens it)
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !(boolean) SPUtils.get(RuntimeEnvironment.getApplication(), "isshenhe", true));
        Intent rank = relatedOpenedThroughTheGate();
        assertEquals(SingleRankDetailActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("101", rank.getStringExtra("rankID"));
    }

    @Test
    public void relatedRankOpensOnceTheAdIsWatchedInReviewMode() {
        // user 9002: the class's stand-in keeps the unlock relatedRankOpensOnceTheAdIsWatched gives 9001
        signIn("9002");
        // review mode on (its default before the start's check answers): the screen made no ad loader
        SPUtils.put(RuntimeEnvironment.getApplication(), "isshenhe", true);
        assertEquals(SingleRankDetailActivity.class.getName(), relatedOpenedThroughTheGate().getComponent().getClassName());
    }

    /** Taps the first related rank of item 0, which asks for the ad, confirms it, and returns the screen then started. */
    private static Intent relatedOpenedThroughTheGate() {
        RankInforActivity infor = openItem(0);
        RecyclerView related = infor.findViewById(R.id.rv_about);
        idleUntil(() -> related.getAdapter().getItemCount() > 0);
        layOut(infor);
        tap(related.getChildAt(0));
        idleUntil(() -> "请观看广告".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(infor).getNextStartedActivity());
        tap(infor.findViewById(R.id.tv_confirm));
        idleUntil(() -> shadowOf(infor).peekNextStartedActivity() != null);
        return shadowOf(infor).getNextStartedActivity();
    }

    @Test
    public void addingTheItemCountsItAndTwoItemsOpenTheComparisonAndTheShareOfItsRank() {
        signIn();
        RankInforActivity infor = openItem(0);
        TextView count = infor.findViewById(R.id.tv_compare);
        // user 9001 compares this item and one more of rank 101
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, infor.findViewById(R.id.ll_right2).getVisibility());
        tap(infor.findViewById(R.id.ll_right2));
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", count.getText().toString());
        tap(infor.findViewById(R.id.ll_compare));
        assertEquals("请至少添加 2 个排名项", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(infor).getNextStartedActivity());

        tap(infor.findViewById(R.id.ll_right));
        idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", count.getText().toString());
        assertEquals(View.GONE, infor.findViewById(R.id.ll_right).getVisibility());
        tap(infor.findViewById(R.id.ll_compare));
        Intent compare = shadowOf(infor).getNextStartedActivity();
        assertEquals(MyCompareActivity.class.getName(), compare.getComponent().getClassName());
        assertEquals("101", compare.getStringExtra("rankID"));

        tap(infor.findViewById(R.id.tv_share));
        Intent share = shadowOf(infor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("101", share.getStringExtra("rankID"));
        assertEquals(1, share.getIntExtra("shareType", 0));
        assertFalse(((ArrayList<?>) share.getSerializableExtra("contentItemID")).isEmpty());
    }
}
