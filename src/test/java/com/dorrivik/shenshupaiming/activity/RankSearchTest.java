/*
 * Opens rank 101's table through the shared steps and taps its search bar, which starts the search
 * screen with the rank's id under the extra "rankId". The test then types "中学" and waits for
 * exactly the five rows of that rank whose names hold it. Tapping the third suggestion opens that
 * row's detail with the row's own id, and pressing search afterwards leaves no suggestions.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.shenshupaiming.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rank screen's search: SearchNewActivity with the rank's id, suggesting that rank's rows only (/searchTips3). */
public class RankSearchTest extends RankDetailSteps {

    /**
     * The names are read from the list's child views after laidOut, so the result holds only rows
     * that have views at that moment, not every adapter item.
     */
    private static List<String> names(RecyclerView tips) {
        laidOut(tips);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tips.getChildCount(); i++) {
            names.add(text(tips.getChildAt(i), R.id.tvName));
        }
        return names;
    }

    @Test
    public void searchInsideTheRankSuggestsItsOwnRowsAndOpensOne() {
        SingleRankDetailActivity rank = openRank(0).get();
        tap(rank.findViewById(R.id.flSearch));
        Intent intent = opened(rank, SearchNewActivity.class);
        assertEquals("101", intent.getStringExtra("rankId"));
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class, intent).setup().get();
        search.<EditText>findViewById(R.id.et_search).setText("中学");
        RecyclerView tips = search.findViewById(R.id.lv_tip);
        // Suggestions arrive from the server after the text changes, so the test idles until all
        // five are shown before comparing their order.
        idleUntil(() -> names(tips).size() == 5);
        assertEquals(Arrays.asList("绿城中学", "中原育才中学", "商都高级中学", "嵩山路中学", "紫荆山中学"), names(tips));

        tap(tips.getChildAt(2).findViewById(R.id.llItem));
        assertEquals("1005", opened(search, RankInforActivity.class).getStringExtra("rankID"));
        tap(search.findViewById(R.id.tv_search));
        assertEquals(0, names(tips).size());
    }
}
