/*
 * Reads this app's version code and opens the system installer for a downloaded package file,
 * choosing a content Uri or a file Uri by SDK level.
 */
package com.dorrivik.shenshupaiming.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用信息与安装
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * 当前应用的版本号（versionCode），取不到时返回0
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 is below any real versionCode, since Android requires versionCode to be positive.
            return 0;
        }
    }

    /**
     * 安装apk
     * Android 7.0 及以上用 FileProvider 的 content Uri，授权名与 GlideUtils 相同：包名 + ".FileProvider"
     */
    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when the context is not an Activity, such as a service or receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file is not under a path
            // configured for that provider authority.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            // The read grant lets the installer open the content Uri, which it otherwise could not
            // access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 a file Uri is accepted; from API 24 on, passing one to another app
            // throws FileUriExposedException.
            uri = Uri.fromFile(file);
        }
        // The package-archive MIME type routes the intent to the system installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
