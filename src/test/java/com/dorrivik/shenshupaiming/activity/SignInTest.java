/*
 * Checks sign-in through LoginActivity and the session expiry, both driven from the main screen's
 * mine tab. The first test taps the profile row and signs in with the WeChat button. It then
 * checks that the user's id, nickname and avatar are stored in preferences and in the application,
 * and that the tab and profile row pick them up. The second test moves the stored login timestamp
 * to either side of 30 days and reads the tab's name. It then backs out of a plain sign-in and a
 * forced one to see which screens finish.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.base.BaseApplication;
import com.dorrivik.shenshupaiming.fragment.MineFragment;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sign-in (LoginActivity) where a screen needs a user, and the 30-day expiry UserStateUtils checks. */
public class SignInTest extends MineSteps {
    /**
     * A day in milliseconds. The 24L keeps the products long: 31 * DAY is 2,678,400,000, past the
     * int maximum of 2,147,483,647.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static LoginActivity login(Intent intent) {
        // Checks the intent's target first, so a wrong screen fails here and not on a later
        // missing view.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void signingInFromTheMineTabStoresTheUserAndOpensTheProfile() {
        MainActivity main = startToTab(3);
        MineFragment mine = fragment(main, MineFragment.class);
        tap(mine.getView().findViewById(R.id.ll_infor));
        LoginActivity login = login(nextScreen(main));

        // WeChat's authorisation (the share SDK's stand-in) then /login, which makes the stand-in's next user
        tap(login.findViewById(R.id.tv_wx));
        idleUntil(login::isFinishing);
        assertEquals("9003", SPUtils.get(login, "uid", ""));
        assertEquals("9003", BaseApplication.getInstance().getUserID());
        assertEquals("测试用户", SPUtils.get(login, "userNickname", ""));
        assertEquals("http://203.0.113.10/files/img/avatar.png", SPUtils.get(login, "userIcon", ""));

        // Called by hand so the tab reads the stored user again after sign-in.
        mine.onResume();
        assertEquals("测试用户", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        tap(mine.getView().findViewById(R.id.ll_infor));
        assertEquals(UserInforActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void aSessionExpiresAfterThirtyWholeDaysAndForcedSignInClosesEverythingOnBack() {
        signIn("9001", "排名达人", System.currentTimeMillis());
        MainActivity main = startToTab(3);
        MineFragment mine = fragment(main, MineFragment.class);
        TextView name = mine.getView().findViewById(R.id.tv_name);

        // Thirty days and 23 hours back is still inside the session, so the name stays.
        SPUtils.put(main, "loginTimestamp", System.currentTimeMillis() - 30 * DAY - 23 * 60 * 60 * 1000);
        mine.onResume();
        assertEquals("排名达人", name.getText().toString());
        // Thirty-one days back the session has run out, and the tab falls back to its sign-in
        // prompt.
        SPUtils.put(main, "loginTimestamp", System.currentTimeMillis() - 31 * DAY);
        mine.onResume();
        assertEquals("点击登录", name.getText().toString());
        tap(mine.getView().findViewById(R.id.ll_compare));
        LoginActivity plain = login(nextScreen(main));
        // Backing out of a plain sign-in closes only that screen.
        tap(plain.findViewById(R.id.ll_left));
        assertTrue(plain.isFinishing());
        assertFalse(main.isFinishing());

        // A forced sign-in carries isForceLogin; backing out of it finishes the main screen as
        // well.
        UserStateUtils.forceLogin(main);
        Intent forced = nextScreen(main);
        assertTrue(forced.getBooleanExtra("isForceLogin", false));
        tap(login(forced).findViewById(R.id.ll_left));
        assertTrue(main.isFinishing());
    }
}
