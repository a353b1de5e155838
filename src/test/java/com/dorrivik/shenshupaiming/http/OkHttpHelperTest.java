package com.dorrivik.shenshupaiming.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorrivik.shenshupaiming.AppTestBase;
import com.dorrivik.shenshupaiming.activity.LoginActivity;
import com.dorrivik.shenshupaiming.bean.HomeBean;
import com.dorrivik.shenshupaiming.bean.MineBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHelperTest extends AppTestBase {

    @Test
    public void formPostIsParsedIntoTheCallbacksBeanOnTheMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", "");
        map.put("first", "1");
        AtomicReference<HomeBean> bean = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        OkHttpHelper.getInstance().post(activity, "http://203.0.113.10/api/service/home", map, new BaseCallback<HomeBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, HomeBean homeBean) {
                thread.set(Thread.currentThread());
                bean.set(homeBean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                throw new AssertionError("error " + code);
            }
        });
        idleUntil(() -> bean.get() != null);
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals("0", bean.get().getResult());
        assertFalse(bean.get().getRankCategoryList().isEmpty());
        assertFalse(bean.get().getRankCategoryList().get(0).getName().isEmpty());
    }

    @Test
    public void missingUserGoesToTheErrorPathAndOpensSignIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", "");
        AtomicInteger errorCode = new AtomicInteger();
        AtomicReference<MineBean> success = new AtomicReference<>();
        OkHttpHelper.getInstance().post(activity, "http://203.0.113.10/api/service/info", map, new BaseCallback<MineBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, MineBean mineBean) {
                success.set(mineBean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                errorCode.set(code);
            }
        });
        idleUntil(() -> errorCode.get() != 0);
        assertEquals(1, errorCode.get());
        assertNull(success.get());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
