/*
 * Robolectric test that goes from the splash screen into MainActivity's second tab, checks the
 * category titles, and checks that tapping a title scrolls the right-hand list to that group. It
 * then taps a rank cell, goes through the ad gate and checks the extras of the rank-detail Intent,
 * and finally checks that the search bar opens SearchActivity. startToCategories and categories
 * both take the categories fragment as index 1 of the fragment manager's list. signIn writes the
 * login state straight into preferences and the application, without going through a login screen.
 */
package com.dorrivik.shenshupaiming.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.SearchActivity;
import com.dorrivik.shenshupaiming.activity.SingleRankDetailActivity;
import com.dorrivik.shenshupaiming.activity.SplashActivity;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 12: the categories tab (ClazzFragment_v2, tab 1 of MainActivity) against the API stand-in. */
public class BrowseCategoriesTest extends AppTestBase {

    /** Splash (agreement accepted) → MainActivity → the categories tab, its list loaded. */
    private static MainActivity startToCategories() {
        // setup() runs the splash screen to resumed, and the agreement dialog is expected to be
        // the latest dialog shown, so its right-hand button accepts it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Advances the main looper three simulated seconds so work the splash posts with a delay
        // runs and it starts its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first Intent the splash started is taken as MainActivity's, with no check of its
        // component.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.<XTabLayout>findViewById(R.id.xtl_main).getTabAt(1).select();
        ListView titles = categories(main).findViewById(R.id.lv_clazz);
        // Waits for both the adapter and at least one laid-out row, because the test reads rows
        // with getChildAt, which sees only laid-out children.
        idleUntil(() -> titles.getAdapter() != null && titles.getChildCount() > 0);
        return main;
    }

    private static View categories(MainActivity main) {
        // Relies on the fragment list order matching the tab order; getView() is null until that
        // fragment has made its view.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** What LoginActivity stores on sign-in. */
    private static void signIn(Activity activity, String uid) {
        // The uid goes both to preferences and to the running BaseApplication, and the timestamp
        // is the current time, so the sign-in counts as fresh.
        SPUtils.put(activity, "uid", uid);
        BaseApplication.getInstance().setUserID(uid);
        SPUtils.put(activity, "loginTimestamp", System.currentTimeMillis());
    }



    @Test
    public void listsTheCategoriesAndOpensARankThroughTheAdGate() {
        MainActivity main = startToCategories();
        // Signing in comes after the list has loaded, so the categories were fetched signed out
        // and only the later rank tap runs signed in.
        signIn(main, "9001");
        View tab = categories(main);
        ListView titles = tab.findViewById(R.id.lv_clazz);
        // the stand-in's four categories (stubs/standin/api/data.json)
        assertEquals(4, titles.getAdapter().getCount());
        // getChildAt(3) is the fourth laid-out row, so this needs all four titles on screen at
        // once.
        assertEquals("旅游", ((TextView) titles.getChildAt(3).findViewById(R.id.tv_clazz)).getText().toString());
        // The colour a selected title must show, compared against rows 3 and 0 below.
        int selected = main.getResources().getColor(R.color.appColor);

        // a tap on the last title selects it and scrolls the right list to its group: 热门景区排名 (rank 108)
        RecyclerView content = tab.findViewById(R.id.rv_content);
        LinearLayoutManager rows = (LinearLayoutManager) content.getLayoutManager();
        // Precondition: group 3 is not yet fully visible, so reaching position 3 later proves that
        // the tap scrolled the list.
        assertTrue(rows.findLastCompletelyVisibleItemPosition() < 3);
        titles.performItemClick(titles.getChildAt(3), 3, 3);
        idleUntil(() -> rows.findLastCompletelyVisibleItemPosition() == 3);
        assertEquals(selected, ((TextView) titles.getChildAt(3).findViewById(R.id.tv_clazz)).getCurrentTextColor());
        assertTrue(selected != ((TextView) titles.getChildAt(0).findViewById(R.id.tv_clazz)).getCurrentTextColor());
        // Each group row holds its own nested list that reuses the id rv_content; it is reached
        // through the view holder at adapter position 3.
        RecyclerView cells = content.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_content);
        idleUntil(() -> cells.getChildCount() > 0);
        assertEquals("热门景区排名", ((TextView) cells.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        cells.getChildAt(0).findViewById(R.id.ll_content).performClick();

        // /advertising asks for an ad first: confirm, the ad plays, /advertisingOver, /advertising again, then the rank opens
        confirmTheGateAd(main);
        // rankID and clazzID arrive as strings, hence "108" and "4".
        Intent detail = nextStarted(main);
        assertEquals(SingleRankDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("108", detail.getStringExtra("rankID"));
        assertEquals("4", detail.getStringExtra("clazzID"));

        // The search bar lives in the same tab view, and the Intent it starts is the next one
        // queued after the detail screen.
        tab.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
