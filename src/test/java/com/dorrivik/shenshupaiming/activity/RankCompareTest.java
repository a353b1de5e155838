/*
 * Exercises the compare counter on the rank screen and the Intents it sends. addOrRemove taps a
 * row's add or added button and waits until tv_compare shows the expected count, so each step sees
 * the edit's answer before the next one. The second test sets both dropdowns and then checks the
 * extras passed to RankInforActivity and ShareActivity, including the joined dropdown IDs.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.shenshupaiming.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The rank screen's compare counter (/rankCompareEdit) and the screens it opens with the rank: MyCompareActivity,
 * RankInforActivity for a row, ShareActivity.
 */
public class RankCompareTest extends RankDetailSteps {

    /**
     * button is tv_add to add the row or tv_added to remove it; count is the counter text expected
     * once the edit is answered.
     */
    private static void addOrRemove(SingleRankDetailActivity rank, int row, int button, String count) {
        tap(row(rank, row).findViewById(button));
        idleUntil(() -> text(rank, R.id.tv_compare).equals(count));
    }

    @Test
    public void aRowAddedToCompareAndRemovedMovesTheCounter() {
        SingleRankDetailActivity rank = openRank(0).get();
        assertEquals("0", text(rank, R.id.tv_compare));
        addOrRemove(rank, 0, R.id.tv_add, "1");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(rank, 0).findViewById(R.id.tv_add).getVisibility());
        assertEquals(View.VISIBLE, row(rank, 0).findViewById(R.id.tv_added).getVisibility());

        tap(rank.findViewById(R.id.ll_compare));
        // With one item added, the compare button only shows a toast and starts no screen; two
        // items are needed.
        assertEquals("\u8bf7\u5148\u6dfb\u52a0\u5bf9\u6bd4\u9879", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rank).getNextStartedActivity());

        addOrRemove(rank, 1, R.id.tv_add, "2");
        tap(rank.findViewById(R.id.ll_compare));
        assertEquals("101", opened(rank, MyCompareActivity.class).getStringExtra("rankID"));

        // Tapping tv_added removes the row, which drops the count to 1 and brings back the add
        // button.
        addOrRemove(rank, 0, R.id.tv_added, "1");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(rank, 0).findViewById(R.id.tv_add).getVisibility());
    }

    /** With both dropdowns chosen, a row opens its detail and the share button the share screen, each with the choice. */
    @Test
    public void aRowAndTheShareButtonOpenTheirScreensWithTheRank() {
        SingleRankDetailActivity rank = openRank(0).get();
        // Each pair is a dropdown button and the index of the option to tap: the third option of
        // the first dropdown and the second of the second.
        for (int[] choice : new int[][]{{R.id.ll_select1, 2}, {R.id.ll_select2, 1}}) {
            tap(rank.findViewById(choice[0]));
            // The option list sits two levels inside the popup's root, and its first child holds
            // the options.
            ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) topPopup(rank)).getChildAt(0)).getChildAt(0);
            tap(((ViewGroup) list.getChildAt(0)).getChildAt(choice[1]));
        }
        // The chosen filters cut the list down to three rows.
        idleUntil(() -> rows(rank).size() == 3);

        tap(row(rank, 1).findViewById(R.id.ll_rank));
        Intent row = opened(rank, RankInforActivity.class);
        assertEquals("1008", row.getStringExtra("rankID"));
        assertEquals("101", row.getStringExtra("compareId"));
        assertEquals("0", row.getStringExtra("isAdd"));
        assertEquals(text(rank, R.id.tv_compare), row.getStringExtra("count"));
        // dropItemID is the two chosen option IDs joined by a comma, and count mirrors the counter
        // shown on screen.
        assertEquals("203,206", row.getStringExtra("dropItemID"));

        tap(rank.findViewById(R.id.tv_share));
        Intent share = opened(rank, ShareActivity.class);
        assertEquals("101", share.getStringExtra("rankID"));
        assertEquals("203,206", share.getStringExtra("dropItemID"));
        assertEquals(1, share.getIntExtra("shareType", 0));
    }
}
