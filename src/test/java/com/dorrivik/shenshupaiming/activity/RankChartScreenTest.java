/*
 * Checks the full chart screen reached from a rank screen. openChartScreen walks the app to the
 * first rank, taps its chart button, builds RankDetailActivity_v5 from the Intent carrying rankID
 * 101 and waits for ten name rows. Tests read the screen back through table, which flattens the
 * visible headers and the first row's name and scores into strings, and through the shared
 * rows/row helpers for chart mode. leaveOut drives the column drawer popup. The tests then compare
 * headers and scores before and after columns are removed, after a pause and resume, and after the
 * chart grid re-sorts.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.bean.RankDetailContentBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RankDetailActivity_v5, the full chart screen that the rank screen's "排行榜" button opens: its table and chart modes,
 * its column choice, and its share menu (SharePop) with share and report (FeedbackActivity).
 */
public class RankChartScreenTest extends RankDetailSteps {

    /** The rank screen of the first category's first rank, then its chart screen with its rows. */
    private static ActivityController<RankDetailActivity_v5> openChartScreen() {
        // Cell 0 is the first rank of the first category; the shared steps pass the ad gate and
        // wait for its rows.
        SingleRankDetailActivity rank = openRank(0).get();
        tap(rank.findViewById(R.id.ll_chart));
        Intent intent = opened(rank, RankDetailActivity_v5.class);
        assertEquals("101", intent.getStringExtra("rankID"));
        // The controller is returned rather than the activity so that a test can pause and resume
        // the screen.
        ActivityController<RankDetailActivity_v5> screen = Robolectric.buildActivity(RankDetailActivity_v5.class, intent).setup();
        RecyclerView names = screen.get().findViewById(R.id.rv_leftTitle);
        // Ten rows in the left name list mark the rank's data as loaded.
        idleUntil(() -> names.getAdapter() != null && names.getAdapter().getItemCount() == 10);
        return screen;
    }

    /** The table's column headers, then its first row: name and the score under each column. */
    private static List<String> table(RankDetailActivity_v5 chart) {
        List<String> table = new ArrayList<>();
        ViewGroup headers = chart.findViewById(R.id.ll_topTitle);
        for (int i = 0; i < headers.getChildCount(); i++) {
            // Only visible headers are counted, so a column that is hidden rather than removed
            // drops out of the list.
            if (headers.getChildAt(i).getVisibility() == View.VISIBLE) {
                table.add(((TextView) headers.getChildAt(i)).getText().toString());
            }
        }
        // Names and scores are separate RecyclerViews; both are laid out so that child 0 exists,
        // and their first rows are joined into one string such as "中原育才中学: 93.5 71.3 65.6 64.6
        // 72".
        RecyclerView names = laidOut(chart.<RecyclerView>findViewById(R.id.rv_leftTitle));
        RecyclerView scores = laidOut(chart.<RecyclerView>findViewById(R.id.rv_content));
        StringBuilder row = new StringBuilder(text(names.getChildAt(0), R.id.tv_nickname)).append(':');
        ViewGroup cells = scores.getChildAt(0).findViewById(R.id.ll_score);
        // Every cell in the score row is read, visible or not, so a cell left behind from a
        // removed column would show up as an extra score.
        for (int i = 0; i < cells.getChildCount(); i++) {
            row.append(' ').append(text(cells.getChildAt(i), R.id.tv_score));
        }
        table.add(row.toString());
        return table;
    }

    /** Leaves out the columns at the drawer's (group, label) positions and confirms. */
    private static void leaveOut(RankDetailActivity_v5 chart, int[]... labels) {
        tap(chart.findViewById(R.id.ll_select));
        // The drawer is the last child added to the content frame.
        View drawer = topPopup(chart);
        for (int[] label : labels) {
            // The group list is laid out again for each label so that its children reflect any
            // rebinding caused by the previous click.
            RecyclerView groups = laidOut(drawer.<RecyclerView>findViewById(R.id.rv_content));
            ((ViewGroup) groups.getChildAt(label[0]).findViewById(R.id.lbv_content)).getChildAt(label[1]).performClick();
        }
        tap(drawer.findViewById(R.id.tv_confirm));
    }

    @Test
    public void theChartScreenSwitchesBetweenTheTableAndTheChart() {
        RankDetailActivity_v5 chart = openChartScreen().get();
        // The five headers and five scores line up one to one, for example 综合得分 with 93.5 and 口碑
        // with 72.
        assertEquals(Arrays.asList("综合得分", "升学率", "师资力量", "校园环境", "口碑", "中原育才中学: 93.5 71.3 65.6 64.6 72"), table(chart));
        assertEquals(View.GONE, chart.findViewById(R.id.rv_contentChart).getVisibility());

        // ll_chart toggles between the two modes: in chart mode the chart list and column grid
        // show, the table title row hides, and the button text offers the way back.
        tap(chart.findViewById(R.id.ll_chart));
        assertEquals(View.VISIBLE, chart.findViewById(R.id.rv_contentChart).getVisibility());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.gvChart).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.llTitle).getVisibility());
        assertEquals("切换表格", text(chart, R.id.tv_chart));
        assertEquals(Arrays.asList("1 中原育才中学 93.5 >", "2 嵩山路中学 92.8 >"), rows(chart).subList(0, 2));

        tap(chart.findViewById(R.id.ll_chart));
        assertEquals(View.GONE, chart.findViewById(R.id.rv_contentChart).getVisibility());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.llTitle).getVisibility());
        assertEquals("切换列表", text(chart, R.id.tv_chart));
    }

    /** Each score stays under its own column when two columns are left out, and again after the screen reloads. */
    @Test
    public void theColumnChoiceKeepsEachScoreUnderItsColumn() {
        ActivityController<RankDetailActivity_v5> screen = openChartScreen();
        RankDetailActivity_v5 chart = screen.get();
        // {0,1} is group 0's second label, 升学率, and {1,0} is group 1's first, 师资力量. The table
        // keeps 综合得分, 校园环境 and 口碑 with the scores 93.5, 64.6 and 72.
        leaveOut(chart, new int[]{0, 1}, new int[]{1, 0});
        assertEquals(Arrays.asList("综合得分", "校园环境", "口碑", "中原育才中学: 93.5 64.6 72"), table(chart));

        // Pausing and resuming reloads the screen with every column back, and the wait polls until
        // the full first row returns.
        screen.pause().resume();
        idleUntil(() -> table(chart).contains("中原育才中学: 93.5 71.3 65.6 64.6 72"));
        // Only 升学率 is left out this time, which shows that the choice made before the reload does
        // not linger.
        leaveOut(chart, new int[]{0, 1});
        assertEquals(Arrays.asList("综合得分", "师资力量", "校园环境", "口碑", "中原育才中学: 93.5 65.6 64.6 72"), table(chart));
    }

    @Test
    public void theShareMenuSharesTheRankAndReportsIt() {
        RankDetailActivity_v5 chart = openChartScreen().get();
        // ll_right opens the share menu as a PopupWindow, and Robolectric records the latest one
        // on the application.
        tap(chart.findViewById(R.id.ll_right));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        tap(menu.getContentView().findViewById(R.id.tvShare));
        // Choosing share dismisses the menu before the share screen opens with rankID 101 and
        // shareType 1.
        assertFalse(menu.isShowing());
        Intent share = opened(chart, ShareActivity.class);
        assertEquals("101", share.getStringExtra("rankID"));
        assertEquals(1, share.getIntExtra("shareType", 0));

        tap(chart.findViewById(R.id.ll_right));
        // The menu is fetched again because the earlier one was dismissed.
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.tvReport));
        FeedbackActivity report = Robolectric.buildActivity(FeedbackActivity.class, opened(chart, FeedbackActivity.class)).setup().get();
        tap(report.findViewById(R.id.tv_submit));
        // A submit with empty content keeps the feedback screen open; only after text is entered
        // does it finish and show the thanks toast.
        assertFalse(report.isFinishing());
        report.<EditText>findViewById(R.id.et_content).setText("排名数据有误");
        tap(report.findViewById(R.id.tv_submit));
        idleUntil(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** After the chart's column grid re-sorts the rows, the table's first row opens the row it shows. */
    @Test
    public void aTableRowOpensTheRowItShowsAfterTheChartsGridSorted() {
        RankDetailActivity_v5 chart = openChartScreen().get();
        tap(chart.findViewById(R.id.ll_chart));
        // Clicking grid position 1 picks the second column, 升学率 in the full set, which re-sorts
        // the rows.
        chart.<GridView>findViewById(R.id.gvChart).performItemClick(null, 1, 1);
        tap(chart.findViewById(R.id.ll_chart));
        View first = laidOut(chart.<RecyclerView>findViewById(R.id.rv_leftTitle)).getChildAt(0);
        String shown = text(first, R.id.tv_nickname);
        tap(first.findViewById(R.id.ll_infor));
        // contentItemID carries a serializable list; its first bean's name must match the tapped
        // row, which ties the opened row to the one shown.
        List<?> opened = (List<?>) opened(chart, RankInforActivity.class).getSerializableExtra("contentItemID");
        assertEquals(shown, ((RankDetailContentBean.RankDetailContentItemBean) opened.get(0)).getName());
    }

    /** After a column is left out, the chart's column grid holds the columns left, one each. */
    @Test
    public void theChartsGridHoldsTheColumnsLeft() {
        RankDetailActivity_v5 chart = openChartScreen().get();
        leaveOut(chart, new int[]{0, 1});
        GridView grid = chart.findViewById(R.id.gvChart);
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // The grid adapter builds each item view directly with getView, so the columns are
            // read without laying the grid out; removing 升学率 leaves four.
            columns.add(text(grid.getAdapter().getView(i, null, grid), R.id.tv_title));
        }
        assertEquals(Arrays.asList("综合得分", "师资力量", "校园环境", "口碑"), columns);
    }

    /** Every column left out and confirmed: the table keeps its ten rows, with no column and no score. */
    @Test
    public void everyColumnLeftOutKeepsTheRowsWithoutScores() {
        RankDetailActivity_v5 chart = openChartScreen().get();
        tap(chart.findViewById(R.id.ll_select));
        View drawer = topPopup(chart);
        // These are all five labels, two in group 0 and three in group 1. The main looper runs
        // after each click so the drawer rebinds before the next one.
        for (int[] label : new int[][]{{0, 0}, {0, 1}, {1, 0}, {1, 1}, {1, 2}}) {
            RecyclerView groups = laidOut(drawer.<RecyclerView>findViewById(R.id.rv_content));
            ((ViewGroup) groups.getChildAt(label[0]).findViewById(R.id.lbv_content)).getChildAt(label[1]).performClick();
            idleMain();
        }
        tap(drawer.findViewById(R.id.tv_confirm));
        List<String> table = table(chart);
        // Only the row string is left in the list, and it ends right after the colon because no
        // score cells remain, while all ten name rows still lay out.
        assertEquals(1, table.size());
        assertTrue(table.get(0).endsWith(":"));
        assertEquals(10, laidOut(chart.<RecyclerView>findViewById(R.id.rv_leftTitle)).getChildCount());
    }

    /**
     * 对比 redraws its row in a view taken from the list's pool: the untagged row shows its notes, and no third tag is
     * left from the three-tag row that view showed before.
     */
    @Test
    public void aRowWithoutTagsShowsNoTagLeftFromAnotherRow() {
        RankDetailActivity_v5 chart = openChartScreen().get();
        tap(chart.findViewById(R.id.ll_chart));
        // Row 7 and then row 0 are added in chart mode, and the counter text confirms each add
        // before the next tap.
        tap(row(chart, 7).findViewById(R.id.tv_add));
        idleUntil(() -> text(chart, R.id.tv_compare).equals("1"));
        tap(row(chart, 0).findViewById(R.id.tv_add));
        idleUntil(() -> text(chart, R.id.tv_compare).equals("2"));
        // Row 0 is read again after the second add, because the add redraws the row.
        View first = row(chart, 0);
        assertEquals("近年发展迅速", text(first, R.id.tv_tag1));
        assertEquals(View.GONE, first.findViewById(R.id.tv_tag3).getVisibility());
    }

    /** Deselecting a column in the drawer clears its 全选 mark. */
    @Test
    public void aColumnDeselectedInTheDrawerClearsSelectAll() {
        RankDetailActivity_v5 chart = openChartScreen().get();
        tap(chart.findViewById(R.id.ll_select));
        View drawer = topPopup(chart);
        // With every column chosen, 全选 starts out selected.
        assertTrue(drawer.findViewById(R.id.ll_all).isSelected());
        RecyclerView groups = laidOut(drawer.<RecyclerView>findViewById(R.id.rv_content));
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.lbv_content)).getChildAt(1).performClick();
        assertFalse(drawer.findViewById(R.id.ll_all).isSelected());
    }
}
