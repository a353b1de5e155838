/*
 * Writes error-level logs, splitting long messages into pieces of (2001 minus tag length)
 * characters; enableLog turns all of this output off.
 */
package com.dorrivik.shenshupaiming.util;

import android.util.Log;

public class LogUtils {
    private static boolean enableLog=true;
    private LogUtils(){}
    public static void e(String TAG,String msg){
        if(enableLog) {
            int maxStr = 2001;// 每行需要显示的日志内容的最大值
            //输出日志时要减去tag的长度，否则输出时会将多余的内容另起一行，使最终输出结果在日志猫中凌乱，不好观察
            int byteMax = maxStr - TAG.length();
            // For example, a 9-character tag gives pieces of 1992 characters.
            while (msg.length() > byteMax) {
                String logContent = msg.substring(0, byteMax);
                msg = msg.substring(byteMax);
                Log.e(TAG, logContent);
            }
            Log.e(TAG, msg);
        }
    }
}
