/*
 * Stand-in for Xiaomi push (not served here): no MiPush service runs on this host, so it has
 * posted no notifications and there are none to clear.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void clearNotification(Context context) {
    }
}
