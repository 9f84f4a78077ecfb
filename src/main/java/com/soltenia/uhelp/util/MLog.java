/*
 * Sends info and error messages to Android Log under one fixed tag, gated by a constant debug
 * switch.
 */
package com.soltenia.uhelp.util;

import android.util.Log;

/**
 * 日志工具
 */
public class MLog {
    private static final String TAG = "UHelp";
    /**
     * 是否输出日志
     */
    private static final boolean isDebug = true;

    /**
     * String.valueOf turns a null message into the text "null" before it reaches Log.
     */
    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
