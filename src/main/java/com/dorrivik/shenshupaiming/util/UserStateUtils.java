/*
 * Decides whether the user counts as logged in from the "uid" and "loginTimestamp" values in
 * SPUtils, and opens LoginActivity when they do not.
 */
package com.dorrivik.shenshupaiming.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorrivik.shenshupaiming.activity.LoginActivity;

public class UserStateUtils {
    private UserStateUtils() {}

    public static void forceLogin(Context context) {
        String userID = (String) SPUtils.get(context, "uid", "");
        long loginTimestamp = (long) SPUtils.get(context, "loginTimestamp", (long) -1);
        // The user counts as logged out when the uid is empty or more than 30 whole days have
        // passed since login. Integer division truncates, so 30.9 days still passes. The default
        // timestamp of -1 always fails the check.
        if (TextUtils.isEmpty(userID) || (System.currentTimeMillis() - loginTimestamp) / 1000 / 60 / 60 / 24 > 30) {
            Toast.makeText(context, "请先登录账号", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isForceLogin",true);
            context.startActivity(intent);
        }
    }

    public static boolean isLogin(Context context) {
        String userID = (String) SPUtils.get(context, "uid", "");
        // isLogin treats a uid of "0" as no user, whereas forceLogin accepts "0".
        if(userID.equals("0")){
            userID="";
        }
        long loginTimestamp = (long) SPUtils.get(context, "loginTimestamp", (long) -1);
        LogUtils.e("[isLogin]", "[userID]" + userID + "[loginTimestamp]" + loginTimestamp);
        return !(TextUtils.isEmpty(userID) || (System.currentTimeMillis() - loginTimestamp) / 1000 / 60 / 60 / 24 > 30);
    }

    /**
     * 未登录时打开登录页
     *
     * @return                          true是用户已登录
     *                                  false是用户未登录
     */
    public static boolean isNeedLogin(Context context) {
        if (!isLogin(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }

        // The state is read again after startActivity returns, which happens before the user logs
        // in, so this normally returns the same false.
        return isLogin(context);
    }

    public static boolean isNew(Context context) {
        // Returns true when the "isNew" key has never been stored.
        return (boolean) SPUtils.get(context, "isNew", true);
    }
}
