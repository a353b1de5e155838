/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry here serves. It is
 * the platform's WebViewClient; the app subclasses it and calls super.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
