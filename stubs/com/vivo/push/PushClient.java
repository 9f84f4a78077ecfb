/*
 * Stand-in for vivo push (vivo ships it only as a bare AAR, not served here): this host is not a
 * vivo system with the push service, so turning push on reports "system not supported".
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {

    /** 当前系统不支持推送 */
    private static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }
}
