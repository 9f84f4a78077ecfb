/*
 * Stand-in for Tencent X5's WebChromeClient (the X5 core is not available here). As in the real
 * SDK the progress callback takes the X5 WebView; com.tencent.smtt.sdk.WebView calls it from
 * Android's WebChromeClient.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
