/*
 * Stand-in for Tencent X5's WebViewClient (the X5 core is not available here): the X5 callbacks
 * the app overrides, with the defaults of the real one; com.tencent.smtt.sdk.WebView calls them
 * from Android's WebViewClient.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
