/*
 * Stand-in for the JPush (极光推送) Android SDK's JPushInterface, which no registry here serves.
 * Push is not rebuilt: both calls do nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }
}
