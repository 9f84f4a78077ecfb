/*
 * Stand-in for Tencent X5's SSL error handler (the X5 core is not available here); the stand-in
 * WebView hands it on to Android's SslErrorHandler.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void proceed();

    void cancel();
}
