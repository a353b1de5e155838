package com.dorrivik.shenshupaiming;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.api.ApiServer;

/**
 * Runs each test class against a fresh API stand-in on this machine: the JVM's proxy settings (set in the pom) send
 * every request the app makes, whatever address it names, to that port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startApi() {
        server = ApiServer.start();
    }

    /**
     * ButterKnife turns its click guard back on with a message on the main looper, and Robolectric drops what is still
     * queued when a test ends: run it, so the next test's clicks are not ignored.
     */
    @After
    public void idleMainLooper() {
        idleMain();
    }

    /** Runs what is queued on the main looper now (5 s at most). */
    protected static void idleMain() {
        runQueued(System.currentTimeMillis() + 5_000);
    }

    @AfterClass
    public static void stopApi() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads), 10 s at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!runQueued(deadline) && !condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 10 s");
        }
    }

    /**
     * Runs what is queued on the main looper, one task at a time, until it is idle or the deadline passes (a spinning
     * progress bar asks for frames without end, and Robolectric's frames move its clock on). True if the deadline passed.
     */
    private static boolean runQueued(long deadline) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        while (!main.isIdle()) {
            if (System.currentTimeMillis() > deadline) {
                return true;
            }
            main.runOneTask();
        }
        return false;
    }

    /** The ad gate's confirm popup (the newest layer over the screen): confirm watching the ad. */
    protected static void confirmTheGateAd(Activity activity) {
        idleUntil(() -> "请观看广告".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        ViewGroup screen = activity.findViewById(android.R.id.content);
        View popup = screen.getChildAt(screen.getChildCount() - 1);
        assertTrue(((TextView) popup.findViewById(R.id.tv_content)).getText().toString().startsWith("观看完整广告"));
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    /** The next screen the app starts; the permission request the splash started (a library's screen) is passed over. */
    protected static Intent nextStarted(Activity activity) {
        idleUntil(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().startsWith("com.dorrivik.")) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
