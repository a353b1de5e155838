/*
 * Stand-in for the Pangle (穿山甲) ad SDK's DownloadStatusController, which no registry here
 * serves.
 */
package com.bytedance.sdk.openadsdk;

public interface DownloadStatusController {

    void changeDownloadStatus();

    void cancelDownload();
}
