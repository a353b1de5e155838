/*
 * Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no registry here
 * serves. Sign-in is not rebuilt: asking for a platform's user info answers at once with one fixed
 * test identity, as onStart and then onComplete posted on the main looper. No platform app is
 * opened, so there is no result to take back in onActivityResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 获取第三方平台用户资料：固定的测试身份
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "test_uid");
        data.put("openid", "test_openid");
        data.put("unionid", "test_unionid");
        data.put("name", "测试用户");
        data.put("iconurl", "http://203.0.113.10/files/img/avatar.png");
        data.put("gender", "男");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, 0, data);
        });
    }
}
