// Stand-in for the browser engine's page callbacks; written from this app's callers.
package com.tencent.smtt.sdk;

/**
 * Page callbacks of a {@link WebView}.
 */
public class WebViewClient {

    /**
     * true if the app handled the url itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
