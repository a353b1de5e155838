/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb), which no registry here serves. It is
 * the platform's WebChromeClient; the app subclasses it and calls super.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
