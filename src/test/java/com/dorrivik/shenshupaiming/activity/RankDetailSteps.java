package com.dorrivik.shenshupaiming.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the rank detail tests share: the app's start, the ad gate, the rank screen reached from the categories tab, and
 * reading its lists.
 */
abstract class RankDetailSteps extends AppTestBase {

    /** Splash (its first-run agreement accepted) on to MainActivity, until checkState's review flag is stored. */
    static MainActivity start() {
        return startMain().get();
    }

    /** As start(), keeping MainActivity's controller. */
    static ActivityController<MainActivity> startMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_right).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, opened(splash, MainActivity.class)).setup();
        idleUntil(() -> !(boolean) SPUtils.get(main.get(), "isshenhe", true));
        return main;
    }

    /**
     * The app started a second time (its tabs read the review flag when they are made, so the first start's answer
     * counts from the second), the categories tab, the first category's rank at the grid cell, through the ad gate,
     * to the rank screen showing its rows.
     */
    static ActivityController<SingleRankDetailActivity> openRank(int cell) {
        // the first start's screen is closed and the second is stopped once the rank screen covers it, as on a
        // device: their banners stop turning pages, which could keep Robolectric's idle running frames without end
        startMain().pause().stop().destroy();
        ActivityController<MainActivity> started = startMain();
        MainActivity main = started.get();
        main.<XTabLayout>findViewById(R.id.xtl_main).getTabAt(1).select();
        RecyclerView groups = main.findViewById(R.id.rv_content);
        idleUntil(() -> groups.getChildCount() > 0);
        RecyclerView cells = groups.getChildAt(0).findViewById(R.id.rv_content);
        idleUntil(() -> cells.getChildCount() > cell);
        cells.getChildAt(cell).findViewById(R.id.ll_content).performClick();
        Intent next = opened(main, SingleRankDetailActivity.class);
        started.pause().stop();
        ActivityController<SingleRankDetailActivity> rank = Robolectric.buildActivity(SingleRankDetailActivity.class, next).setup();
        idleUntil(() -> !rows(rank.get()).isEmpty());
        return rank;
    }

    /**
     * The screen that from opens next, its Intent; when from asks to watch an ad first (the gate), the ad is confirmed
     * and the ad stand-in plays it to the end.
     */
    static Intent opened(Activity from, Class<?> screen) {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            TextView ask = topPopup(from).findViewById(R.id.tv_content);
            if (ask != null && ask.getText().toString().startsWith("观看完整广告")) {
                topPopup(from).findViewById(R.id.tv_confirm).performClick();
            }
            for (Intent intent; next[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    next[0] = intent;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Taps the view and runs the main looper (the bound clicks ignore a tap until the one before is handled). */
    static void tap(View view) {
        view.performClick();
        idleMain();
    }

    /** The popup shown last over the screen. */
    static View topPopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Lays the view out 720 pixels wide and as tall as its content, so a list holds a child for each item. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        return view;
    }

    /** The rows of the rank chart list as shown: "number name score". */
    static List<String> rows(Activity screen) {
        RecyclerView list = laidOut(screen.<RecyclerView>findViewById(R.id.rv_contentChart));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tvNum) + " " + text(row, R.id.tv_nickname) + " " + text(row, R.id.tv_score));
        }
        return rows;
    }

    /** The row view at position in the rank chart list. */
    static View row(Activity screen, int position) {
        return laidOut(screen.<RecyclerView>findViewById(R.id.rv_contentChart)).getChildAt(position);
    }
}
