/*
 * Tests MyCompareActivity by reaching it the way the app does. openComparison calls
 * RankItemDetailTest.signIn, opens rank 101's table with the extras the categories tab passes,
 * waits for its compare count of 2, and taps through to the comparison. items and texts read back
 * what the screen laid out: the row of column names, and every TextView's text in depth-first
 * order. The tests can therefore compare whole lists. Clicks go through RankItemDetailTest's tap,
 * and enableClicks runs before each test.
 */
package com.dorrivik.shenshupaiming.activity;

import static com.dorrivik.shenshupaiming.activity.RankItemDetailTest.enableClicks;
import static com.dorrivik.shenshupaiming.activity.RankItemDetailTest.layOut;
import static com.dorrivik.shenshupaiming.activity.RankItemDetailTest.signIn;
import static com.dorrivik.shenshupaiming.activity.RankItemDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The comparison of the items added from rank 101 (MyCompareActivity), opened from the rank's table by signed-in
 * user 9001, who compares two of its items: deleting one, adding one through AddCompareActivity, switching the mode.
 */
public class CompareListTest extends AppTestBase {

    @Before
    public void clicksTakenAgain() throws ReflectiveOperationException {
        // Called before every test, so both tests start from the same click state whatever an
        // earlier test left pending.
        enableClicks();
    }

    /** Rank 101's table as the categories tab opens it, then its compare button. */
    private static ActivityController<MyCompareActivity> openComparison() {
        signIn();
        Intent rank = new Intent(RuntimeEnvironment.getApplication(), SingleRankDetailActivity.class)
                .putExtra("rankID", "101").putExtra("clazzID", "1");
        SingleRankDetailActivity table = Robolectric.buildActivity(SingleRankDetailActivity.class, rank).setup().get();
        TextView count = table.findViewById(R.id.tv_compare);
        // The counter reads 2 once both items are in the comparison; tapping earlier could open a
        // screen with fewer columns.
        idleUntil(() -> "2".contentEquals(count.getText()));
        tap(table.findViewById(R.id.ll_compare));
        ActivityController<MyCompareActivity> compare =
                Robolectric.buildActivity(MyCompareActivity.class, shadowOf(table).getNextStartedActivity()).setup();
        LinearLayout items = compare.get().findViewById(R.id.ll_topTitle);
        // The wait is for at least one column header. layOut then makes the RecyclerViews bind
        // rows, so they can be read.
        idleUntil(() -> items.getChildCount() > 0);
        layOut(compare.get());
        return compare;
    }

    /** The names heading the compared items' columns. */
    private static List<String> items(MyCompareActivity compare) {
        LinearLayout top = compare.findViewById(R.id.ll_topTitle);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < top.getChildCount(); i++) {
            names.add(((TextView) top.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Every text under the view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView adds its own text and is not descended into; a view that is neither a
        // TextView nor a ViewGroup adds nothing. Subclasses such as EditText and Button count as
        // TextViews.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void comparisonOfTwoItemsLosesOneAndGainsOneAddedInAddCompare() {
        ActivityController<MyCompareActivity> controller = openComparison();
        MyCompareActivity compare = controller.get();
        assertEquals(Arrays.asList("绿城中学", "中原育才中学"), items(compare));
        // rank 101's group 分项 lists 口碑 before 校园环境, unlike its columns
        assertEquals(Arrays.asList("综合", "综合得分", "升学率", "分项", "师资力量", "口碑", "校园环境"),
                texts(compare.findViewById(R.id.rv_leftTitle)));
        // one row per criterion, a cell per item: 综合得分 of each, then 升学率 ...
        assertEquals(Arrays.asList("63.7", "93.5", "82.7", "71.3", "95.5", "65.6", "63.4", "72.0", "68.4", "64.6"),
                texts(compare.findViewById(R.id.rv_content)));

        LinearLayout top = compare.findViewById(R.id.ll_topTitle);
        // Deleting a column asks for confirmation. tv_confirm accepts, and the header row drops to
        // one child once the server answers.
        tap(top.getChildAt(0).findViewById(R.id.ll_delete));
        tap(compare.findViewById(R.id.tv_confirm));
        idleUntil(() -> top.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("中原育才中学"), items(compare));

        tap(compare.findViewById(R.id.tv_add));
        Intent add = shadowOf(compare).getNextStartedActivity();
        assertEquals(AddCompareActivity.class.getName(), add.getComponent().getClassName());
        // The comparison is paused and stopped as if covered by the add screen, so
        // restart().resume() later runs its resume path.
        controller.pause().stop();
        AddCompareActivity adding = Robolectric.buildActivity(AddCompareActivity.class, add).setup().get();
        RecyclerView rows = adding.findViewById(R.id.rv_content);
        // Rank 101 has ten items, and the adapter must hold all ten before rows are looked up by
        // position.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        layOut(adding);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so layOut ran just
        // before.
        View row = rows.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("商都高级中学", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_add).getVisibility());
        tap(row.findViewById(R.id.tv_add));
        idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The layout is redone after the toast so the rebound row shows tv_added in place of the
        // add button.
        layOut(adding);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_added).getVisibility());
        tap(adding.findViewById(R.id.ll_left));

        controller.restart().resume();
        // Once resumed, the comparison shows two columns again, with the added item second after
        // the one that was kept.
        idleUntil(() -> top.getChildCount() == 2);
        assertEquals(Arrays.asList("中原育才中学", "商都高级中学"), items(compare));
    }

    @Test
    public void modeSwitchShowsTheItemsRanksInsteadOfTheirScores() {
        MyCompareActivity compare = openComparison().get();
        View cells = compare.findViewById(R.id.rv_content);
        List<String> scores = texts(cells);
        // Five criteria times two items gives ten cells, and each score has exactly one decimal,
        // as in 63.7.
        assertEquals(2 * 5, scores.size());
        assertTrue(scores.stream().allMatch(cell -> cell.matches("\\d+\\.\\d")));
        // tv_mode flips scores to places. The layout is redone after each flip so the rebound
        // cells are the ones read.
        tap(compare.findViewById(R.id.tv_mode));
        layOut(compare);
        // each item's place among rank 101's ten items, per criterion
        assertTrue(texts(cells).stream().allMatch(cell -> cell.matches("\\d+") && Integer.parseInt(cell) <= 10));
        tap(compare.findViewById(R.id.tv_mode));
        layOut(compare);
        // A second flip must bring back the same scores in the same order.
        assertEquals(scores, texts(cells));
    }
}
