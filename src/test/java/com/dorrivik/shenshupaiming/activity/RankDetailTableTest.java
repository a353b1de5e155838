package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * SingleRankDetailActivity reached from the categories tab through the ad gate: the rank's table from /rankDropList and
 * /rankDetails, its dropdown filters, its columns, its paging, the "N项排名" selector and the criteria hint.
 */
public class RankDetailTableTest extends RankDetailSteps {

    /** Picks the entry of the dropdown attached below the view. */
    private static void choose(SingleRankDetailActivity rank, int dropdown, int entry) {
        tap(rank.findViewById(dropdown));
        ViewGroup scroll = (ViewGroup) ((ViewGroup) topPopup(rank)).getChildAt(0);
        tap(((ViewGroup) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getChildAt(entry));
    }

    /** Taps the label of the group in the "N项排名" drawer. */
    private static void toggle(View drawer, int group, int label) {
        RecyclerView groups = laidOut(drawer.<RecyclerView>findViewById(R.id.rv_content));
        ((ViewGroup) groups.getChildAt(group).findViewById(R.id.lbv_content)).getChildAt(label).performClick();
    }

    /** Lays the screen out as a phone of 360x640dp; whether the view is shown and lies within it. */
    private static boolean onPhoneScreen(Activity screen, View view) {
        int width = Math.round(360 * screen.getResources().getDisplayMetrics().density);
        int height = Math.round(640 * screen.getResources().getDisplayMetrics().density);
        View decor = screen.getWindow().getDecorView();
        view.requestLayout();
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= height;
    }

    /** The banner ad (ads are on from the second start) leaves the first row and the bottom bar on a phone's screen. */
    @Test
    public void theRankShowsItsHeaderAndItsRowsInRankOrder() {
        SingleRankDetailActivity rank = openRank(0).get();
        assertEquals("郑州市高中排名", text(rank, R.id.tv_title));
        assertEquals("区域", text(rank, R.id.tv_select1));
        assertEquals("性质", text(rank, R.id.tv_select2));
        assertEquals(View.INVISIBLE, rank.findViewById(R.id.ll_select3).getVisibility());
        assertEquals("5项排名", text(rank, R.id.tvSelect));
        assertEquals("0", text(rank, R.id.tv_compare));
        assertEquals(5, rank.<GridView>findViewById(R.id.gvChart).getAdapter().getCount());
        assertEquals(Arrays.asList("1 中原育才中学 93.5 >", "2 嵩山路中学 92.8 >", "3 郑东新区一中 89.5 >", "4 商都高级中学 82.4 >",
                "5 黄河科技附中 73.9 >", "6 文化路高中 66.9 >", "7 紫荆山中学 66.5 >", "8 金水实验高中 64.8 >", "9 绿城中学 63.7 >",
                "10 二七外国语学校 62.3 >"), rows(rank));
        assertEquals(View.GONE, rank.findViewById(R.id.ll_more).getVisibility());
        assertEquals(View.VISIBLE, rank.findViewById(R.id.fl_bnAD).getVisibility());
        assertTrue(onPhoneScreen(rank, rank.<RecyclerView>findViewById(R.id.rv_contentChart).getChildAt(0)));
        assertTrue(onPhoneScreen(rank, rank.findViewById(R.id.tv_share)));
    }

    @Test
    public void dropdownChoicesNarrowTheRowsToAllOfThem() {
        SingleRankDetailActivity rank = openRank(0).get();
        choose(rank, R.id.ll_select1, 2);
        idleUntil(() -> rows(rank).size() == 4);
        assertEquals("二七区", text(rank, R.id.tv_select1));
        assertEquals(Arrays.asList("1 嵩山路中学 92.8 >", "2 黄河科技附中 73.9 >", "3 文化路高中 66.9 >", "4 绿城中学 63.7 >"), rows(rank));
        choose(rank, R.id.ll_select2, 1);
        idleUntil(() -> rows(rank).size() == 3);
        assertEquals("民办", text(rank, R.id.tv_select2));
        assertEquals(Arrays.asList("1 嵩山路中学 92.8 >", "2 黄河科技附中 73.9 >", "3 文化路高中 66.9 >"), rows(rank));
    }

    @Test
    public void aColumnReSortsTheRowsByItsScoreAndShowsItsCriteria() {
        SingleRankDetailActivity rank = openRank(0).get();
        GridView columns = rank.findViewById(R.id.gvChart);
        columns.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("1 嵩山路中学 96.8 >", "2 黄河科技附中 83.8 >", "3 绿城中学 82.7 >"), rows(rank).subList(0, 3));
        assertEquals("10 郑东新区一中 65.9 >", rows(rank).get(9));
        idleUntil(() -> text(rank, R.id.tvCommentNum).equals("升学率评论(1)"));
        tap(rank.findViewById(R.id.tvArticleTitle));
        assertEquals("\u6392\u540d\u6807\u51c6", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        assertEquals("按升学率评分，满分100", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void rowsComeTenAtATime() {
        SingleRankDetailActivity rank = openRank(1).get();
        assertEquals(10, rows(rank).size());
        assertEquals("\u67e5\u770b\u66f4\u591a", text(rank, R.id.tv_more));
        tap(rank.findViewById(R.id.ll_more));
        List<String> all = rows(rank);
        assertEquals(20, all.size());
        assertEquals("11 海淀第十中学 59.5 >", all.get(10));
        assertEquals("20 海淀万柳学校 47.8 >", all.get(19));
        tap(rank.findViewById(R.id.ll_more));
        assertEquals("\u6536\u8d77\u5217\u8868", text(rank, R.id.tv_more));
        assertEquals(20, rows(rank).size());
        tap(rank.findViewById(R.id.ll_more));
        assertEquals("\u67e5\u770b\u66f4\u591a", text(rank, R.id.tv_more));
        assertEquals(10, rows(rank).size());
        // 公办: 11 rows, the last page holds the one after the first ten
        String first = rows(rank).get(0);
        choose(rank, R.id.ll_select2, 0);
        idleUntil(() -> !rows(rank).get(0).equals(first));
        tap(rank.findViewById(R.id.ll_more));
        assertEquals(11, rows(rank).size());
    }

    /** The columns left out in the drawer leave the table; a reload (back on the screen) shows every column again. */
    @Test
    public void theRankingSelectorKeepsTheChosenColumnsUntilTheRankReloads() {
        ActivityController<SingleRankDetailActivity> screen = openRank(0);
        SingleRankDetailActivity rank = screen.get();
        tap(rank.findViewById(R.id.ll_select));
        View drawer = topPopup(rank);
        toggle(drawer, 0, 1);
        toggle(drawer, 1, 0);
        tap(drawer.findViewById(R.id.tv_confirm));
        GridView columns = rank.findViewById(R.id.gvChart);
        assertEquals(3, columns.getAdapter().getCount());
        columns.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("1 金水实验高中 97", "2 商都高级中学 88.4", "3 嵩山路中学 85.9"), rows(rank).subList(0, 3));

        screen.pause().resume();
        idleUntil(() -> columns.getAdapter().getCount() == 5);
        idleUntil(() -> rows(rank).get(0).equals("1 中原育才中学 93.5 >"));
        columns.performItemClick(null, 4, 4);
        assertEquals(Arrays.asList("1 郑东新区一中 86.1", "2 文化路高中 83", "3 金水实验高中 82.5"), rows(rank).subList(0, 3));
    }

    /**
     * An area chosen, then a column (so the reload shows: it puts the rows back in 综合得分 order); back on the screen the
     * rank reloads under that area, and its dropdown still names it.
     */
    @Test
    public void aDropdownChoiceKeepsItsLabelWhenTheRankReloads() {
        ActivityController<SingleRankDetailActivity> screen = openRank(0);
        SingleRankDetailActivity rank = screen.get();
        choose(rank, R.id.ll_select1, 2);
        idleUntil(() -> rows(rank).size() == 4);
        rank.<GridView>findViewById(R.id.gvChart).performItemClick(null, 1, 1);
        assertEquals("1 嵩山路中学 96.8 >", rows(rank).get(0));

        screen.pause().resume();
        idleUntil(() -> rows(rank).get(0).equals("1 嵩山路中学 92.8 >"));
        assertEquals(4, rows(rank).size());
        assertEquals("二七区", text(rank, R.id.tv_select1));
    }

    /** Deselecting a column in the drawer clears its 全选 mark. */
    @Test
    public void aColumnDeselectedInTheDrawerClearsSelectAll() {
        SingleRankDetailActivity rank = openRank(0).get();
        tap(rank.findViewById(R.id.ll_select));
        View drawer = topPopup(rank);
        assertTrue(drawer.findViewById(R.id.ll_all).isSelected());
        toggle(drawer, 0, 1);
        assertFalse(drawer.findViewById(R.id.ll_all).isSelected());
    }
}
