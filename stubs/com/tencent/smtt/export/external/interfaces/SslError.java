/*
 * Stand-in for Tencent X5's SSL error (the X5 core is not available here); the stand-in WebView
 * fills it from Android's SslError.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {

    int getPrimaryError();

    String getUrl();
}
