/*
 * Downloads one installer file in a started service. Intent commands drive it, and it reports
 * progress and outcome by broadcasts limited to this package. The fields url, file and call
 * describe the single current task; they are changed only under lock, both when commands are
 * handled and on OkHttp's worker thread. Each download run keeps its own Call, and success and
 * fail act only if that Call is still the current one. That way, a run replaced by start, pause or
 * stop cannot clear newer state. The service stops itself when no task remains.
 */
package com.dorrivik.shenshupaiming.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载安装包。Intent 的 "fag"：
 * start（"url" 为下载地址，从头下载）、pause（停止读取，保留已下载的部分）、
 * resume（用 Range 请求从已下载的字节处继续）、stop（取消并删除已下载的文件，结束服务）。
 * 进度和结果用广播发出，由 DownloadReceiver 接收：
 * "downloadProgress"（int "progress"，0~100）、"downloadSuccess"（Serializable "file"）、"downloadFail"。
 */
public class DownloadService extends Service {

    private static final String CHANNEL_ID = "download";
    /**
     * Android requires a non-zero id for startForeground.
     */
    private static final int NOTIFICATION_ID = 1;

    private OkHttpClient okHttpClient;
    // 当前的下载任务：url 为空表示没有任务
    private String url;
    /**
     * Destination of the current task; null when there is none.
     */
    private File file;
    // 正在进行的请求，暂停时为空
    private Call call;
    // 写文件和取消请求都在这个锁里，暂停返回后文件不会再被写
    private final Object lock = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        okHttpClient = new OkHttpClient();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 用 startForegroundService 启动时，必须调用 startForeground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every command, not only the first; each call posts the same
            // notification id again. The SDK check also guards NotificationChannel, which exists
            // only from API 26.
            startForeground(NOTIFICATION_ID, createNotification());
        }
        // An unknown or missing fag does nothing beyond the foreground call and the stop check
        // below.
        String fag = intent == null ? null : intent.getStringExtra("fag");
        if ("start".equals(fag)) {
            start(intent.getStringExtra("url"));
        } else if ("pause".equals(fag)) {
            pause();
        } else if ("resume".equals(fag)) {
            resume();
        } else if ("stop".equals(fag)) {
            stop();
        }
        // 没有下载任务时不留在前台
        if (url == null) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private Notification createNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel that already exists with this id does not add a second one.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载更新")
                .build();
    }

    private void start(String url) {
        synchronized (lock) {
            if (call != null) {
                call.cancel();
                call = null;
            }
            this.url = url;
            // getExternalFilesDir returns null when external storage is unavailable; the cache
            // directory is used instead. The fixed name means each start replaces the previous
            // file.
            File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = getCacheDir();
            }
            file = new File(dir, "update.apk");
            // Deleting first makes download see length 0, so no Range header is sent and the file
            // is written from the start.
            file.delete();
        }
        download();
    }

    private void pause() {
        // pause only cancels; url and file stay so that resume can continue from the file's
        // current length.
        synchronized (lock) {
            if (call != null) {
                call.cancel();
                call = null;
            }
        }
    }

    private void resume() {
        synchronized (lock) {
            // Resume is ignored when there is no task or a request is already running.
            if (url == null || call != null) {
                return;
            }
        }
        download();
    }

    private void stop() {
        synchronized (lock) {
            if (call != null) {
                call.cancel();
                call = null;
            }
            if (file != null) {
                file.delete();
            }
            url = null;
            file = null;
        }
        stopSelf();
    }

    /**
     * 从文件已有的长度处开始（或继续）下载，在 OkHttp 的线程里读写
     */
    private void download() {
        final Call downloadCall;
        final long downloaded;
        synchronized (lock) {
            // For example, 300000 bytes already on disk gives the header "bytes=300000-".
            downloaded = file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (downloaded > 0) {
                builder.header("Range", "bytes=" + downloaded + "-");
            }
            downloadCall = okHttpClient.newCall(builder.build());
            // call is set under the same lock that pause uses, so a pause issued right after this
            // point sees and cancels the new request.
            call = downloadCall;
        }
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // 暂停或终止时请求被取消，不算失败
                if (!downloadCall.isCanceled()) {
                    fail(downloadCall);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(downloadCall);
                        return;
                    }
                    // 206 表示服务器从 Range 给的位置续传；200 则是整个文件，从头写
                    boolean append = response.code() == 206;
                    long current = append ? downloaded : 0;
                    long contentLength = response.body().contentLength();
                    // Trace: a resume at 300000 bytes gets a 206 with contentLength 700000, so
                    // current is 300000, total is 1000000 and the first chunk reports 30. An
                    // unknown length (-1) makes total -1, and no progress is sent.
                    long total = contentLength < 0 ? -1 : current + contentLength;
                    // Starting at -1 makes the first computed percentage always broadcast, even 0.
                    int lastProgress = -1;
                    InputStream inputStream = response.body().byteStream();
                    FileOutputStream outputStream;
                    // The cancel check and opening the stream share the lock, so a pause that has
                    // already returned leaves the file untouched; the early return still reaches
                    // response.close.
                    synchronized (lock) {
                        if (downloadCall.isCanceled()) {
                            return;
                        }
                        outputStream = new FileOutputStream(file, append);
                    }
                    try {
                        byte[] buffer = new byte[8192];
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            // The check happens before every write, so no bytes are written after
                            // a pause or stop returns. A read cut short by cancel throws
                            // IOException, which is handled below.
                            synchronized (lock) {
                                if (downloadCall.isCanceled()) {
                                    return;
                                }
                                outputStream.write(buffer, 0, length);
                            }
                            current += length;
                            if (total > 0) {
                                // The math is in long: 512000 * 100 / 1024000 = 50. Only a changed
                                // percentage is broadcast, not one per 8 KB buffer.
                                int progress = (int) (current * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    Intent intent = new Intent("downloadProgress");
                                    intent.setPackage(getPackageName());
                                    intent.putExtra("progress", progress);
                                    sendBroadcast(intent);
                                }
                            }
                        }
                    } finally {
                        outputStream.close();
                    }
                    // Reached only after the stream is closed; success still ignores a run that is
                    // no longer current.
                    success(downloadCall);
                } catch (IOException e) {
                    // An IOException from a canceled call is expected and is not reported as a
                    // failure.
                    if (!downloadCall.isCanceled()) {
                        fail(downloadCall);
                    }
                } finally {
                    // Closes the response on every path, including the early returns on cancel.
                    response.close();
                }
            }
        });
    }

    private void success(Call downloadCall) {
        File downloadFile;
        synchronized (lock) {
            // A run replaced by a newer start has a different Call, so its late success changes
            // nothing.
            if (downloadCall != call) {
                return;
            }
            downloadFile = file;
            call = null;
            url = null;
            file = null;
        }
        Intent intent = new Intent("downloadSuccess");
        intent.setPackage(getPackageName());
        // File is Serializable, so the receiver reads it back from the "file" extra.
        intent.putExtra("file", downloadFile);
        sendBroadcast(intent);
        stopSelf();
    }

    /**
     * 失败时删除已下载的部分，任务结束；重新 start 时从头下载
     */
    private void fail(Call downloadCall) {
        synchronized (lock) {
            if (downloadCall != call) {
                return;
            }
            file.delete();
            call = null;
            url = null;
            file = null;
        }
        Intent intent = new Intent("downloadFail");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Cancels any running request when the service goes away; its worker then finds the call
        // canceled and writes nothing more.
        synchronized (lock) {
            if (call != null) {
                call.cancel();
                call = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
