/*
 * Relays download broadcasts to a Callback by action string. "downloadProgress" carries an int
 * extra named "progress", "downloadSuccess" carries a Serializable File named "file", and
 * "downloadFail" carries nothing. An empty or unknown action is ignored, and so is every action
 * when the callback is null.
 */
package com.dorrivik.shenshupaiming.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {
    private Callback callback;

    public DownloadReceiver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("downloadProgress")) {
                if (null != callback) {
                    // Bundle.getInt returns 0 when the "progress" key is absent.
                    callback.onProgress(intent.getExtras().getInt("progress"));
                }
            } else if (action.equals("downloadSuccess")) {
                if (null != callback) {
                    // The extra must have been put as a File; any other Serializable under "file"
                    // fails at this cast.
                    File file = (File) intent.getExtras().getSerializable("file");
                    callback.onSuccess(file);
                }
            } else if (action.equals("downloadFail")) {
                if (null != callback) {
                    callback.onFail();
                }
            }
        }
    }

    public interface Callback {
        void onSuccess(File file);

        void onFail();

        void onProgress(int progress);
    }
}
