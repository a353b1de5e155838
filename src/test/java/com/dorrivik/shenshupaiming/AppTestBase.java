package com.dorrivik.shenshupaiming;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;

import standin.api.ApiServer;

/**
 * Runs each test class against a fresh API stand-in on this machine: the JVM's proxy settings (set in the pom) send
 * every request the app makes, whatever address it names, to that port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static ApiServer server;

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopApi() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads), 10 s at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        main.idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            main.poll(50);
            main.idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 10 s");
        }
    }
}
