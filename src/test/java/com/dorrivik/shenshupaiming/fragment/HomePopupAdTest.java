/*
 * Tapping the home pop-up ad on a first start closes the pop-up, runs the ad gate and then opens
 * rank 103. Calling start() again in the same test relaunches from the splash screen, and no
 * pop-up is shown then.
 */
package com.dorrivik.shenshupaiming.fragment;

import static com.dorrivik.shenshupaiming.fragment.HomeTest.opened;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.popup;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.start;
import static com.dorrivik.shenshupaiming.fragment.HomeTest.watchTheAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;

import org.junit.Test;

/** The home pop-up ad from /homeAd (stand-in: rank 103), on the first start, through the ad gate. */
public class HomePopupAdTest extends AppTestBase {

    @Test
    public void thePopUpAdOpensItsRankAfterTheAdAndIsShownOncePerAd() {
        MainActivity main = start();
        popup(main, R.id.iv_ad).findViewById(R.id.iv_ad).performClick();
        // The pop-up is gone as soon as its image is tapped, before the ad gate offer appears.
        assertNull(popup(main, R.id.iv_ad));
        watchTheAd(main);
        assertEquals("103", opened(main, SingleRankDetailActivity.class).getStringExtra("rankID"));

        // The second launch reuses the stored state of the first, so the ad already shown is not
        // offered again.
        assertNull(popup(start(), R.id.iv_ad));
    }
}
