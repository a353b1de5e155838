package com.dorrivik.shenshupaiming.fragment;

import static com.dorrivik.shenshupaiming.fragment.HomeTest.adOffer;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.opened;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.start;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.view;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.watchTheAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;

import org.junit.Test;

/**
 * The ad gate (checkRight, /advertising, the full-screen ad, /advertisingOver) before a rank opens from a category page.
 * The page creates its ad loader only when the review state (/common/checkState) is known at its start: from the
 * second start on.
 */
public class AdGateTest extends AppTestBase {

    @Test
    public void aRankOpensAfterTheAdAndStraightAwayOnceUnlocked() {
        start();
        MainActivity main = start();
        GridView menu = view(main, 0, R.id.gv_clazz);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        watchTheAd(main);
        assertEquals("101", opened(main, SingleRankDetailActivity.class).getStringExtra("rankID"));

        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertEquals("102", opened(main, SingleRankDetailActivity.class).getStringExtra("rankID"));
        assertNull(adOffer(main));
    }
}
