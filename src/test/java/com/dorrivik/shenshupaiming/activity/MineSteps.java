package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.lxj.xpopup.core.BasePopupView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Steps the tests of the messages and "我的" jobs share: the start, a signed-in user, the topmost popup. */
public abstract class MineSteps extends AppTestBase {

    /**
     * ButterKnife takes one click until its posted re-enable runs on the main looper; a test that ends right after a
     * click leaves that post unrun, so clicks are taken again before and after each test.
     */
    @Before
    @After
    public void takeClicks() throws ReflectiveOperationException {
        idleMain();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Stores what LoginActivity stores after /login answers, for a user of the stand-in's data. */
    protected static void signIn(String uid, String nickname, long loginTimestamp) {
        Context context = BaseApplication.getInstance();
        SPUtils.put(context, "uid", uid);
        BaseApplication.getInstance().setUserID(uid);
        SPUtils.put(context, "userNickname", nickname);
        BaseApplication.getInstance().setUserNickname(nickname);
        SPUtils.put(context, "loginTimestamp", loginTimestamp);
    }

    /** A tap as a person makes it: the main looper has run since the last one (ButterKnife takes one click per run). */
    protected static void tap(View view) {
        idleMain();
        view.performClick();
    }

    /** SplashActivity with its first-run agreement accepted, then MainActivity with the given tab selected. */
    protected static MainActivity startToTab(int tab) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager categories = main.findViewById(R.id.vp_clazz);
        idleUntil(() -> categories.getAdapter() != null);
        main.<XTabLayout>findViewById(R.id.xtl_main).getTabAt(tab).select();
        idleMain();
        return main;
    }

    /** The next screen of the app that was opened, passing over the permission requests of the start (AndPermission's bridge). */
    protected static Intent nextScreen(Activity from) {
        ShadowActivity started = shadowOf(from);
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            while (next[0] == null && started.peekNextStartedActivity() != null) {
                Intent intent = started.getNextStartedActivity();
                next[0] = intent.getComponent().getClassName().startsWith("com.dorrivik.") ? intent : null;
            }
            return next[0] != null;
        });
        return next[0];
    }

    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The popup over the activity's content whose text (tv_content) starts with the given words, once it shows. */
    protected static BasePopupView popup(Activity activity, String words) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        BasePopupView[] found = new BasePopupView[1];
        idleUntil(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                TextView text = child.findViewById(R.id.tv_content);
                if (child instanceof BasePopupView && text != null && text.getText().toString().startsWith(words)) {
                    found[0] = (BasePopupView) child;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first view of the type in the tree under root. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
