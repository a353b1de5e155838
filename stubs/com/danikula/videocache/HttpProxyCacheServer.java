/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which no
 * registry here serves. The app only builds one and never asks it for a proxied URL.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private final Context context;

    public HttpProxyCacheServer(Context context) {
        this.context = context;
    }
}
