package com.dorrivik.shenshupaiming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrivik.shenshupaiming.activity.MainActivity;
import com.dorrivik.shenshupaiming.activity.SplashActivity;
import com.dorrivik.shenshupaiming.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The program's start as a phone runs it: BaseApplication, SplashActivity with the first-run agreement, then MainActivity
 * with its four tabs and the home categories from the API stand-in. Also the README's start command
 * (`mvn -B -ntp test -Dtest=StartTest`): each screen it reaches is written as a PNG to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTestBase {

    /** The agreement dialog's buttons: right accepts, left declines. */
    private static Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("agreement dialog shown on the first run", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static MainActivity startToMain(String screens) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = agreement();
        if (screens != null) {
            shot(dialog.getWindow().getDecorView(), screens + "1-splash-agreement");
        }
        dialog.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager categories = main.findViewById(R.id.vp_clazz);
        idleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        if (screens != null) {
            shot(main.getWindow().getDecorView(), screens + "2-main-home");
        }
        return main;
    }

    @Test
    public void splashAcceptedLeadsToMainWithItsFourTabsAndTheHomeCategories() {
        MainActivity main = startToMain("target/screens/");
        assertEquals(false, SPUtils.get(main, "isNew", true));
        XTabLayout tabs = main.findViewById(R.id.xtl_main);
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("我的", tabs.getTabAt(3).getText().toString());
        ViewPager categories = main.findViewById(R.id.vp_clazz);
        // the stand-in's categories (stubs/standin/api/data.json), one page and tab each
        assertEquals(4, categories.getAdapter().getCount());
        assertEquals("学校", main.<XTabLayout>findViewById(R.id.xtl_clazz).getTabAt(0).getText().toString());
        // the update dialog and the home pop-up ad cover the screen: close them as a user would
        for (int id : new int[]{R.id.tv_cancel, R.id.iv_delete}) {
            View close = main.getWindow().getDecorView().findViewById(id);
            if (close != null && close.isShown()) {
                close.performClick();
                idleMain();
            }
        }
        shot(main.getWindow().getDecorView(), "target/screens/2-main-home-closed");
        for (int i = 1; i < 4; i++) {
            tabs.getTabAt(i).select();
            settle();
            assertEquals(i * pager.getWidth(), pager.getScrollX());
            shot(main.getWindow().getDecorView(), "target/screens/" + (i + 2) + "-main-tab" + i);
        }
    }

    @Test
    public void laterStartsShowTheSplashAdOnceMainHasTurnedReviewModeOff() {
        MainActivity main = startToMain(null);
        // MainActivity's checkState answer ("1" in the stand-in's data) switched the review flag off
        idleUntil(() -> !(boolean) SPUtils.get(main, "isshenhe", true));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        android.view.ViewGroup flAD = splash.findViewById(R.id.fl_ad);
        assertEquals("the ad's splash view is shown", 1, flAD.getChildCount());
        // the ad reports its end, and the splash goes on to MainActivity
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTheAgreementFinishesTheSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreement().findViewById(R.id.tv_left).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(true, SPUtils.get(splash, "isNew", true));
    }

    @Test
    public void nextTappedBeforeTheTimerOpensMainOnce() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreement().findViewById(R.id.tv_right).performClick();
        idleMain();
        splash.findViewById(R.id.tv_next).performClick();
        // the 2 s timer's time passes: it must not open MainActivity a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int mains = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }

    /** Lets the page scroll finish and the tab's requests come back (about 2 s of the app's time). */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the view at 720x1280 and writes it as a PNG. */
    static void shot(View root, String path) {
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
