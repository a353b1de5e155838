/*
 * Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb), which no registry here serves. It
 * pauses, resumes and destroys the page's WebView with the activity.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebLifeCycle {

    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
