/*
 * Drives the profile screen reached from the Mine tab under Robolectric. openProfile signs in once
 * per test, keeps MainActivity in the main field, and reopens UserInforActivity from the info row
 * each time it is called. Each test changes something through real taps: the birthday dialog, the
 * picture picker's listener, the change-phone screen, the agreement rows or the logout popup. It
 * then reads the result back from views, shared preferences or the next started Intent. Small
 * helpers turn widgets into plain strings and pixel colours so the assertions compare simple
 * values.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.fragment.MineFragment;
import com.dorrivik.shenshupaiming.util.SPUtils;
import com.dorrivik.shenshupaiming.util.UserStateUtils;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The profile (UserInforActivity) opened from the Mine tab: edited, read back, phone changed, agreement pages, log out. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends MineSteps {
    /**
     * Created on the first openProfile call and reused afterwards, so a later openProfile in the
     * same test taps the same Mine fragment.
     */
    private MainActivity main;

    /** User 9001 of the stand-in's data signed in, the profile opened from "我的" and its /info shown. */
    private UserInforActivity openProfile() {
        // Sign-in and the tab start run only on the first call; the edit test's second call reuses
        // the signed-in session to read the saved profile.
        if (main == null) {
            signIn("9001", "排名达人", System.currentTimeMillis());
            // Tab index 3 holds the MineFragment that is looked up next.
            main = startToTab(3);
        }
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_infor));
        Intent intent = nextScreen(main);
        // Checks that the info row targets UserInforActivity before the activity is built from
        // that very Intent, so it gets whatever extras the app attached.
        assertEquals(UserInforActivity.class.getName(), intent.getComponent().getClassName());
        UserInforActivity profile = Robolectric.buildActivity(UserInforActivity.class, intent).setup().get();
        // The phone field is used as the sign that the loaded profile has been bound to the views,
        // so the fields the tests read are no longer empty.
        idleUntil(() -> text(profile, R.id.tv_phone).length() > 0);
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the colour of the centre pixel, or 0 when the view holds no BitmapDrawable yet.
     * Since 0 never equals Color.GREEN, idleUntil loops can keep polling until the loaded avatar
     * appears.
     */
    private static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** A green PNG in the app's cache, as the picture picker hands back a picked photo. */
    private static LocalMedia greenPhoto(Activity activity) throws IOException {
        // A solid 40 by 40 bitmap means any sampled pixel, including the one centre() reads, is
        // green even after scaling or cropping.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Both the plain path and the Android Q path point at the file, so the picked photo is
        // found whichever field the app reads.
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        return media;
    }

    /** The birthday picker (the picker stand-in's date dialog): a day set and 确定 tapped. */
    private static void pickBirthday(UserInforActivity profile, int year, int month, int day) {
        // The dialog is the latest one shown after the tap; its DatePicker is set directly, and
        // the first view whose text contains 确定 is clicked.
        tap(profile.findViewById(R.id.tv_birthday));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, DatePicker.class).updateDate(year, month, day);
        ArrayList<View> submit = new ArrayList<>();
        dialog.findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
    }

    @Test
    public void nicknameBirthdayAndAvatarEditedAndReadBack() throws IOException {
        UserInforActivity profile = openProfile();
        assertEquals("排名达人", text(profile, R.id.et_name));
        assertEquals("1995-05-01", text(profile, R.id.tv_birthday));

        profile.<EditText>findViewById(R.id.et_name).setText("新名字");
        // A date far in the future is rejected with a toast, and the old birthday stays in place.
        pickBirthday(profile, 2999, 0, 1);
        assertEquals("生日不可晚于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("1995-05-01", text(profile, R.id.tv_birthday));
        // DatePicker months start at 0, so month index 1 is February and the field shows
        // 2000-02-03.
        pickBirthday(profile, 2000, 1, 3);
        assertEquals("2000-02-03", text(profile, R.id.tv_birthday));

        // The storage and camera permissions are granted up front so that the icon tap is not held
        // up by a permission request.
        shadowOf(profile.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // PictureSelector's gallery (it lists the phone's photos) hands the picked one to the listener the app gave it
        PictureSelectionConfig.listener = null;
        tap(profile.findViewById(R.id.ll_icon));
        // The static listener was cleared just before, so this wait ends only once the icon tap
        // has set the app's own listener, not one left over from another test.
        idleUntil(() -> PictureSelectionConfig.listener != null);
        // Calls the app's result callback directly with the generated photo, without going through
        // the gallery screen.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(greenPhoto(profile)));
        ImageView icon = profile.findViewById(R.id.iv_icon);
        // The avatar loads asynchronously, so the test polls the centre pixel until the green
        // image is bound.
        idleUntil(() -> centre(icon) == Color.GREEN);

        tap(profile.findViewById(R.id.tv_submit));
        // The screen finishing after submit is what marks the save as done.
        idleUntil(profile::isFinishing);
        // A fresh profile instance loads its data again, so the values below prove they were
        // stored and are not just left in the old views.
        UserInforActivity again = openProfile();
        assertEquals("新名字", text(again, R.id.et_name));
        assertEquals("2000-02-03", text(again, R.id.tv_birthday));
        ImageView iconAgain = again.findViewById(R.id.iv_icon);
        idleUntil(() -> centre(iconAgain) == Color.GREEN);
    }

    /** The stand-in sends no SMS: its answer to /getAuthCode holds the code, which the test asks for as the SMS would bring it. */
    private static String codeSentTo(String mobile) throws IOException {
        // Posts the mobile number as a form field to the getAuthCode service and returns the code
        // field from the JSON reply.
        Request request = new Request.Builder().url("http://203.0.113.10/api/service/getAuthCode")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsString();
        }
    }

    @Test
    public void phoneChangedWithTheCodeSentToIt() throws IOException {
        UserInforActivity profile = openProfile();
        tap(profile.findViewById(R.id.tv_phone));
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, nextScreen(main)).setup().get();
        change.<EditText>findViewById(R.id.et_phone).setText("13900000009");
        tap(change.findViewById(R.id.tv_get_code));
        // Waiting for the sent toast makes sure the app's own code request has been answered
        // before the test asks for the code.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        change.<EditText>findViewById(R.id.et_code).setText(codeSentTo("13900000009"));
        tap(change.findViewById(R.id.tv_submit));
        idleUntil(change::isFinishing);
        // The profile screen already open shows the new number without being reopened, and the
        // number is also stored under userPhone.
        assertEquals("13900000009", text(profile, R.id.tv_phone));
        assertEquals("13900000009", SPUtils.get(profile, "userPhone", ""));
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebPage() {
        UserInforActivity profile = openProfile();
        // pages and rows are parallel arrays: row i must open a web screen titled pages[i][0] that
        // loads pages[i][1].
        String[][] pages = {{"用户协议", "http://203.0.113.1/api/service/protocol"}, {"隐私政策", "http://203.0.113.1/api/service/privacy"}};
        int[] rows = {R.id.llYhxy, R.id.llYszc};
        for (int i = 0; i < rows.length; i++) {
            tap(profile.findViewById(rows[i]));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, nextScreen(main)).setup().get();
            assertEquals(pages[i][0], text(web, R.id.tv_title));
            // The shadow WebView records the last URL passed to it.
            assertEquals(pages[i][1], shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
        }
    }

    @Test
    public void logOutOnceConfirmedSignsOutClosesTheScreensAndOpensSignIn() {
        UserInforActivity profile = openProfile();
        tap(profile.findViewById(R.id.ll_logout));
        // The confirmation popup is found by its question text, and only its confirm button signs
        // the user out.
        popup(profile, "确认退出登录吗").findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(profile.isFinishing());
        // The '-' default differs from the expected empty value, so this check fails if the lookup
        // falls back to the default.
        assertEquals("", SPUtils.get(profile, "uid", "-"));
        assertFalse(UserStateUtils.isLogin(profile));
    }
}
